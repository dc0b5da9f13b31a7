/*
 * Gson model of the call part of an active session: a call log id, which reads 0 when absent
 * because it is a primitive int, and three redial strings kept exactly as the server sends them.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

import com.google.gson.annotations.SerializedName;

public class ActiveCallSummary {

    @SerializedName("callLogId")
    int callLogId;

    @SerializedName("redialMessage")
    String redialMessage;
    @SerializedName("redialTalkTime")
    String redialTalkTime ;
    @SerializedName("redialTimeLeft")
    String redialTimeLeft;

    public int getCallLogId() {
        return callLogId;
    }

    public String getRedialMessage() {
        return redialMessage;
    }

    public String getRedialTalkTime() {
        return redialTalkTime;
    }

    public String getRedialTimeLeft() {
        return redialTimeLeft;
    }
}
