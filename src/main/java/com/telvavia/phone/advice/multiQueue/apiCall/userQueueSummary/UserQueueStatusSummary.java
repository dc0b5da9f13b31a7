/*
 * Carries the status of one queued call as Gson parses it: the astrologer and user ids, the call
 * session and status ids, permission flags, wait-time bounds and text, and charge details. Every
 * field is read through a getter. Only strWaitTimeRange also has a setter, so callers can replace
 * the parsed wait-time text after deserialization.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary;

import com.google.gson.annotations.SerializedName;

public class UserQueueStatusSummary {
    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("astrologerName")
    private String astrologerName;
    @SerializedName("callSessionId")
    private int callSessionId;
    @SerializedName("callStatusId")
    private int callStatusId;
    /**
     * These two flags are boxed Booleans, unlike the primitive flags below. An absent
     * isAllowedCancel or isAllowedPaused key leaves null, getAllowedCancel and getAllowedPaused
     * return that null, and unboxing it throws.
     */
    @SerializedName("isAllowedCancel")
    private Boolean isAllowedCancel;
    @SerializedName("isAllowedPaused")
    private Boolean isAllowedPaused;
    @SerializedName("consultationType")
    private String consultationType;
    /**
     * The JSON key isEpass maps to a field named epass, which is read through isEpass().
     * isEpassUpgradeble keeps the key's spelling for both its field and its getter.
     */
    @SerializedName("isEpass")
    private boolean epass;
    @SerializedName("isEpassUpgradeble")
    private boolean isEpassUpgradeble;
    @SerializedName("queueStatusMessage")
    private String queueStatusMessage;
    @SerializedName("queueNumber")
    private int queueNumber;
    @SerializedName("strWaitTimeRange")
    private String strWaitTimeRange;
    @SerializedName("waitTimeLowerLimit")
    private int waitTimeLowerLimit;
    @SerializedName("waitTimeUpperLimit")
    private int waitTimeUpperLimit;
    @SerializedName("userLoginId")
    private int userLoginId;
    /**
     * The charge is parsed as a double with a separate currency string. maxDuration stays a
     * String, so no unit or number is applied to it here.
     */
    @SerializedName("callCharge")
    private double callCharge;
    @SerializedName("currency")
    private String currency;
    @SerializedName("maxDuration")
    private String maxDuration;

    public Boolean getAllowedCancel() {
        return isAllowedCancel;
    }

    public Boolean getAllowedPaused() {
        return isAllowedPaused;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public int getCallSessionId() {
        return callSessionId;
    }

    public int getCallStatusId() {
        return callStatusId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public boolean isEpass() {
        return epass;
    }

    public boolean isEpassUpgradeble() {
        return isEpassUpgradeble;
    }

    public String getQueueStatusMessage() {
        return queueStatusMessage;
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    public String getStrWaitTimeRange() {
        return strWaitTimeRange;
    }

    public int getWaitTimeLowerLimit() {
        return waitTimeLowerLimit;
    }

    public int getWaitTimeUpperLimit() {
        return waitTimeUpperLimit;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public double getCallCharge() {
        return callCharge;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    /**
     * This is the only mutator. It overwrites the parsed wait-time text and leaves
     * waitTimeLowerLimit and waitTimeUpperLimit unchanged.
     */
    public void setStrWaitTimeRange(String strWaitTimeRange) {
        this.strWaitTimeRange = strWaitTimeRange;
    }
}
