/*
 * Holds one astrologer profile decoded from JSON by Gson, with each field bound to a response key
 * through @SerializedName and given a plain getter and setter. Nested values such as charges,
 * schedules, reviews and ratings are their own bean types, and AstrologerRating comes from the
 * parent package. The fields are declared both before and after the accessors, but this has no
 * effect on decoding, since Gson matches each field by its serialized name.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

import java.util.ArrayList;

/**
 * No constructor is declared, so instances start from the implicit no-argument one, and any key
 * missing from the JSON leaves its field at the Java default.
 */
public class AstroProfileDataV2 {

    /**
     * Chat pricing object; it is null when the response omits the key.
     */
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    /**
     * The chat offer decodes into OfferPhoneCharge, the same type used for the phone offer further
     * down, so both offers share one shape.
     */
    @SerializedName("OfferChatCharge")
    @Expose
    private OfferPhoneCharge offerChatCharge;
    @SerializedName("ChatStatus")
    @Expose
    private String chatStatus;
    /**
     * Primitive boolean: a missing or JSON-null key leaves it false, so "absent" and "false"
     * cannot be told apart.
     */
    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;
    /**
     * Boxed flags such as this one stay null when the key is absent, so writing if (getLiveCall())
     * would throw NullPointerException in that case; null-check or compare with Boolean.TRUE.
     */
    @SerializedName("IsLiveCall")
    @Expose
    private Boolean isLiveCall;
    @SerializedName("IsLiveChat")
    @Expose
    private Boolean isLiveChat;
    /**
     * Primitive boolean, so it defaults to false when not sent.
     */
    @SerializedName("IsAllowedQueue")
    @Expose
    private boolean IsAllowedQueue;
    /**
     * This single field is read and written by two accessor pairs,
     * getAuthorizeToReview/setAuthorizeToReview and getIsAuthorizeToReview/setIsAuthorizeToReview.
     */
    @SerializedName("IsAuthorizeToReview")
    @Expose
    private Boolean isAuthorizeToReview;
    /**
     * This field is shared by getOfferApplied/setOfferApplied and
     * getIsOfferApplied/setIsOfferApplied.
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
    @SerializedName("ResumeText")
    @Expose
    private String resumeText;
    /**
     * Primitive boolean, so it defaults to false when not sent.
     */
    @SerializedName("IsPaidUser")
    @Expose
    private boolean IsPaidUser;
    /**
     * The lists start as null and stay null if the key is missing, while an empty JSON array gives
     * an empty list, so callers must test for both.
     */
    @SerializedName("AstrologerSchedule")
    @Expose
    private ArrayList<AstrologerSchedule> astrologerSchedule = null;
    @SerializedName("AstrologerScheduleDayBag")
    @Expose
    private ArrayList<AstrologerScheduleDayBag> astrologerScheduleDayBag = null;
    @SerializedName("AstrologerReview")
    @Expose
    private ArrayList<AstrologerReview> astrologerReview = null;
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;
    /**
     * Boxed, so an absent id decodes to null rather than 0.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    public OfferPhoneCharge getOfferChatCharge() {
        return offerChatCharge;
    }

    public void setOfferChatCharge(OfferPhoneCharge offerChatCharge) {
        this.offerChatCharge = offerChatCharge;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }


    /**
     * Accessors for the primitive flags use an is-prefix and return false by default, whereas the
     * get-prefixed boxed ones can return null.
     */
    public boolean isExclusive() {
        return IsExclusive;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    /**
     * May return null, as described at the field.
     */
    public Boolean getLiveCall() {
        return isLiveCall;
    }

    public void setLiveCall(Boolean liveCall) {
        isLiveCall = liveCall;
    }

    public Boolean getLiveChat() {
        return isLiveChat;
    }

    public void setLiveChat(Boolean liveChat) {
        isLiveChat = liveChat;
    }

    public boolean isAllowedQueue() {
        return IsAllowedQueue;
    }

    public void setAllowedQueue(boolean allowedQueue) {
        IsAllowedQueue = allowedQueue;
    }

    public Boolean getAuthorizeToReview() {
        return isAuthorizeToReview;
    }

    public void setAuthorizeToReview(Boolean authorizeToReview) {
        isAuthorizeToReview = authorizeToReview;
    }

    public Boolean getOfferApplied() {
        return isOfferApplied;
    }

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

    public String getResumeText() {
        return resumeText;
    }

    public void setResumeText(String resumeText) {
        this.resumeText = resumeText;
    }

    public boolean isPaidUser() {
        return IsPaidUser;
    }

    public void setPaidUser(boolean paidUser) {
        IsPaidUser = paidUser;
    }

    /**
     * Reads the same field as getAuthorizeToReview(); a value set through either setter is seen by
     * both getters.
     */
    public Boolean getIsAuthorizeToReview() {
        return isAuthorizeToReview;
    }

    public void setIsAuthorizeToReview(Boolean isAuthorizeToReview) {
        this.isAuthorizeToReview = isAuthorizeToReview;
    }


    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * Experience is split into separate year and month counts, both boxed, so either one may be
     * null on its own.
     */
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
     * Regular phone pricing; the offer price is kept separately in offerPhoneCharge.
     */
    @SerializedName("PhoneCharge")
    @Expose
    private PhoneCharge phoneCharge;
    @SerializedName("TileImage")
    @Expose
    private String tileImage;
    /**
     * Holds whatever number the server sends; this class does not check it against the charge
     * objects or limit it to any range.
     */
    @SerializedName("PhoneChargeDiscountPercentage")
    @Expose
    private Integer phoneChargeDiscountPercentage;
    @SerializedName("OfferPhoneCharge")
    @Expose
    private OfferPhoneCharge offerPhoneCharge;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * A whole-number Integer that sits beside the separate AstrologerAverageRating object; this
     * class does not keep the two consistent.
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
    /**
     * Boxed; it is null when the key is absent, not false.
     */
    @SerializedName("NotifyMe")
    @Expose
    private Boolean notifyMe;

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
     * Reads the same field as getOfferApplied().
     */
    public Boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    public void setIsOfferApplied(Boolean isOfferApplied) {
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

    public Boolean getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(Boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are visible through this
     * bean.
     */
    public ArrayList<AstrologerSchedule> getAstrologerSchedule() {
        return astrologerSchedule;
    }

    /**
     * Stores the caller's list reference as given, with null allowed.
     */
    public void setAstrologerSchedule(ArrayList<AstrologerSchedule> astrologerSchedule) {
        this.astrologerSchedule = astrologerSchedule;
    }

    public ArrayList<AstrologerScheduleDayBag> getAstrologerScheduleDayBag() {
        return astrologerScheduleDayBag;
    }

    public void setAstrologerScheduleDayBag(ArrayList<AstrologerScheduleDayBag> astrologerScheduleDayBag) {
        this.astrologerScheduleDayBag = astrologerScheduleDayBag;
    }

    public ArrayList<AstrologerReview> getAstrologerReview() {
        return astrologerReview;
    }

    public void setAstrologerReview(ArrayList<AstrologerReview> astrologerReview) {
        this.astrologerReview = astrologerReview;
    }

    /**
     * This nested rating type comes from the parent package, unlike the other nested beans here.
     */
    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

}
