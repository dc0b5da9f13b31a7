/*
 * Gson model for a redial response, holding the astrologer and user ids and names, the call log
 * and session ids, and the redial message, talk time and waiting time as strings. Each field maps
 * to the JSON key named in its SerializedName annotation, so renaming a Java field does not change
 * the wire format. Implementing Serializable lets an instance be put into an Intent or Bundle
 * extra.
 */
package com.telvavia.phone.advice.multiQueue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultiQueueRedialResponse implements Serializable {

    /**
     * The login ids are boxed Integer, so a key missing from the JSON leaves them null, unlike the
     * int fields, which stay 0.
     */
    @SerializedName("AstrologerLoginId")
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    private String astrologerName;
    @SerializedName("AstrologerProfile")
    private String astrologerProfile;
    @SerializedName("CallLogId")
    private int callLogId;
    @SerializedName("CallSessionId")
    private int callSessionId;
    @SerializedName("RedialMessage")
    private String redialMessage;
    /**
     * Talk and waiting times arrive as strings and are returned unparsed.
     */
    @SerializedName("RedialTalkTime")
    private String redialTalkTime;
    @SerializedName("RedialWaitingTime")
    private String redialWaitingTime;
    @SerializedName("UserLoginId")
    private Integer userLoginId;
    @SerializedName("UserName")
    private String userName;


    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getAstrologerProfile() {
        return astrologerProfile;
    }

    public int getCallLogId() {
        return callLogId;
    }

    public int getCallSessionId() {
        return callSessionId;
    }

    public String getRedialMessage() {
        return redialMessage;
    }

    public String getRedialTalkTime() {
        return redialTalkTime;
    }

    public String getRedialWaitingTime() {
        return redialWaitingTime;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Gson fills the fields directly by reflection, so these setters are not needed for parsing.
     */
    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setAstrologerProfile(String astrologerProfile) {
        this.astrologerProfile = astrologerProfile;
    }

    public void setCallLogId(int callLogId) {
        this.callLogId = callLogId;
    }

    public void setCallSessionId(int callSessionId) {
        this.callSessionId = callSessionId;
    }

    public void setRedialMessage(String redialMessage) {
        this.redialMessage = redialMessage;
    }

    public void setRedialTalkTime(String redialTalkTime) {
        this.redialTalkTime = redialTalkTime;
    }

    public void setRedialWaitingTime(String redialWaitingTime) {
        this.redialWaitingTime = redialWaitingTime;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
