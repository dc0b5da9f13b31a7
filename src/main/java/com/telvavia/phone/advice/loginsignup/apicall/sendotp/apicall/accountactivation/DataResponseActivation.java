/*
 * Gson model for the data part of an activation response: a success flag, an error object, user
 * context, profile completeness, a bearer token, and a sign-up bonus popup flag with its message.
 * Each field maps to the capitalised JSON key in its @SerializedName and is reached through plain
 * getters and setters.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.accountactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.loginsignup.apicall.accountactivation.ErrorResponse;
import com.telvavia.phone.advice.loginsignup.apicall.accountactivation.UserContextData;

public class DataResponseActivation {
    /**
     * A boxed Boolean rather than boolean, so a response without this key leaves null here;
     * callers must check for null before unboxing.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Error")
    @Expose
    private ErrorResponse error;
    @SerializedName("UserContext")
    @Expose
    private UserContextData userContext;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompletenessData userCompleteness;
    /**
     * Holds the token string as received; nothing here checks or trims it.
     */
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;
    /**
     * The popup flag and its message are separate keys, so either may arrive without the other,
     * and the flag is null when absent.
     */
    @SerializedName("IsShowSignUpLoyaltyBonusPopup")
    @Expose
    private Boolean isShowSignUpLoyaltyBonusPopup;
    @SerializedName("SignUpLoyaltyBonusMessage")
    @Expose
    private String signUpLoyaltyBonusMessage;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public UserContextData getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContextData userContext) {
        this.userContext = userContext;
    }

    public UserCompletenessData getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompletenessData userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public Boolean getIsShowSignUpLoyaltyBonusPopup() {
        return isShowSignUpLoyaltyBonusPopup;
    }

    public void setIsShowSignUpLoyaltyBonusPopup(Boolean isShowSignUpLoyaltyBonusPopup) {
        this.isShowSignUpLoyaltyBonusPopup = isShowSignUpLoyaltyBonusPopup;
    }

    public String getSignUpLoyaltyBonusMessage() {
        return signUpLoyaltyBonusMessage;
    }

    public void setSignUpLoyaltyBonusMessage(String signUpLoyaltyBonusMessage) {
        this.signUpLoyaltyBonusMessage = signUpLoyaltyBonusMessage;
    }
}
