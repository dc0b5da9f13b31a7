/*
 * Describes one entry in a queue listing as parsed from JSON by Gson: the user, the linked login
 * id, the queue type, a wait time kept as text, and whether an express pass is on offer. It is a
 * plain bean with no parceling, so it is read from the response and then accessed through its
 * getters.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserListInQueue  {

    /**
     * A Boolean wrapper stays null when the key is absent, so unboxing the getter's result into a
     * primitive boolean would throw a NullPointerException.
     */
    @SerializedName("IsExpressPassAvailable")
    @Expose
    private Boolean isExpressPassAvailable;
    @SerializedName("QueueType")
    @Expose
    private String queueType;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Stored as the raw string from the JSON key WaitTime, with no parsing into minutes here.
     */
    @SerializedName("WaitTime")
    @Expose
    private String waitTime;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;

    /**
     * No args constructor for use in serialization
     *
     */
    public UserListInQueue() {
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public Boolean getIsExpressPassAvailable() {
        return isExpressPassAvailable;
    }

    public void setIsExpressPassAvailable(Boolean isExpressPassAvailable) {
        this.isExpressPassAvailable = isExpressPassAvailable;
    }

    public String getQueueType() {
        return queueType;
    }

    public void setQueueType(String queueType) {
        this.queueType = queueType;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }
}
