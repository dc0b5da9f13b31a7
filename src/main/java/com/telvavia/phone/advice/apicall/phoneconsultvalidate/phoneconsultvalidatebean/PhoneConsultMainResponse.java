/*
 * Gson model of the reply to a phone consultation validation. It holds a success flag plus an
 * estimate, an error object, the user's completeness data and two queued-estimate objects. Any of
 * these may be absent from the JSON and then stays null.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean.UserCompleteness;

public class PhoneConsultMainResponse {

    /**
     * Boxed Boolean, so a missing "Success" key reads as null, not false. Callers checking it must
     * handle null.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;

    public PhoneConsultMainResponse() {
    }

    @SerializedName("Estimate")
    @Expose
    private Estimate estimate;
    @SerializedName("Error")
    @Expose
    private PhoneConsultValidationError error;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;

    /**
     * The only accessor for ongoingQueuedEstimate. With no setter and no constructor parameter,
     * the field is filled only by Gson.
     */
    public OngoingQueuedEstimate getOngoingQueuedEstimate() {
        return ongoingQueuedEstimate;
    }

    @SerializedName("OngoingQueuedEstimate")
    @Expose
    private OngoingQueuedEstimate ongoingQueuedEstimate;

    /**
     * Sets every field except ongoingQueuedEstimate, which stays null on objects built this way.
     */
    public PhoneConsultMainResponse(Boolean success, Estimate estimate, PhoneConsultValidationError error, UserCompleteness userCompleteness, CallQueuedEstimate callQueuedEstimate) {
        this.success = success;
        this.estimate = estimate;
        this.error = error;
        this.userCompleteness = userCompleteness;
        this.callQueuedEstimate = callQueuedEstimate;
    }

    /**
     * The annotations apply to the field below despite the blank line, and they map it to the JSON
     * key "CallQueuedEstimate".
     */
    @SerializedName("CallQueuedEstimate")
    @Expose

    private CallQueuedEstimate callQueuedEstimate;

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

    public PhoneConsultValidationError getError() {
        return error;
    }

    public void setError(PhoneConsultValidationError error) {
        this.error = error;
    }

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public CallQueuedEstimate getCallQueuedEstimate() {
        return callQueuedEstimate;
    }

    public void setCallQueuedEstimate(CallQueuedEstimate callQueuedEstimate) {
        this.callQueuedEstimate = callQueuedEstimate;
    }

}
