/*
 * Models the body of the OTP sign-in response for Gson. Each field is bound to a capitalized JSON
 * key by @SerializedName, and @Expose keeps it included when Gson is built to exclude unannotated
 * fields. All fields are reference types, so a key the server omits stays null instead of taking a
 * default.
 */
package com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInData {
    /**
     * Boxed Boolean: unboxing a missing Success value throws NullPointerException, so check it for
     * null first.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Error")
    @Expose
    private SigninOtpError error;
    @SerializedName("UserContext")
    @Expose
    private UserContext userContext;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;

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

    public UserContext getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }
}
