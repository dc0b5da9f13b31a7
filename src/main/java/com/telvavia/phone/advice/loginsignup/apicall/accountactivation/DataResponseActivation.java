/*
 * Gson model for the activation payload. @SerializedName maps its JSON keys to a token string, an
 * ErrorResponse, a loyalty popup flag and message, a success flag, and nested UserCompletenessData
 * and UserContextData objects. Every field is a reference type, so a key missing from the JSON
 * leaves its field null. Each getter returns the stored reference unchanged.
 */
package com.telvavia.phone.advice.loginsignup.apicall.accountactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponseActivation {

    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;
    @SerializedName("Error")
    @Expose
    private ErrorResponse error;
    /**
     * This is a boxed Boolean, so unboxing it into a boolean throws NullPointerException when the
     * key was absent.
     */
    @SerializedName("IsShowSignUpLoyaltyBonusPopup")
    @Expose
    private Boolean isShowSignUpLoyaltyBonusPopup;
    @SerializedName("SignUpLoyaltyBonusMessage")
    @Expose
    private String signUpLoyaltyBonusMessage;
    /**
     * Same null rule as the popup flag: test for null before using it in an if condition.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    /**
     * This nested object is filled using UserCompletenessData's own key mappings, so its fields
     * are null-checked separately from this object.
     */
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompletenessData userCompleteness;
    @SerializedName("UserContext")
    @Expose
    private UserContextData userContext;

    public String getBearerToken() {
        return bearerToken;
    }

    public ErrorResponse getError() {
        return error;
    }

    public Boolean getIsShowSignUpLoyaltyBonusPopup() {
        return isShowSignUpLoyaltyBonusPopup;
    }

    public String getSignUpLoyaltyBonusMessage() {
        return signUpLoyaltyBonusMessage;
    }

    public Boolean getSuccess() {
        return success;
    }

    public UserCompletenessData getUserCompleteness() {
        return userCompleteness;
    }

    public UserContextData getUserContext() {
        return userContext;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public void setIsShowSignUpLoyaltyBonusPopup(Boolean isShowSignUpLoyaltyBonusPopup) {
        this.isShowSignUpLoyaltyBonusPopup = isShowSignUpLoyaltyBonusPopup;
    }

    public void setSignUpLoyaltyBonusMessage(String signUpLoyaltyBonusMessage) {
        this.signUpLoyaltyBonusMessage = signUpLoyaltyBonusMessage;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUserCompleteness(UserCompletenessData userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public void setUserContext(UserContextData userContext) {
        this.userContext = userContext;
    }

}
