/*
 * Gson model for the data returned by consult validation. It carries a success flag, an error
 * object, pack and pass amounts, e-pass and loyalty quantities, and wallet and loyalty payability
 * flags. It also holds the astrologer's call state, three separate queue estimates and the user's
 * profile completeness. Each nested object is deserialized into its own model class and stays null
 * when its key is absent. Primitive boolean fields default to false when a key is missing, while
 * boxed Integer and Boolean fields default to null, so callers must null-check those before
 * unboxing.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dataresponse {

    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("AvailableLoyaltyPoint")
    @Expose
    private Integer availableLoyaltyPoint;
    @SerializedName("CallQueuedEstimate")
    @Expose
    private CallQueuedEstimate callQueuedEstimate;
    /**
     * Error and Success are independent keys; this class keeps both as sent and does not relate
     * one to the other.
     */
    @SerializedName("Error")
    @Expose
    private PhoneConsultValidationError error;
    @SerializedName("Estimate")
    @Expose
    private Estimate estimate;
    @SerializedName("ExpressQueuedEstimate")
    @Expose
    private ExpressQueuedEstimate expressQueuedEstimate;
    @SerializedName("HasAstrologerOptinEpass")
    @Expose
    private boolean hasAstrologerOptinEpass;
    @SerializedName("IsAstrologerOnCall")
    @Expose
    private boolean isAstrologerOnCall;
    @SerializedName("IsExpressQueueAvaillable")
    @Expose
    private boolean isExpressQueueAvaillable;
    /**
     * The explicit false matches the Java default; Gson builds the object through the implicit
     * no-arg constructor, so this initializer runs first and a present key then overwrites it.
     */
    @SerializedName("IsLoyaltyPayableAvailable")
    @Expose
    private boolean isLoyaltyPayableAvailable=false;
    @SerializedName("IsPassAvailable")
    @Expose
    private boolean isPassAvailable;
    /**
     * A boxed Integer despite the flag-style key, so it is null when absent and otherwise holds
     * whatever number the server sends.
     */
    @SerializedName("IsUserAvailableForEpassJoin")
    @Expose
    private Integer isUserAvailableForEpassJoin;
    @SerializedName("IsWalletPayableAvailable")
    @Expose
    private boolean isWalletPayableAvailable;
    /**
     * A boxed Boolean, unlike isWalletPayableAvailable above; its getter can return null, and
     * unboxing that in a condition throws NullPointerException.
     */
    @SerializedName("IsWalletPayableAvailableExludeCurrentEPass")
    @Expose
    private Boolean IsWalletPayableAvailableExludeCurrentEPass;
    @SerializedName("OngoingQueuedEstimate")
    @Expose
    private OngoingQueuedEstimate ongoingQueuedEstimate;
    /**
     * The amount and quantity fields are boxed Integer; a JSON number with a fraction, or one
     * beyond int range, makes Gson throw while deserializing.
     */
    @SerializedName("PackAmount")
    @Expose
    private Integer packAmount;
    @SerializedName("PassPrice")
    @Expose
    private Integer passPrice;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    /**
     * Required and current e-pass quantities are stored as separate values, and no comparison
     * between them happens here.
     */
    @SerializedName("RequiredEpassQuantity")
    @Expose
    private Integer requiredEpassQuantity;
    @SerializedName("RequiredLoyaltyPoint")
    @Expose
    private Integer requiredLoyaltyPoint;
    /**
     * Primitive, so a missing Success key reads as false, the same as an explicit failure.
     */
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;
    @SerializedName("UserCurrenrEpassQuantity")
    @Expose
    private Integer userCurrenrEpassQuantity;
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public Integer getAvailableLoyaltyPoint() {
        return availableLoyaltyPoint;
    }

    public void setAvailableLoyaltyPoint(Integer availableLoyaltyPoint) {
        this.availableLoyaltyPoint = availableLoyaltyPoint;
    }

    public CallQueuedEstimate getCallQueuedEstimate() {
        return callQueuedEstimate;
    }

    public void setCallQueuedEstimate(CallQueuedEstimate callQueuedEstimate) {
        this.callQueuedEstimate = callQueuedEstimate;
    }

    public PhoneConsultValidationError getError() {
        return error;
    }

    public void setError(PhoneConsultValidationError error) {
        this.error = error;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public ExpressQueuedEstimate getExpressQueuedEstimate() {
        return expressQueuedEstimate;
    }

    public void setExpressQueuedEstimate(ExpressQueuedEstimate expressQueuedEstimate) {
        this.expressQueuedEstimate = expressQueuedEstimate;
    }

    /**
     * Boolean getters use a get prefix plus the stored name; Gson ignores accessors and maps the
     * fields directly.
     */
    public boolean getHasAstrologerOptinEpass() {
        return hasAstrologerOptinEpass;
    }

    public void setHasAstrologerOptinEpass(boolean hasAstrologerOptinEpass) {
        this.hasAstrologerOptinEpass = hasAstrologerOptinEpass;
    }

    public boolean getIsAstrologerOnCall() {
        return isAstrologerOnCall;
    }

    public void setIsAstrologerOnCall(boolean isAstrologerOnCall) {
        this.isAstrologerOnCall = isAstrologerOnCall;
    }

    public boolean getIsExpressQueueAvaillable() {
        return isExpressQueueAvaillable;
    }

    public void setIsExpressQueueAvaillable(boolean isExpressQueueAvaillable) {
        this.isExpressQueueAvaillable = isExpressQueueAvaillable;
    }

    public boolean getIsLoyaltyPayableAvailable() {
        return isLoyaltyPayableAvailable;
    }
    public void setIsLoyaltyPayableAvailable(boolean isLoyaltyPayableAvailable) {
        this.isLoyaltyPayableAvailable = isLoyaltyPayableAvailable;
    }

    public boolean getIsPassAvailable() {
        return isPassAvailable;
    }

    public void setIsPassAvailable(boolean isPassAvailable) {
        this.isPassAvailable = isPassAvailable;
    }

    public Integer getIsUserAvailableForEpassJoin() {
        return isUserAvailableForEpassJoin;
    }

    public void setIsUserAvailableForEpassJoin(Integer isUserAvailableForEpassJoin) {
        this.isUserAvailableForEpassJoin = isUserAvailableForEpassJoin;
    }

    public boolean getIsWalletPayableAvailable() {
        return isWalletPayableAvailable;
    }

    public void setIsWalletPayableAvailable(boolean isWalletPayableAvailable) {
        this.isWalletPayableAvailable = isWalletPayableAvailable;
    }

    /**
     * Returns the boxed value as stored, so the result is null when the key was absent.
     */
    public Boolean getIsWalletPayableAvailableExludeCurrentEPass() {
        return IsWalletPayableAvailableExludeCurrentEPass;
    }

    public void setIsWalletPayableAvailableExludeCurrentEPass(Boolean IsWalletPayableAvailableExludeCurrentEPass) {
        this.IsWalletPayableAvailableExludeCurrentEPass = IsWalletPayableAvailableExludeCurrentEPass;
    }

    public OngoingQueuedEstimate getOngoingQueuedEstimate() {
        return ongoingQueuedEstimate;
    }

    public void setOngoingQueuedEstimate(OngoingQueuedEstimate ongoingQueuedEstimate) {
        this.ongoingQueuedEstimate = ongoingQueuedEstimate;
    }

    public Integer getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(Integer packAmount) {
        this.packAmount = packAmount;
    }

    public Integer getPassPrice() {
        return passPrice;
    }

    public void setPassPrice(Integer passPrice) {
        this.passPrice = passPrice;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public Integer getRequiredEpassQuantity() {
        return requiredEpassQuantity;
    }

    public void setRequiredEpassQuantity(Integer requiredEpassQuantity) {
        this.requiredEpassQuantity = requiredEpassQuantity;
    }

    public Integer getRequiredLoyaltyPoint() {
        return requiredLoyaltyPoint;
    }

    public void setRequiredLoyaltyPoint(Integer requiredLoyaltyPoint) {
        this.requiredLoyaltyPoint = requiredLoyaltyPoint;
    }

    /**
     * Returns false both when the server reported failure and when the key was missing; the two
     * cases cannot be told apart here.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Null when the UserCompleteness key is absent; its own flags are boxed and may also be null.
     */
    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public Integer getUserCurrenrEpassQuantity() {
        return userCurrenrEpassQuantity;
    }

    public void setUserCurrenrEpassQuantity(Integer userCurrenrEpassQuantity) {
        this.userCurrenrEpassQuantity = userCurrenrEpassQuantity;
    }

    /**
     * Null if no recharge pack id was sent.
     */
    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

}
