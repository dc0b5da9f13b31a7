/*
 * Gson model of a group-channel message carrying an event type, a live status, the user's id and
 * name, and timing strings. It can be built through setters or filled from parsed JSON. callTime
 * and graceTime have only getters, so only deserialization sets them.
 */
package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMessageJsonModel {

    @Expose
    @SerializedName("eventType")
    private String eventType;

    /**
     * Primitive, so a key absent from incoming JSON reads as false.
     */
    @Expose
    @SerializedName("liveStatus")
    private boolean liveStatus;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("callTime")
    private String callTime;

    @Expose
    @SerializedName("graceTime")
    private String graceTime;

    public String getCallTime() {
        return callTime;
    }

    public String getEventType() {
        return eventType;
    }

    public String getGraceTime() {
        return graceTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLiveStatus() {
        return liveStatus;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setLiveStatus(boolean liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
