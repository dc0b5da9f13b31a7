/*
 * One astrologer entry in a list response, parsed by Gson. It holds identity and name, experience,
 * images, category and language text, normal and offer charges as nested Parcelable objects,
 * ratings, and availability flags. Equality and hashing depend only on astrologerLoginId, so
 * collections treat two entries with the same id as one, whatever their other fields hold. Android
 * moves the object through a Parcel in a fixed order. writeToParcel and the Parcel constructor
 * must keep that order and each field's encoding in step.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

/**
 * JSON keys come from the SerializedName annotations. Field names, including the capitalised ones,
 * do not affect parsing.
 */
public class Mainlist implements Parcelable {

    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("ExperienceYear")
    @Expose
    private Integer experienceYear;
    @SerializedName("ExperienceMonth")
    @Expose
    private Integer experienceMonth;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("AstrologerType")
    @Expose
    private String astrologerType;
    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String astroCategoryNameDltd;
    @SerializedName("LanguageDltd")
    @Expose
    private String languageDltd;
    @SerializedName("PhoneCharge")
    @Expose
    private PhoneCharge phoneCharge;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    /**
     * This is a primitive boolean, so a missing or null JSON key leaves it false.
     */
    @SerializedName("IsLiveChat")
    @Expose
    private boolean isLiveChat;
    @SerializedName("IsLiveCall")
    @Expose
    private boolean isLiveCall;

    /**
     * This is a boxed Boolean, unlike the other flags, so it can be null when the key is absent.
     * The getters fold null into false.
     */
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;
    @SerializedName("OfferFirstName")
    @Expose
    private String offerFirstName;
    @SerializedName("OfferLastName")
    @Expose
    private String offerLastName;
    @SerializedName("TileImage")
    @Expose
    private String tileImage;
    @SerializedName("PhoneChargeDiscountPercentage")
    @Expose
    private Integer phoneChargeDiscountPercentage;
    @SerializedName("OfferPhoneCharge")
    @Expose
    private OfferPhoneCharge offerPhoneCharge;
    @SerializedName("OfferChatCharge")
    @Expose
    private OfferChatCharge offerChatCharge;

    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * averageRating is a single Integer. astrologerAverageRating below carries the rating as a
     * decimal, an integer and a text. Both are parsed and parceled independently.
     */
    @SerializedName("AverageRating")
    @Expose
    private Integer averageRating;
    @SerializedName("AstrologerAverageRating")
    @Expose
    private AstrologerAverageRating astrologerAverageRating;
    @SerializedName("RatingCount")
    @Expose
    private Integer ratingCount;
    @SerializedName("PhoneStatus")
    @Expose
    private String phoneStatus;
    @SerializedName("ChatStatus")
    @Expose
    private String chatStatus;
    @SerializedName("NotifyMe")
    @Expose
    private boolean notifyMe;
    @SerializedName("IsPaidUser")
    @Expose
    private boolean IsPaidUser;

    /**
     * getLiveChat and isLiveChat both return the same field. The same holds for getLiveCall and
     * isLiveCall.
     */
    public boolean getLiveChat() {
        return isLiveChat;
    }

    public void setLiveChat(boolean liveChat) {
        isLiveChat = liveChat;
    }

    public boolean getLiveCall() {
        return isLiveCall;
    }

    public void setLiveCall(boolean liveCall) {
        isLiveCall = liveCall;
    }

    public OfferChatCharge getOfferChatCharge() {
        return offerChatCharge;
    }

    public void setOfferChatCharge(OfferChatCharge offerChatCharge) {
        this.offerChatCharge = offerChatCharge;
    }

    public boolean isLiveChat() {
        return isLiveChat;
    }

