/*
 * Gson model holding a bearer token, an error object, a success flag, profile-completeness flags
 * and a user context. Each field is filled from the JSON key named in its @SerializedName, and the
 * plain getters and setters only read and write the fields.
 */
package com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompletenessV4;

public class PatchDetail {

    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;
    @SerializedName("Error")
    @Expose
    private Error error;
    /**
     * A boxed Boolean stays null when the key is missing from the JSON, so unboxing it without a
     * check can throw.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    /**
     * Typed with UserCompletenessV4 from the payment module, not with this package's
     * UserCompleteness class, so Gson fills that type here.
     */
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompletenessV4 userCompleteness;
    @SerializedName("UserContext")
    @Expose
    private UserContext userContext;

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public UserCompletenessV4 getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompletenessV4 userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

}
