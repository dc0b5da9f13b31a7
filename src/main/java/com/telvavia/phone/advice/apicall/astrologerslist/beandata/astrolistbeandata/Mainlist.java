/*
 * Describes one astrologer entry in a list response: identity, names, experience, images,
 * languages and categories, call and chat rates with their offer versions, ratings, live status
 * and several flags, all filled by Gson from the annotated JSON keys. writeToParcel lays the
 * fields out in one fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so a new field must go at the matching position on both
 * sides. equals and hashCode look only at astrologerLoginId, so two entries with the same id count
 * as one astrologer whatever their other fields hold.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.ChatCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.OfferChatCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.OfferPhoneCharge;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

public class Mainlist implements Parcelable {

    /**
     * The only field equals and hashCode use; it may be null, and two null ids compare equal.
     */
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
    /**
     * Fully qualified because it is the PhoneCharge from the astrobrifesummeryv2bean package, not
     * the same-named class in this package; the getter and setter use that type too.
     */
    @SerializedName("PhoneCharge")
    @Expose
    private com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.PhoneCharge phoneCharge;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    /**
     * Primitive, so a response without IsLiveChat leaves it false; its accessors are getLiveChat
     * and setLiveChat, and the IsLiveCall field is declared further down, which changes nothing
     * for Gson or the Parcel layout.
     */
    @SerializedName("IsLiveChat")
    @Expose
    private boolean isLiveChat;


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

    @SerializedName("IsLiveCall")
    @Expose
    private boolean isLiveCall;
    /**
     * Boxed Boolean, so it stays null when the key is missing; getOfferApplied turns that null
     * into false.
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
     * Filled from AverageRating, separately from the AstrologerAverageRating object below; nothing
     * in this class keeps the two in step.
     */
    @SerializedName("AverageRating")
    @Expose
    private Integer averageRating;
    /**
     * This is also the type from the astrobrifesummeryv2bean package, written and read as a
     * Parcelable with that class's loader.
     */
    @SerializedName("AstrologerAverageRating")
    @Expose
    private com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.AstrologerAverageRating astrologerAverageRating;
    @SerializedName("RatingCount")
    @Expose
    private Integer ratingCount;
    @SerializedName("PhoneStatus")
    @Expose
    private String phoneStatus;
    /**
     * Primitive flag; like the other primitive flags after it, it travels through the Parcel as a
     * single byte.
     */
    @SerializedName("NotifyMe")
    @Expose
    private boolean notifyMe;

    public OfferChatCharge getOfferChatCharge() {
        return offerChatCharge;
    }

    public void setOfferChatCharge(OfferChatCharge offerChatCharge) {
        this.offerChatCharge = offerChatCharge;
    }

    /**
     * isExclusive and isPaidUser read fields declared further down, under the keys IsExclusive and
     * IsPaidUser.
     */
    public boolean isExclusive() {
        return IsExclusive;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    public boolean isPaidUser() {
        return IsPaidUser;
    }

    public void setPaidUser(boolean paidUser) {
        IsPaidUser = paidUser;
    }

    /**
     * Overload taking a boxed Boolean, so a call with null lands here and sets the field to null;
     * setOfferApplied(true) picks the primitive overload further down, since an exact primitive
     * match wins.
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

    /**
     * Filled from the IsPaidUser key; writeToParcel reads it through isPaidUser().
     */
    @SerializedName("IsPaidUser")
    @Expose
    private boolean IsPaidUser;

    public boolean isNotifyMe() {
        return notifyMe;
    }

    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;

    @SerializedName("IsAuthorizeToReview")
    @Expose
    private boolean IsAuthorizeToReview;

    /**
     * Nested object written with writeParcelable and rebuilt with AstrologerRating's class loader.
     */
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;

    /**
     * isAuthorizeToReview and getAuthorizeToReview return the same field.
     */
    public boolean isAuthorizeToReview() {
        return IsAuthorizeToReview;
    }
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

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    /**
     * Maps a null field, which a response without IsOfferApplied leaves, to false: null gives
     * false and Boolean.TRUE gives true.
     */
    public boolean getOfferApplied() {
        return isOfferApplied != null && isOfferApplied;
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

    public com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.PhoneCharge getPhoneCharge() {
        return phoneCharge;
    }

    public void setPhoneCharge(com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.PhoneCharge phoneCharge) {
        this.phoneCharge = phoneCharge;
    }

    public boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    /**
     * Third setter for the same field, alongside both setOfferApplied overloads; all three write
     * isOfferApplied.
     */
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

    public com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.AstrologerAverageRating getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public void setAstrologerAverageRating(com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.AstrologerAverageRating astrologerAverageRating) {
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
     * Backed by the IsAllowedQueue key, so a missing key leaves false.
     */
    public boolean isAllowedQueue() {
        return IsAllowedQueue;
    }

    public void setAllowedQueue(boolean allowedQueue) {
        IsAllowedQueue = allowedQueue;
    }

    /**
     * Written last in writeToParcel and read last in the Parcel constructor, after
     * astrologerRating.
     */
    @SerializedName("IsAllowedQueue")
    @Expose
    private boolean IsAllowedQueue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Boxed Integer and Boolean fields go through writeValue, which tags the type and keeps
        // null; Strings use writeString, which also accepts null.
        parcel.writeValue(astrologerLoginId);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeValue(experienceYear);
        parcel.writeValue(experienceMonth);
        parcel.writeString(profileImage);
        parcel.writeString(astrologerType);
        parcel.writeString(slug);
        parcel.writeString(astroCategoryNameDltd);
        parcel.writeString(languageDltd);
        // writeParcelable writes the class name and then the object's own writeToParcel output, or
        // a null marker, so each nested rate object may be absent.
        parcel.writeParcelable(phoneCharge, i);
        parcel.writeParcelable(chatCharge, i);
        // These three booleans are written as boxed values and read back with readValue and a
        // Boolean cast, unlike the byte-encoded flags below; the constructor must keep that
        // pairing.
        parcel.writeValue(isLiveChat);
        parcel.writeValue(isLiveCall);
        parcel.writeValue(isOfferApplied);
        parcel.writeString(offerFirstName);
        parcel.writeString(offerLastName);
        parcel.writeString(tileImage);
        parcel.writeValue(phoneChargeDiscountPercentage);
        parcel.writeParcelable(offerPhoneCharge, i);
        parcel.writeParcelable(offerChatCharge, i);
        parcel.writeString(cityName);
        parcel.writeValue(averageRating);
        parcel.writeParcelable(astrologerAverageRating, i);
        parcel.writeValue(ratingCount);
        parcel.writeString(phoneStatus);
        // From here on the flags use one byte each, and the constructor turns any nonzero byte
        // back into true.
        parcel.writeByte((byte) (notifyMe ? 1 : 0));  //if myBoolean == true, byte == 1
        // isPaidUser() and isExclusive() return the fields directly, so this is the same as
        // writing IsPaidUser and IsExclusive.
        parcel.writeByte((byte) (isPaidUser() ? 1 : 0));     //if myBoolean == true, byte == 1
        parcel.writeByte((byte) (isExclusive() ? 1 : 0));     //if myBoolean == true, byte == 1
        parcel.writeByte((byte) (IsAuthorizeToReview ? 1 : 0));     //if myBoolean == true, byte == 1
        // astrologerRating sits between the byte flags, so IsAllowedQueue follows it in both write
        // and read order.
        parcel.writeParcelable(astrologerRating, i);

        parcel.writeByte((byte) (IsAllowedQueue ? 1 : 0));     //if myBoolean == true, byte == 1

    }

    public Mainlist() {

    }

    /**
     * Rebuilds an entry in the exact order writeToParcel wrote it; a mismatch in order or in
     * method (readValue versus readByte) makes every later field read the wrong bytes.
     */
    protected Mainlist(Parcel in) {
        astrologerLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        experienceYear = (Integer) in.readValue(Integer.class.getClassLoader());
        experienceMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        profileImage = in.readString();
        astrologerType = in.readString();
        slug = in.readString();
        astroCategoryNameDltd = in.readString();
        languageDltd = in.readString();
        // Each nested object is read with its own class's loader so readParcelable can find that
        // class's CREATOR.
        phoneCharge = in.readParcelable(com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.PhoneCharge.class.getClassLoader());
        chatCharge = in.readParcelable(ChatCharge.class.getClassLoader());
        // The written values came from primitive fields, so readValue returns a non-null Boolean
        // here and unboxing it into the primitive field succeeds.
        isLiveChat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isLiveCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isOfferApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        offerFirstName = in.readString();
        offerLastName = in.readString();
        tileImage = in.readString();
        phoneChargeDiscountPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        offerPhoneCharge = in.readParcelable(OfferPhoneCharge.class.getClassLoader());
        offerChatCharge = in.readParcelable(OfferChatCharge.class.getClassLoader());
        cityName = in.readString();
        averageRating = (Integer) in.readValue(Integer.class.getClassLoader());
        astrologerAverageRating = in.readParcelable(com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.AstrologerAverageRating.class.getClassLoader());
        ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        phoneStatus = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        notifyMe = in.readByte()!=0;
        IsPaidUser = in.readByte()!=0;
        IsExclusive = in.readByte()!=0;
        IsAuthorizeToReview = in.readByte()!=0;
        astrologerRating = in.readParcelable(AstrologerRating.class.getClassLoader());
        IsAllowedQueue = in.readByte()!=0;
    }

    /**
     * Called by the platform to recreate Mainlist objects and arrays, for example through
     * Mainlistuserdata's createTypedArrayList.
     */
    public static final Parcelable.Creator<Mainlist> CREATOR = new Parcelable.Creator<Mainlist>() {

        @Override
        public Mainlist createFromParcel(Parcel parcel) {
            return new Mainlist(parcel);
        }

        @Override
        public Mainlist[] newArray(int size) {
            return new Mainlist[size];
        }
    };

    /**
     * Equality is by astrologerLoginId alone: entries with ids 42 and 42 are equal even if names
     * or rates differ, entries with 42 and 7 are not, and two null ids are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof Mainlist)) {
            return false;
        }
        Mainlist mainlist = (Mainlist) obj;

        if (mainlist != null){
            return this.astrologerLoginId != null ? this.astrologerLoginId.equals(mainlist.astrologerLoginId) : mainlist.astrologerLoginId == null;
        }else{
            return false;
        }

        }

    /**
     * Consistent with equals: the id's hash, or 0 when the id is null, so equal entries share a
     * hash and can be found in hash-based collections.
     */
    @Override
    public int hashCode() {
        return astrologerLoginId != null ? astrologerLoginId.hashCode() : 0;
    }
}
