/*
 * Gson model for the estimate under the "OngoingQueuedEstimate" key. It holds the astrologer and
 * user ids, name, image, queue number and a nested WaitTime, but it has no consultation type,
 * unlike the other two estimate classes.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OngoingQueuedEstimate  {

    /**
     * The numeric fields are boxed Integer, so each is null when its key is missing or null in the
     * JSON.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("QueueNumber")
    @Expose
    private Integer queueNumber;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * Null if no WaitTime object is sent; otherwise Gson builds it from the nested JSON object.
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
