/*
 * Gson binding for a JSON object with the keys UserCompleteness, Success, Estimate and Error, each
 * mapped to a field with a plain getter and setter. A key missing from the JSON leaves its field
 * null, so getSuccess can return null rather than false.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainData {
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Estimate")
    @Expose
    private Estimate estimate;
    @SerializedName("Error")
    @Expose
    private PvError error;

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public PvError getError() {
        return error;
    }

    public void setError(PvError error) {
        this.error = error;
    }

}
