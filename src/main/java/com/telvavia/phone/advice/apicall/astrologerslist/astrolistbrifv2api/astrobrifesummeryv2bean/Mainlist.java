/*
 * Holds one entry of a paged list response, filled by Gson from JSON keys such as
 * AstrologerLoginId, FirstName, PhoneCharge and OfferChatCharge, and passed between Android
 * components as a Parcelable. Charges, offer charges and ratings are nested Parcelable objects,
 * written and read inside this object's own parcel. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, since a parcel holds no field names. Two entries
 * are equal, and hash alike, when their AstrologerLoginId values match, so lookups and sets treat
 * entries by id alone.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

public class Mainlist implements Parcelable {

    @SerializedName("LabelAstoAvailibility")
    private String labelAstoAvailibility;
    /** The list page this entry came on and the page count; not parcelled. */
    @SerializedName("PageNo")
    private Integer pageNo;
    @SerializedName("TotalPages")
    private Integer totalPages;
    /** A page counter the list screen keeps on the last entry; not parcelled. */
    private transient int currentPage;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;

    /**
     * Boxed, so this and ExperienceMonth are null when the key is absent; writeValue and readValue
     * carry that null through a parcel unchanged.
     */
    @SerializedName("ExperienceYear")
    @Expose
    private Integer experienceYear;
    @SerializedName("ExperienceMonth")
    @Expose
    private Integer experienceMonth;

    /**
     * Boxed with a false default. Gson runs the no-arg constructor, so the default holds when the
     * key is absent, but an explicit JSON null replaces it. writeToParcel writes a null in this
     * field or IsEveryTime as false.
     */
    @SerializedName("IsProvideFreeConsultation")
    @Expose
    private Boolean IsProvideFreeConsultation = false;

    @SerializedName("IsEveryTime")
    @Expose
    private Boolean IsEveryTime = false;

    /**
     * Written as a byte, with null written as false. After reading from
     * a parcel it is always true or false.
     */
    @Expose
    @SerializedName("IsFullyRated")
    private Boolean isFullyRated = false;
    private Boolean isPromoActive = false;

    private Boolean isTnbActive = false;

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
     * Written with writeParcelable, which stores the class name and then the object's own fields;
     * a null charge writes a null marker and reads back as null.
     */
    @SerializedName("PhoneCharge")
    @Expose
    private PhoneCharge phoneCharge;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;

    /**
     * Primitive, so a missing key leaves false. It is parcelled through writeValue as a boxed
     * Boolean and unboxed on read, so the value can never come back null.
     */
    @SerializedName("IsLiveChat")
    @Expose
    private boolean isLiveChat;
    @SerializedName("IsLiveCall")
    @Expose
    private boolean isLiveCall;

    /**
     * No default, so this is null when the key is absent. getIsOfferApplied and getOfferApplied
     * return boolean and give false while it is null. It is
     * parcelled with writeValue, so null is kept.
     */
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;


    /**
     * The offer names and offer charges are kept apart from FirstName, LastName and the regular
     * charges; no method here picks between the two sets by isOfferApplied.
     */
    @SerializedName("OfferFirstName")
    @Expose
    private String offerFirstName;
    @SerializedName("OfferLastName")
    @Expose
    private String offerLastName;

    @SerializedName("TileImage")
    @Expose
    private String tileImage;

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
     * A missing key leaves null; writeValue tags the value with its type, so the parcel gives back
     * the same Double or null.
     */
    @SerializedName("AverageRating")
    @Expose
    private Double averageRating;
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
    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * This and the primitive flags from IsPaidUser to IsAllowedQueue are parcelled as one byte
     * each, 1 for true and 0 for false, and read back as true for any nonzero byte.
     */
    @SerializedName("NotifyMe")
    @Expose
    private boolean notifyMe;

    @SerializedName("IsPaidUser")
    @Expose
    private boolean IsPaidUser;

    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;

    @SerializedName("IsAuthorizeToReview")
    @Expose
    private boolean IsAuthorizeToReview;

    /**
     * Not written to the parcel, so a copy read back from one has it false whatever it held.
     */
    @SerializedName("IsFollow")
    @Expose
    private boolean isFollow;

    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;

    /**
     * CategoryName, TileText and WaitTime are also not written to the parcel, so a copy read back
     * has them null.
     */
    @Expose
    @SerializedName("CategoryName")
    private String CategoryName;

    @Expose
    @SerializedName("OfferName")
    private String offerName;

    @Expose
    @SerializedName("TileText")
    private String TileText;
    @Expose
    @SerializedName("WaitTime")
    private String WaitTime;
    @Expose
    @SerializedName("IsAllowedQueue")
    private boolean IsAllowedQueue;

    @Expose
    @SerializedName("ResumeText")
    private String resumeText;

    /**
     * The JSON key is CampaignId, while the getter and setter follow the field name
     * astrologerCampaignId.
     */
    @Expose
    @SerializedName("CampaignId")
    private Integer astrologerCampaignId;

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Use this constructor to build an entry in code: each boxed flag that has an initializer
     * starts false, the rest start null.
     */
    public Mainlist() {
    }

    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    public AstrologerAverageRating getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public Integer getAstrologerCampaignId() {
        return astrologerCampaignId;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public String getAstrologerType() {
        return astrologerType;
    }

    /**
     * getAuthorizeToReview and isAuthorizeToReview both read the same field.
     */
    public boolean getAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the boxed field, which is null after an explicit JSON null or setEveryTime(null),
     * but never after a parcel read, because the byte always rebuilds true or false.
     */
    public Boolean getEveryTime() {
        return IsEveryTime;
    }

    public Integer getExperienceMonth() {
        return experienceMonth;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getFullyRated() {
        return isFullyRated;
    }

    public boolean getIsOfferApplied() {
        return Boolean.TRUE.equals(isOfferApplied);
    }

    public String getLanguageDltd() {
        return languageDltd;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * getLiveCall, getLiveChat and getNotifyMe return the same fields as isLiveCall, isLiveChat
     * and isNotifyMe below.
     */
    public boolean getLiveCall() {
        return isLiveCall;
    }

    public boolean getLiveChat() {
        return isLiveChat;
    }

    public boolean getNotifyMe() {
        return notifyMe;
    }

    public boolean getOfferApplied() {
        return Boolean.TRUE.equals(isOfferApplied);
    }

    public OfferChatCharge getOfferChatCharge() {
        return offerChatCharge;
    }

    public String getOfferFirstName() {
        return offerFirstName;
    }

    public String getOfferLastName() {
        return offerLastName;
    }

    public String getOfferName() {
        return offerName;
    }

    public OfferPhoneCharge getOfferPhoneCharge() {
        return offerPhoneCharge;
    }

    public PhoneCharge getPhoneCharge() {
        return phoneCharge;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public String getProfileImage() {
        return profileImage;
    }

    // The astrologer as the chat screen is opened with: id, picture and the name shown.
    public Integer getAstrologerId() {
        return astrologerLoginId;
    }

    public String getProfilePicMobile() {
        return profileImage;
    }

    /**
     * Joins the names with one space only when both are present. Example: first "A", last "B"
     * gives "A B"; first "A", last "" or null gives "A"; first null, last "B" gives "B"; both null
     * gives null.
     */
    public String getDisplayName() {
        if (lastName == null || lastName.isEmpty()) {
            return firstName;
        }
        return firstName == null ? lastName : firstName + " " + lastName;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public String getResumeText() {
        return resumeText;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getTileImage() {
        return tileImage;
    }

    public String getTileText() {
        return TileText;
    }

    public String getWaitTime() {
        return WaitTime;
    }

    public boolean isAllowedQueue() {
        return IsAllowedQueue;
    }

    public boolean isAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public boolean isExclusive() {
        return IsExclusive;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isLiveCall() {
        return isLiveCall;
    }

    public boolean isLiveChat() {
        return isLiveChat;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public boolean isPaidUser() {
        return IsPaidUser;
    }

    /**
     * Returns the boxed field as is. It is null only after setPromoActive(null) or a parcel that
     * carried null, and unboxing that null in a condition throws NullPointerException; isTnbActive
     * behaves the same.
     */
    public Boolean isPromoActive() {
        return isPromoActive;
    }

    /**
     * Can be null after an explicit JSON null or the setter, but never after a parcel read.
     */
    public Boolean isProvideFreeConsultation() {
        return IsProvideFreeConsultation;
    }

    public Boolean isTnbActive() {
        return isTnbActive;
    }

    public void setAllowedQueue(boolean allowedQueue) {
        IsAllowedQueue = allowedQueue;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.astroCategoryNameDltd = astroCategoryNameDltd;
    }

    public void setAstrologerAverageRating(AstrologerAverageRating astrologerAverageRating) {
        this.astrologerAverageRating = astrologerAverageRating;
    }

    public void setAstrologerCampaignId(Integer astrologerCampaignId) {
        this.astrologerCampaignId = astrologerCampaignId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

    public void setAstrologerType(String astrologerType) {
        this.astrologerType = astrologerType;
    }

    public void setAuthorizeToReview(boolean authorizeToReview) {
        IsAuthorizeToReview = authorizeToReview;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEveryTime(Boolean everyTime) {
        IsEveryTime = everyTime;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    public void setExperienceMonth(Integer experienceMonth) {
        this.experienceMonth = experienceMonth;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFullyRated(Boolean fullyRated) {
        isFullyRated = fullyRated;
    }

    /**
     * Boxes the primitive, so this setter never stores null.
     */
    public void setIsOfferApplied(boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }

    public void setLanguageDltd(String languageDltd) {
        this.languageDltd = languageDltd;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLiveCall(boolean liveCall) {
        isLiveCall = liveCall;
    }

    public void setLiveChat(boolean liveChat) {
        isLiveChat = liveChat;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    /**
     * The only setter that can store null, which both offer getters then report as false. A call
     * with a null literal resolves here, since the boolean overload below cannot take null.
     */
    public void setOfferApplied(Boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public void setOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public void setOfferChatCharge(OfferChatCharge offerChatCharge) {
        this.offerChatCharge = offerChatCharge;
    }

    public void setOfferFirstName(String offerFirstName) {
        this.offerFirstName = offerFirstName;
    }

    public void setOfferLastName(String offerLastName) {
        this.offerLastName = offerLastName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferPhoneCharge(OfferPhoneCharge offerPhoneCharge) {
        this.offerPhoneCharge = offerPhoneCharge;
    }

    public void setPaidUser(boolean paidUser) {
        IsPaidUser = paidUser;
    }

    public void setPhoneCharge(PhoneCharge phoneCharge) {
        this.phoneCharge = phoneCharge;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * A null stored here is returned by isPromoActive unchanged and survives parcelling through
     * writeValue.
     */
    public void setPromoActive(Boolean promoActive) {
        isPromoActive = promoActive;
    }

    public void setProvideFreeConsultation(Boolean provideFreeConsultation) {
        IsProvideFreeConsultation = provideFreeConsultation;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setResumeText(String resumeText) {
        this.resumeText = resumeText;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTileImage(String tileImage) {
        this.tileImage = tileImage;
    }

    public void setTileText(String tileText) {
        TileText = tileText;
    }

    public void setTnbActive(Boolean tnbActive) {
        isTnbActive = tnbActive;
    }

    public void setWaitTime(String waitTime) {
        WaitTime = waitTime;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Anything that is not a Mainlist, null included, leaves isEquals false.
        Mainlist mainlist = obj instanceof Mainlist ? (Mainlist) obj : null;
        boolean isEquals=false;
        if (mainlist != null) {
           // Compares by Integer.equals, so two separate Integer objects holding 1001 are equal,
           // and two entries that both lack an id are equal. No other field is compared, so
           // entries with the same id but different statuses or charges count as the same.
           isEquals= this.astrologerLoginId != null ? this.astrologerLoginId.equals(mainlist.astrologerLoginId) : mainlist.astrologerLoginId == null;
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode in step with equals: equal ids always give
        // equal hashes.
        return astrologerLoginId != null ? astrologerLoginId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Reads in the exact order writeToParcel writes. Adding, removing or moving a field in only
     * one of the two methods shifts every later read onto the wrong slot. Fields that
     * writeToParcel skips keep their initializers, so isFollow stays false and CategoryName stays
     * null.
     */
    public Mainlist(Parcel in) {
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
        phoneCharge = (PhoneCharge) in.readParcelable(PhoneCharge.class.getClassLoader());
        chatCharge = (ChatCharge) in.readParcelable(ChatCharge.class.getClassLoader());
        // The value was written from a primitive boolean, so readValue returns a non-null Boolean
        // and unboxing cannot fail.
        isLiveChat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isLiveCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isOfferApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        offerFirstName = in.readString();
        offerLastName = in.readString();
        tileImage = in.readString();
        offerPhoneCharge = (OfferPhoneCharge) in.readParcelable(OfferPhoneCharge.class.getClassLoader());
        offerChatCharge = (OfferChatCharge) in.readParcelable(OfferChatCharge.class.getClassLoader());
        cityName = in.readString();
        // readValue rebuilds the value from the type tag that writeValue stored, so a Double comes
        // back a Double and a null stays null.
        averageRating = (Double) in.readValue(Integer.class.getClassLoader());
        astrologerAverageRating = in.readParcelable(AstrologerAverageRating.class.getClassLoader());
        ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        phoneStatus = in.readString();
        chatStatus = in.readString();
        status = in.readString();
        notifyMe = in.readByte() != 0;
        IsPaidUser = in.readByte() != 0;
        IsExclusive = in.readByte() != 0;
        IsAuthorizeToReview = in.readByte() != 0;
        astrologerRating = in.readParcelable(AstrologerRating.class.getClassLoader());
        offerName = in.readString();
        // These three boxed fields are rebuilt from bytes, so after this point each holds true or
        // false, never null.
        IsProvideFreeConsultation = in.readByte() != 0;
        IsEveryTime = in.readByte() != 0;
        IsAllowedQueue = in.readByte() != 0;
        resumeText = in.readString();
        astrologerCampaignId = (Integer) in.readValue(Integer.class.getClassLoader());
        isFullyRated = in.readByte() != 0;
        // Read with readValue, so these two keep whatever writeToParcel wrote, null included.
        isPromoActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isTnbActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads; nested charge and rating objects get
        // the same flags, and each writes its own fields inside this parcel.
        dest.writeValue(astrologerLoginId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeValue(experienceYear);
        dest.writeValue(experienceMonth);
        dest.writeString(profileImage);
        dest.writeString(astrologerType);
        dest.writeString(slug);
        dest.writeString(astroCategoryNameDltd);
        dest.writeString(languageDltd);
        dest.writeParcelable(phoneCharge, flags);
        dest.writeParcelable(chatCharge, flags);
        dest.writeValue(isLiveChat);
        dest.writeValue(isLiveCall);
        dest.writeValue(isOfferApplied);
        dest.writeString(offerFirstName);
        dest.writeString(offerLastName);
        dest.writeString(tileImage);
        dest.writeParcelable(offerPhoneCharge, flags);
        dest.writeParcelable(offerChatCharge, flags);
        dest.writeString(cityName);
        dest.writeValue(averageRating);
        dest.writeParcelable(astrologerAverageRating, flags);
        dest.writeValue(ratingCount);
        dest.writeString(phoneStatus);
        dest.writeString(chatStatus);
        dest.writeString(status);
        dest.writeByte((byte) (notifyMe ? 1 : 0));
        // isPaidUser() and isExclusive() return the fields directly, so this matches writing
        // IsPaidUser and IsExclusive.
        dest.writeByte((byte) (isPaidUser() ? 1 : 0));
        dest.writeByte((byte) (isExclusive() ? 1 : 0));
        dest.writeByte((byte) (IsAuthorizeToReview ? 1 : 0));
        dest.writeParcelable(astrologerRating, flags);
        dest.writeString(offerName);
        // A null in these fields or in isFullyRated below is written as false.
        dest.writeByte((byte) (Boolean.TRUE.equals(IsProvideFreeConsultation) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(IsEveryTime) ? 1 : 0));
        dest.writeByte((byte) (IsAllowedQueue ? 1 : 0));
        dest.writeString(resumeText);
        dest.writeValue(astrologerCampaignId);
        dest.writeByte((byte) (Boolean.TRUE.equals(isFullyRated) ? 1 : 0));
        dest.writeValue(isPromoActive);
        dest.writeValue(isTnbActive);
    }

    /**
     * Android looks up this static field to rebuild entries, for example when Mainlistuserdata
     * calls createTypedArrayList. createFromParcel hands off to the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Mainlist> CREATOR = new Creator<Mainlist>() {
        @Override
        public Mainlist createFromParcel(Parcel in) {
            return new Mainlist(in);
        }

        @Override
        public Mainlist[] newArray(int size) {
            return new Mainlist[size];
        }
    };
}
