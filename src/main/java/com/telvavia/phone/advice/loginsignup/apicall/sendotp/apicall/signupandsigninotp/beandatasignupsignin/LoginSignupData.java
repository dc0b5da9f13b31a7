/*
 * Holds the parsed body of the sign-up and sign-in reply, which Gson fills from JSON keys such as
 * Success, Error, UserContext and BearerToken. Each field is read and written only through its
 * plain getter and setter. The nested objects map into SigninOtpError, UserContextData and
 * UserCompletenessData, so a single parse yields the whole tree of objects.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.SigninOtpError;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.UserContextData;

public class LoginSignupData {
    /**
     * This is a boxed Boolean, so an absent Success key leaves it null rather than false, and
     * callers must check for null before unboxing.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    /**
     * This stays null when the reply carries no Error key.
     */
    @SerializedName("Error")
    @Expose
    private SigninOtpError error;
    @SerializedName("UserContext")
    @Expose
    private UserContextData userContext;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompletenessData userCompleteness;
    /**
     * The token is kept exactly as it arrives, and no prefix or format check is done here.
     */
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;

    /**
     * As with success, a missing key leaves this null, so its getter can return null as well as
     * true or false.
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

    public SigninOtpError getError() {
        return error;
    }

    public void setError(SigninOtpError error) {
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
