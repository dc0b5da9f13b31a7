/*
 * Holds one queue entry that Gson fills from the JSON keys named in the annotations. It has only
 * getters, so its values come only from parsing. A key missing from the JSON leaves the int fields
 * at 0, isEpass at false and the strings null.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary;

import com.google.gson.annotations.SerializedName;

public class UserAstroQueueSummaryItem {

    @SerializedName("callSessionId")
    private String callSessionId;
    @SerializedName("callStatusId")
    private int callStatusId;
    @SerializedName("consultationType")
    private String consultationType;
    /**
     * The JSON key isEpass maps to a field with the same name, which is read through isEpass().
     */
    @SerializedName("isEpass")
    private boolean isEpass;
    @SerializedName("queueNumber")
    private int queueNumber;
    @SerializedName("userLoginId")
    private int userLoginId;
    @SerializedName("userName")
    private String userName;

    public String getCallSessionId() {
        return callSessionId;
    }

    public int getCallStatusId() {
        return callStatusId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public boolean isEpass() {
        return isEpass;
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }
}
