/*
 * Gson model for the data part of a sign-up response, mapped by the exact JSON key names in the
 * SerializedName annotations. It carries the bearer token, an error object, a loyalty-bonus popup
 * flag and message, a success flag, profile completeness and the user context. All flags are
 * Boolean wrappers, so a missing key leaves them null.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data
{
    /**
     * Renaming a SerializedName value changes which JSON key fills the field; the Java field name
     * does not matter to Gson here.
     */
    @Expose
    @SerializedName("BearerToken")
    private String bearerToken;
    @Expose @SerializedName("Error")
    private ErrorSignUp error;
    @Expose @SerializedName("IsShowSignUpLoyaltyBonusPopup")
    private Boolean isShowSignUpLoyaltyBonusPopup;
    @Expose @SerializedName("SignUpLoyaltyBonusMessage")
    private String signUpLoyaltyBonusMessage;
    /**
     * Null when the response omits "Success", so callers must null-check it before unboxing to
     * boolean.
     */
    @Expose @SerializedName("Success")
    private Boolean success;
    @Expose @SerializedName("UserCompleteness")
    private UserCompleteness userCompleteness;
    @Expose @SerializedName("UserContext")
    private UserContext userContext;

    public String getBearerToken() {
        return bearerToken;
    }

    public ErrorSignUp getError() {
        return error;
    }

    /**
     * The getter and setter for the popup flag drop the "is" prefix of the field, but the JSON key
     * stays "IsShowSignUpLoyaltyBonusPopup".
     */
    public Boolean getShowSignUpLoyaltyBonusPopup() {
        return isShowSignUpLoyaltyBonusPopup;
    }

    public String getSignUpLoyaltyBonusMessage() {
        return signUpLoyaltyBonusMessage;
    }

    public Boolean getSuccess() {
        return success;
    }

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public void setError(ErrorSignUp error) {
        this.error = error;
    }

    public void setShowSignUpLoyaltyBonusPopup(Boolean showSignUpLoyaltyBonusPopup) {
        isShowSignUpLoyaltyBonusPopup = showSignUpLoyaltyBonusPopup;
    }

    public void setSignUpLoyaltyBonusMessage(String signUpLoyaltyBonusMessage) {
        this.signUpLoyaltyBonusMessage = signUpLoyaltyBonusMessage;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }
}
