/*
 * Models the sign-up response data for Gson, with the same five keys as the OTP sign-in response,
 * but typed with this package's ErrorSignUp, UserContext and UserCompleteness. Each field is bound
 * to its capitalized JSON key and marked @Expose. All are reference types, so omitted keys stay
 * null.
 */
package com.telvavia.phone.advice.apicall.signUp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Error")
    @Expose
    private ErrorSignUp error;
    @SerializedName("UserContext")
    @Expose
    private UserContext userContext;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;
    /**
     * BearerToken arrives as a plain string. A missing key leaves it null, so check it before use.
     */
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ErrorSignUp getError() {
        return error;
    }

    public void setError(ErrorSignUp error) {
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