    public boolean isLiveCall() {
        return isLiveCall;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    /**
     * The field sits in the middle of the class, but its position has no effect on Gson. The
     * parcel order is set only in writeToParcel and the Parcel constructor.
     */
    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;

    public boolean isExclusive() {
        return IsExclusive;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    @SerializedName("IsAuthorizeToReview")
    @Expose
    private boolean IsAuthorizeToReview;

    public boolean isPaidUser() {
        return IsPaidUser;
    }

    public void setPaidUser(boolean paidUser) {
        IsPaidUser = paidUser;
    }

    /**
     * This overloads the setOfferApplied(boolean) method further down. An argument that is a
     * Boolean object selects this version and may store null. A literal true or false selects the
     * primitive version, which is then boxed.
     */
    public void setOfferApplied(Boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public String getOfferFirstName() {
        return offerFirstName;
    }

    public void setOfferFirstName(String offerFirstName) {
        this.offerFirstName = offerFirstName;
    }

    public String getOfferLastName() {
        return offerLastName;
    }

    public void setOfferLastName(String offerLastName) {
        this.offerLastName = offerLastName;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public boolean isAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    /**
     * Returns the same field as isAuthorizeToReview.
     */
    public boolean getAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public void setAuthorizeToReview(boolean authorizeToReview) {
        IsAuthorizeToReview = authorizeToReview;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

    /**
     * The type comes from another package. It is parceled near the end of the sequence, after the
     * four byte flags.
     */
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    /**
     * Boolean.TRUE.equals returns true only for a stored TRUE. null and FALSE both give false, so
     * no unboxing exception can happen.
     */
    public boolean getOfferApplied() {
        return Boolean.TRUE.equals(isOfferApplied);
    }

    public void setOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public Integer getExperienceMonth() {
        return experienceMonth;
    }

    public void setExperienceMonth(Integer experienceMonth) {
        this.experienceMonth = experienceMonth;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAstrologerType() {
        return astrologerType;
    }

    public void setAstrologerType(String astrologerType) {
        this.astrologerType = astrologerType;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.astroCategoryNameDltd = astroCategoryNameDltd;
    }

    public String getLanguageDltd() {
        return languageDltd;
    }

    public void setLanguageDltd(String languageDltd) {
        this.languageDltd = languageDltd;
    }

    public PhoneCharge getPhoneCharge() {
        return phoneCharge;
    }

    public void setPhoneCharge(PhoneCharge phoneCharge) {
        this.phoneCharge = phoneCharge;
    }

    /**
     * Has the same result as getOfferApplied. Both read isOfferApplied with null treated as false.
     */
    public boolean getIsOfferApplied() {
        return Boolean.TRUE.equals(isOfferApplied);
    }

    public void setIsOfferApplied(boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }


    public String getTileImage() {
        return tileImage;
    }

    public void setTileImage(String tileImage) {
        this.tileImage = tileImage;
    }

    public Integer getPhoneChargeDiscountPercentage() {
        return phoneChargeDiscountPercentage;
    }

    public void setPhoneChargeDiscountPercentage(Integer phoneChargeDiscountPercentage) {
        this.phoneChargeDiscountPercentage = phoneChargeDiscountPercentage;
    }

    public OfferPhoneCharge getOfferPhoneCharge() {
        return offerPhoneCharge;
    }

    public void setOfferPhoneCharge(OfferPhoneCharge offerPhoneCharge) {
        this.offerPhoneCharge = offerPhoneCharge;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Integer averageRating) {
        this.averageRating = averageRating;
    }

    public AstrologerAverageRating getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public void setAstrologerAverageRating(AstrologerAverageRating astrologerAverageRating) {
        this.astrologerAverageRating = astrologerAverageRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public boolean getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    /**
     * Parsed like the other flags and parceled last, after astrologerRating.
     */
    @SerializedName("IsAllowedQueue")
    @Expose
    private boolean IsAllowedQueue;

    public boolean isAllowedQueue() {
        return IsAllowedQueue;
    }

    public void setAllowedQueue(boolean allowedQueue) {
        IsAllowedQueue = allowedQueue;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. Subclass instances pass the
        // check and are compared by id as well.
        Mainlist astroLogger = obj instanceof Mainlist ? (Mainlist) obj : null;
        if (astroLogger != null) {
            // Entries with ids 42 and 42 are equal even if every other field differs. Two entries
            // with null ids are also equal to each other.
            return this.astrologerLoginId != null ? this.astrologerLoginId.equals(astroLogger.astrologerLoginId) : astroLogger.astrologerLoginId == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0, the same as any
        // other null-id entry.
        return astrologerLoginId != null ? astrologerLoginId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // From here on, each write has a matching read at the same position in the constructor. A
        // new field must be added at the same spot on both sides, or every later field reads
        // shifted data.
        dest.writeValue(this.astrologerLoginId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeValue(this.experienceYear);
        dest.writeValue(this.experienceMonth);
        dest.writeString(this.profileImage);
        dest.writeString(this.astrologerType);
        dest.writeString(this.slug);
        dest.writeString(this.astroCategoryNameDltd);
        dest.writeString(this.languageDltd);
        // writeParcelable records the object's class name followed by its content, or a null
        // marker. readParcelable then rebuilds the object using the class loader it is given.
        dest.writeParcelable(this.phoneCharge, flags);
        dest.writeParcelable(this.chatCharge, flags);
        // These two primitive flags are boxed through writeValue. The later flags use writeByte
        // instead. The reader must decode each slot with the matching method.
        dest.writeValue(this.isLiveChat);
        dest.writeValue(this.isLiveCall);
        // Goes through writeValue, so a null isOfferApplied is kept as null.
        dest.writeValue(this.isOfferApplied);
        dest.writeString(this.offerFirstName);
        dest.writeString(this.offerLastName);
        dest.writeString(this.tileImage);
        dest.writeValue(this.phoneChargeDiscountPercentage);
        dest.writeParcelable(this.offerPhoneCharge, flags);
        dest.writeParcelable(this.offerChatCharge, flags);

        dest.writeString(this.cityName);
        dest.writeValue(this.averageRating);
        dest.writeParcelable(this.astrologerAverageRating, flags);
        dest.writeValue(this.ratingCount);
        dest.writeString(this.phoneStatus);
        dest.writeString(this.chatStatus);
        // Each flag is one byte, 1 for true and 0 for false.
        dest.writeByte(this.notifyMe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsPaidUser ? (byte) 1 : (byte) 0);
        // Calls the getter rather than reading the field. It returns IsExclusive, so the byte
        // written is the same.
        dest.writeByte(this.isExclusive() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAuthorizeToReview ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.astrologerRating, flags);
        dest.writeByte(this.IsAllowedQueue ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-argument constructor is used by Gson and by callers building entries by hand. All
     * fields start at their defaults: null, or false for primitive booleans.
     */
    public Mainlist() {
    }

    protected Mainlist(Parcel in) {
        this.astrologerLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.experienceYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.experienceMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.profileImage = in.readString();
        this.astrologerType = in.readString();
        this.slug = in.readString();
        this.astroCategoryNameDltd = in.readString();
        this.languageDltd = in.readString();
        this.phoneCharge = in.readParcelable(PhoneCharge.class.getClassLoader());
        this.chatCharge = in.readParcelable(ChatCharge.class.getClassLoader());
        // The value is cast to Boolean and then unboxed into the primitive field. It was written
        // from a primitive, so it is never null here.
        this.isLiveChat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isLiveCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // This stays boxed and may come back null, just as it was written.
        this.isOfferApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.offerFirstName = in.readString();
        this.offerLastName = in.readString();
        this.tileImage = in.readString();
        this.phoneChargeDiscountPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerPhoneCharge = in.readParcelable(OfferPhoneCharge.class.getClassLoader());
        this.offerChatCharge = in.readParcelable(OfferChatCharge.class.getClassLoader());

        this.cityName = in.readString();
        this.averageRating = (Integer) in.readValue(Integer.class.getClassLoader());
        this.astrologerAverageRating = in.readParcelable(AstrologerAverageRating.class.getClassLoader());
        this.ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneStatus = in.readString();
        this.chatStatus = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        this.notifyMe = in.readByte() != 0;
        this.IsPaidUser = in.readByte() != 0;
        this.IsExclusive = in.readByte() != 0;
        this.IsAuthorizeToReview = in.readByte() != 0;
        this.astrologerRating = in.readParcelable(AstrologerRating.class.getClassLoader());

        // Read last because it was written last. Any field placed after it must also be written
        // after it.
        this.IsAllowedQueue = in.readByte() != 0;
    }

    /**
     * Parcel and createTypedArrayList in Mainlistuserdata use this to rebuild entries and arrays
     * of entries.
     */
    public static final Parcelable.Creator<Mainlist> CREATOR = new Parcelable.Creator<Mainlist>() {
        @Override
        public Mainlist createFromParcel(Parcel source) {
            return new Mainlist(source);
        }

        @Override
        public Mainlist[] newArray(int size) {
            return new Mainlist[size];
        }
    };
}
