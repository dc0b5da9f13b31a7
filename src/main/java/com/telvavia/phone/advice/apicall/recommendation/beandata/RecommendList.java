/*
 * Holds one recommended entry as Gson builds it from a JSON response: each field is bound to a
 * capitalized JSON key through @SerializedName, and @Expose keeps it in play when the Gson
 * instance handles only exposed fields. Gson fills the fields directly by reflection, so the
 * setters serve only code that builds or edits an entry itself. Boxed fields stay null when their
 * key is absent, while averageRating is a primitive double that falls back to 0.0. Several Boolean
 * fields have both an unboxing is-getter and a boxed getIs-getter reading the same field.
 */
package com.telvavia.phone.advice.apicall.recommendation.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendList {

    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String astroCategoryNameDltd;
    /**
     * A nested object of its own type, read separately from the plain numeric averageRating below;
     * nothing here keeps the two in step.
     */
    @SerializedName("AstrologerAverageRating")
    @Expose
    private AstrologerAverageRatingg astrologerAverageRating;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerType")
    @Expose
    private String astrologerType;
    /**
     * Primitive, so a missing or JSON-null AverageRating leaves the default 0.0 instead of null,
     * and a reader cannot tell an absent rating from a zero one.
     */
    @SerializedName("AverageRating")
    @Expose
    private double averageRating;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    @SerializedName("ChatStatus")
    @Expose
    private String chatStatus;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * Read through isExclusive and written through setExclusive, both of which use primitive
     * boolean rather than Boolean.
     */
    @SerializedName("IsExclusive")
    @Expose
    private Boolean isExclusive;
    @SerializedName("ExperienceMonth")
    @Expose
    private Integer experienceMonth;
    @SerializedName("ExperienceYear")
    @Expose
    private Integer experienceYear;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("IsAllowedChatQueue")
    @Expose
    private Boolean isAllowedChatQueue;
    @SerializedName("IsAllowedQueue")
    @Expose
    private Boolean isAllowedQueue;
    @SerializedName("IsHandleNriUser")
    @Expose
    private Boolean isHandleNriUser;
    /**
     * Shared by isLiveCall, which unboxes it, and getIsLiveCall, which returns it as is; the
     * live-chat field has the same pair.
     */
    @SerializedName("IsLiveCall")
    @Expose
    private Boolean isLiveCall;
    @SerializedName("IsLiveChat")
    @Expose
    private Boolean isLiveChat;
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;
    @SerializedName("LanguageDltd")
    @Expose
    private String languageDltd;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("NotifyMe")
    @Expose
    private Boolean notifyMe;
    @SerializedName("OfferChatCharge")
    @Expose
    private OfferChatCharge offerChatCharge;
    @SerializedName("OfferFirstName")
    @Expose
    private String offerFirstName;
    @SerializedName("OfferLastName")
    @Expose
    private String offerLastName;
    @SerializedName("OfferPhoneCharge")
    @Expose
    private OfferPhoneCharge offerPhoneCharge;
    @SerializedName("PhoneCharge")
    @Expose
    private PhoneCharge phoneCharge;
    @SerializedName("PhoneStatus")
    @Expose
    private String phoneStatus;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("RatingCount")
    @Expose
    private Integer ratingCount;
    @SerializedName("Slug")
    @Expose
    private String slug;
    /**
     * Declared as Object, so Gson stores the JSON value in its default shapes: a map for an
     * object, a list for an array, a String, a Double for any number, a Boolean, or null.
     */
    @SerializedName("TileImage")
    @Expose
    private Object tileImage;
    /**
     * Public, unlike every other field here, so callers can read or assign it without the
     * accessors; isPaidUser and getIsPaidUser both read this same field.
     */
    @SerializedName("IsPaidUser")
    @Expose
    public Boolean isPaidUser;

    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    public AstrologerAverageRatingg getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerType() {
        return astrologerType;
    }

    public double getAverageRating() {
        return averageRating;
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
     * Needs IsExclusive to be present and non-null: the boxed field is unboxed on return, and
     * unboxing null throws NullPointerException rather than yielding false.
     */
    public boolean isExclusive() {
        return isExclusive;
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

    public Boolean getIsAllowedChatQueue() {
        return isAllowedChatQueue;
    }

    public Boolean getIsAllowedQueue() {
        return isAllowedQueue;
    }

    public Boolean getIsHandleNriUser() {
        return isHandleNriUser;
    }

    /**
     * Same unboxing precondition as isExclusive; use getIsLiveCall when the key may have been
     * absent, since it can return null.
     */
    public boolean isLiveCall() {
        return isLiveCall;
    }

    /**
     * Unboxes isLiveChat, so a null field throws here; getIsLiveChat is the read that tolerates
     * null.
     */
    public boolean isLiveChat() {
        return isLiveChat;
    }

    public Boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    public String getLanguageDltd() {
        return languageDltd;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getNotifyMe() {
        return notifyMe;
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

    public Integer getRatingCount() {
        return ratingCount;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * The runtime class follows the JSON shape noted at the field, so callers must check it with
     * instanceof before casting.
     */
    public Object getTileImage() {
        return tileImage;
    }

    /**
     * Unboxes the public field, so it throws NullPointerException when the value is null,
     * including after code assigns null to the field directly.
     */
    public boolean isPaidUser() {
        return isPaidUser;
    }

    /**
     * Boxed read of the same field as isLiveCall; null means the response carried no IsLiveCall
     * value.
     */
    public Boolean getIsLiveCall() {
        return isLiveCall;
    }

    public Boolean getIsLiveChat() {
        return isLiveChat;
    }

    /**
     * Boxed read of isPaidUser; null means the response had no IsPaidUser or something set the
     * field to null.
     */
    public Boolean getIsPaidUser() {
        return isPaidUser;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.astroCategoryNameDltd = astroCategoryNameDltd;
    }

    public void setAstrologerAverageRating(AstrologerAverageRatingg astrologerAverageRating) {
        this.astrologerAverageRating = astrologerAverageRating;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerType(String astrologerType) {
        this.astrologerType = astrologerType;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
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

    /**
     * Takes primitive boolean and autoboxes it, so this setter can never put isExclusive back to
     * null, unlike the other Boolean setters such as setIsLiveCall.
     */
    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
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

    public void setIsAllowedChatQueue(Boolean isAllowedChatQueue) {
        this.isAllowedChatQueue = isAllowedChatQueue;
    }

    public void setIsAllowedQueue(Boolean isAllowedQueue) {
        this.isAllowedQueue = isAllowedQueue;
    }

    public void setIsHandleNriUser(Boolean isHandleNriUser) {
        this.isHandleNriUser = isHandleNriUser;
    }

    /**
     * Null is accepted here and later makes isLiveCall throw, while getIsLiveCall simply returns
     * it.
     */
    public void setIsLiveCall(Boolean isLiveCall) {
        this.isLiveCall = isLiveCall;
    }

    public void setIsLiveChat(Boolean isLiveChat) {
        this.isLiveChat = isLiveChat;
    }

    public void setIsOfferApplied(Boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }

    public void setLanguageDltd(String languageDltd) {
        this.languageDltd = languageDltd;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNotifyMe(Boolean notifyMe) {
        this.notifyMe = notifyMe;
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

    public void setOfferPhoneCharge(OfferPhoneCharge offerPhoneCharge) {
        this.offerPhoneCharge = offerPhoneCharge;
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

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Any object is stored unchanged; getTileImage hands back exactly this reference.
     */
    public void setTileImage(Object tileImage) {
        this.tileImage = tileImage;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setIsPaidUser(Boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
    }
}
