/*
 * Holds one queue-estimate record as Gson fills it from a JSON object. Each field takes the key
 * named in its @SerializedName, and @Expose marks it for Gson builders that handle only annotated
 * fields. The class does no checking or conversion, so every value is exactly what the response
 * carried, and any field whose key is absent stays null.
 */
package com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.WaitTime;

public class QueueEstimateData {
    /**
     * The boxed Integer ids are null when their key is absent. Compare them with equals, since ==
     * on boxed values outside the small cached range compares references.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("CallStatus")
    @Expose
    private String callStatus;
    @SerializedName("CallStatusMessage")
    @Expose
    private String callStatusMessage;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    /**
     * QueueNumber is kept as a String, so callers that need it as a number must parse it and
     * handle text that is not numeric.
     */
    @SerializedName("QueueNumber")
    @Expose
    private String queueNumber;
    @SerializedName("QueueNumberMessage")
    @Expose
    private String queueNumberMessage;
    /**
     * The JSON key IsUserAccept is stored as userAccepted. Being a boxed Boolean, it is null
     * rather than false when the key is missing, so unboxing it directly can throw.
     */
    @SerializedName("IsUserAccept")
    @Expose
    private Boolean userAccepted;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * Reuses the WaitTime type from the phoneconsultvalidatebean package, so both responses share
     * one parsed wait-time shape.
     */
    @SerializedName("WaitTime")
    @Expose
    private WaitTime waitTime;

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallStatusMessage() {
        return callStatusMessage;
    }

    public void setCallStatusMessage(String callStatusMessage) {
        this.callStatusMessage = callStatusMessage;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public String getQueueNumberMessage() {
        return queueNumberMessage;
    }

    public void setQueueNumberMessage(String queueNumberMessage) {
        this.queueNumberMessage = queueNumberMessage;
    }

    public Boolean getUserAccepted() {
        return userAccepted;
    }

    public void setUserAccepted(Boolean userAccepted) {
        this.userAccepted = userAccepted;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public WaitTime getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(WaitTime waitTime) {
        this.waitTime = waitTime;
    }

}
