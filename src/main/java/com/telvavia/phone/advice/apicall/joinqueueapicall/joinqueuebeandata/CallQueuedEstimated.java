/*
 * Holds the queue-estimate entry that JoinQueueData carries under the CallQueuedEstimated key.
 * Gson fills it from the JSON keys named in each @SerializedName, such as AstrologerLoginId and
 * WaitTime. @Expose marks every field, so a Gson instance that includes only exposed fields still
 * reads all of them. Numbers are boxed Integers, so a key missing from the JSON leaves null rather
 * than zero, and callers that unbox them must check first.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallQueuedEstimated {
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("QueueNumber")
    @Expose
    private Integer queueNumber;
    /**
     * The wait time stays the server's string, and nothing here parses it into a duration.
     */
    @SerializedName("WaitTime")
    @Expose
    private String waitTime;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * The consultation type is kept as the raw string sent by the server.
     */
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public Integer getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(Integer queueNumber) {
        this.queueNumber = queueNumber;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }
}
