/*
 * Holds the decoded login response. Gson fills each field from the JSON key named in its
 * @SerializedName, and any key missing from the body leaves its field null. The getters and
 * setters only read and write these fields, with no checks or conversion, so callers must test
 * each value for null before use.
 */
package com.telvavia.phone.advice.apicall.loginuser.loginbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginGetData {

    @Expose
    @SerializedName("BearerToken")
    private String bearerToken;
    @Expose
    @SerializedName("Error")
    private Error error;
    /**
     * Boolean wrapper, so a missing Success key reads as null rather than false.
     */
    @Expose
    @SerializedName("Success")
    private Boolean success;

    @Expose
    @SerializedName("UserCompleteness")
    private UserCompleteness userCompleteness;

    @Expose
    @SerializedName("UserContext")
    private UserContext userContext;

    public UserContext getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public Error getError() {
        return error;
    }

    public Boolean getSuccess() {
        return success;
    }

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }


}
