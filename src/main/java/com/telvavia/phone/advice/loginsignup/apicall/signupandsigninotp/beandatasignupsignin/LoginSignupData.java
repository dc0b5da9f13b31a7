/*
 * Holds one parsed reply of the OTP sign-up or sign-in call. Gson fills each field from the JSON
 * key named in its @SerializedName, and the two object-valued keys become UserContextData and
 * UserCompletenessData. Every field is a boxed or reference type, so a key missing from the reply
 * leaves its getter returning null. Callers that unbox success or the popup flag into boolean must
 * check for null first.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.SigninOtpError;

public class LoginSignupData {

    /**
     * Read under the key Error into the SigninOtpError type from the sign-in-with-OTP API package,
     * so this reply reuses that package's error type rather than one of its own.
     */
    @SerializedName("Error")
    @Expose
    private SigninOtpError error;
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("UserContext")
    @Expose
    private UserContextData userContext;
    /**
     * Kept as the raw string from the reply; nothing here adds a prefix or checks its format.
     */
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompletenessData userCompleteness;
    /**
     * The popup flag and SignUpLoyaltyBonusMessage below are read from separate keys, so either
     * one may be set while the other stays null.
     */
    @SerializedName("IsShowSignUpLoyaltyBonusPopup")
    @Expose
    private Boolean isShowSignUpLoyaltyBonusPopup;
    @SerializedName("SignUpLoyaltyBonusMessage")
    @Expose
    private String signUpLoyaltyBonusMessage;

    public SigninOtpError getError() {
        return error;
    }

    public void setError(SigninOtpError error) {
        this.error = error;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public UserContextData getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContextData userContext) {
        this.userContext = userContext;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public UserCompletenessData getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompletenessData userCompleteness) {
        this.userCompleteness = userCompleteness;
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
