/*
 * Carries one express-queue entry as Gson maps it from JSON, with getters and setters only. It has
 * the same fields and types as CallQueuedEstimate in a separate class, so a change to that shared
 * JSON shape needs to be made in both.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressQueuedEstimate {
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    /**
     * Boxed, so it is null when the key is absent; check it before unboxing to an int.
     */
    @SerializedName("QueueNumber")
    @Expose
    private Integer queueNumber;
    /**
     * Uses the same WaitTime type as CallQueuedEstimate and is null when the key is missing.
     */
    @SerializedName("WaitTime")
    @Expose
    private WaitTime waitTime;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;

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
