/*
 * Per-user, changing part of an astrologer's profile: ratings, reviews, charges and offers,
 * availability, follow and review state. Gson fills it from the Data object of the dynamic
 * response. A few setters then let the held instance be updated in place (follow, fully rated,
 * anonymous, cashback, campaign id, availability label). Boxed Boolean and Integer fields read as
 * null when a key is missing, while primitives read as false or 0.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astroprofileap.OfferPhoneCharge;

import java.io.Serializable;
import java.util.List;

public class ProfileDynamicData implements Serializable {

    /**
     * Expose only filters fields when the Gson instance is built to exclude fields without it.
     * Otherwise every field is mapped.
     */
    @Expose
    @SerializedName("AstrologerCallRating")
    private AstrologerCallRating astrologerCallRating;
    @Expose
    @SerializedName("AstrologerChatRating")
    private AstrologerChatRating astrologerChatRating;

    /**
     * Null when the key is missing. Each item's hidden flag is local state, not server data.
     */
    @Expose
    @SerializedName("AstrologerProfileReview")
    private List<AstrologerProfileReviewItem> astrologerProfileReview;

    @Expose
    @SerializedName("AstrologerRating")
    private AstrologerRating astrologerRating;

    @Expose
    @SerializedName("AstrologerType")
    private String astrologerType;

    @Expose
    @SerializedName("ChatCharge")
    private ChatCharge chatCharge;

    @Expose
    @SerializedName("ChatStatus")
    private String chatStatus;
    @Expose
    @SerializedName("Currency")
    private String currency;

    /**
     * Starts false, but an explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("IsAnonumous")
    private Boolean isAnonymous = false;

    /**
     * Boxed, so the follow state can be null until the server sends it or the setter runs.
     */
    @Expose
    @SerializedName("IsFollow")
    private Boolean isFollow;

    @Expose
    @SerializedName("IsFullyRated")
    private Boolean isFullyRated;

    /**
     * The offer charge type comes from another package. The offer chat charge below reuses the
     * same type.
     */
    @Expose
    @SerializedName("OfferPhoneCharge")
    private OfferPhoneCharge offerPhoneCharge;

    /**
     * These primitive flags default to false when the key is absent.
     */
    @Expose
    @SerializedName("NotifyMe")
    private boolean notifyMe;

    @Expose
    @SerializedName("PhoneCharge")
    private PhoneCharge phoneCharge;

    @Expose
    @SerializedName("PhoneStatus")
    private String phoneStatus;
    @Expose
    @SerializedName("TileImage")
    private String tileImage;
    @Expose
    @SerializedName("IsOfferApplied")
    private boolean isOfferApplied;

    @Expose
    @SerializedName("UserMyReviewMessage")
    private String userMyReviewMessage;

    @Expose
    @SerializedName("IsUserReviewInModeration")
    private boolean isUserReviewInModeration;
    @Expose
    @SerializedName("IsAuthorizeToReview")
    private boolean isAuthorizeToReview;

    @Expose
    @SerializedName("IsEveryTime")
    private boolean isEveryTime;

    @Expose
    @SerializedName("IsPaidUser")
    private boolean isPaidUser;

    @Expose
    @SerializedName("OfferFirstName")
    private String offerFirstName;

    @Expose
    @SerializedName("OfferLastName")
    private String offerLastName;

    @Expose
    @SerializedName("OfferChatCharge")
    private OfferPhoneCharge offerChatCharge;

    @Expose
    @SerializedName("IsPromoReviewConsultation")
    private Boolean promoReviewConsultation;

    @Expose
    @SerializedName("ReviewConsultationType")
    private String reviewConsultationType;

    /**
     * Defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("ReviewCallChatId")
    private int reviewCallChatId;

    /**
     * Accepts the key either as written or with a trailing space. When both appear, Gson keeps the
     * last one parsed.
     */
    @Expose
    @SerializedName(value = "ScreenName", alternate = {"ScreenName "})
    private String reviewScreenName;

    /**
     * Boxed Integer, so a missing campaign reads as null, not 0.
     */
    @Expose
    @SerializedName("AstroCampaignId")
    private Integer astrologerCampaignId;

    /**
     * The field name starts with a capital letter. The getter and setter below are the only access
     * to it.
     */
    @Expose
    @SerializedName("CashbackAmount")
    private String CashbackAmount;

    public void setCashbackAmount(String cashbackAmount) {
        CashbackAmount = cashbackAmount;
    }

    public String getCashbackAmount() {
        return CashbackAmount;
    }

    public Boolean getAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
    }

    /**
     * This field has no Expose annotation, so a Gson instance that requires Expose would leave it
     * null unless the setter runs.
     */
    @SerializedName("LabelAstroAvailability")
    private String labelAstroAvailability;

    public void setAstrologerCampaignId(Integer astrologerCampaignId) {
        this.astrologerCampaignId = astrologerCampaignId;
    }

    public String getLabelAstroAvailability() {
        return labelAstroAvailability;
    }

    public Integer getAstrologerCampaignId() {
        return astrologerCampaignId;
    }

    public String getReviewScreenName() {
        return reviewScreenName;
    }

    public int getReviewCallChatId() {
        return reviewCallChatId;
    }

    public String getReviewConsultationType() {
        return reviewConsultationType;
    }

    public Boolean getPromoReviewConsultation() {
        return promoReviewConsultation;
    }

    public String getOfferFirstName() {
        return offerFirstName;
    }

    public String getOfferLastName() {
        return offerLastName;
    }

    public boolean isIsOfferApplied() {
        return isOfferApplied;
    }

    public String getUserMyReviewMessage() {
        return userMyReviewMessage;
    }

    public boolean isIsUserReviewInModeration() {
        return isUserReviewInModeration;
    }

    public boolean isIsAuthorizeToReview() {
        return isAuthorizeToReview;
    }

    public OfferPhoneCharge getOfferChatCharge() {
        return offerChatCharge;
    }

    public boolean isIsEveryTime() {
        return isEveryTime;
    }

    public OfferPhoneCharge getOfferPhoneCharge() {
        return offerPhoneCharge;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast.
     */
    public Object getTileImage() {
        return tileImage;
    }

    public PhoneCharge getPhoneCharge() {
        return phoneCharge;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    /**
     * Boxed, so it is null until the server or the setter provides a value.
     */
    public Boolean getFullyRated() {
        return isFullyRated;
    }

    public String getCurrency() {
        return currency;
    }

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public Boolean getFollow() {
        return isFollow;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getAstrologerType() {
        return astrologerType;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    public AstrologerChatRating getAstrologerChatRating() {
        return astrologerChatRating;
    }

    public AstrologerCallRating getAstrologerCallRating() {
        return astrologerCallRating;
    }

    public List<AstrologerProfileReviewItem> getAstrologerProfileReview() {
        return astrologerProfileReview;
    }

    public void setFullyRated(Boolean fullyRated) {
        isFullyRated = fullyRated;
    }

    public boolean isIsPaidUser() {
        return isPaidUser;
    }

    public void setLabelAstroAvailability(String labelAstroAvailability) {
        this.labelAstroAvailability = labelAstroAvailability;
    }


}
