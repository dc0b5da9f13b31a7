/*
 * Carries one queue entry for a call consultation as Gson maps it from JSON, with getters and
 * setters and no logic of its own. Its fields match those of ExpressQueuedEstimate, and Datalist
 * holds one of each under separate JSON keys.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallQueuedEstimate {
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    /**
     * Boxed, so null means the key was absent rather than position zero. Check it before unboxing
     * to an int.
     */
    @SerializedName("QueueNumber")
    @Expose
    private Integer queueNumber;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * A nested object that Gson maps from the WaitTime JSON object. It is null when that key is
     * absent.
     */
    @SerializedName("WaitTime")
    @Expose
    private WaitTime waitTime;

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Integer getQueueNumber() {
        return queueNumber;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public WaitTime getWaitTime() {
        return waitTime;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setQueueNumber(Integer queueNumber) {
        this.queueNumber = queueNumber;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setWaitTime(WaitTime waitTime) {
        this.waitTime = waitTime;
    }
}
