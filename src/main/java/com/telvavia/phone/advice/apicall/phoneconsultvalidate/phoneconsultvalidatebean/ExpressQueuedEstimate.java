/*
 * Gson model for the express queue estimate under the "ExpressQueuedEstimate" key. It has the same
 * keys as CallQueuedEstimate: astrologer and user ids, name, consultation type, image, queue
 * number and a nested WaitTime.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressQueuedEstimate {

    /**
     * Unlike CallQueuedEstimate, the numeric fields are boxed Integer, so a missing key gives null
     * and callers must check before unboxing.
     */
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
     * The queue number is stored exactly as the server sends it; nothing here validates or orders
     * it.
     */
    @SerializedName("QueueNumber")
    @Expose
    private Integer queueNumber;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * Stays null when the WaitTime key is absent.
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

    public Integer getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(Integer queueNumber) {
        this.queueNumber = queueNumber;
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
