/*
 * One queue entry of a queue summary as Gson maps it: the astrologer, the call session, the queue
 * position and status, charges, and the cancel, pause, reactivate and e-pass flags. Each field
 * binds to the JSON key in its @SerializedName, not to its own name, and a key missing from the
 * reply leaves null, false or 0.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary;

import com.google.gson.annotations.SerializedName;

public class ResponseItem {

    /**
     * The JSON key has an "is" prefix that the field and getter drop; if the key is renamed the
     * binding fails without error and the field stays false.
     */
    @SerializedName("isAllowCancel")
    private boolean allowCancel;

    @SerializedName("isAllowPause")
    private boolean allowPause;

    @SerializedName("isAllowReactivate")
    private boolean allowReactivate;

    @SerializedName("astroStatus")
    private String astroStatus;

    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("astrologerName")
    private String astrologerName;

    /**
     * Parsed as a double with no currency of its own; pair it with currency when showing it.
     */
    @SerializedName("callCharge")
    private double callCharge;

    @SerializedName("callSessionId")
    private int callSessionId;

    @SerializedName("consultationType")
    private String consultationType;

    @SerializedName("currency")
    private String currency;

    @SerializedName("isEpass")
    private boolean epass;

    @SerializedName("isEpassUpgradeble")
    private boolean epassUpgradeble;

    @SerializedName("profileImage")
    private String profileImage;

    @SerializedName("queueNumber")
    private int queueNumber;

    /**
     * Status comes both as text and as a numeric id under separate keys, and nothing here checks
     * that the two agree.
     */
    @SerializedName("queueStatus")
    private String queueStatus;

    @SerializedName("queueStatusId")
    private int queueStatusId;

    @SerializedName("queueStatusMessage")
    private String queueStatusMessage;

    /**
     * The lower and upper wait bounds are independent ints; nothing here keeps lower below upper.
     */
    @SerializedName("waitTimeLowerLimit")
    private int waitTimeLowerLimit;

    @SerializedName("waitTimeUpperLimit")
    private int waitTimeUpperLimit;

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public boolean isAllowPause() {
        return allowPause;
    }

    public boolean isAllowReactivate() {
        return allowReactivate;
    }

    public String getAstroStatus() {
        return astroStatus;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public double getCallCharge() {
        return callCharge;
    }

    public int getCallSessionId() {
        return callSessionId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isEpass() {
        return epass;
    }

    public boolean isEpassUpgradeble() {
        return epassUpgradeble;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    public String getQueueStatus() {
        return queueStatus;
    }

    public int getQueueStatusId() {
        return queueStatusId;
    }

    public String getQueueStatusMessage() {
        return queueStatusMessage;
    }

    public int getWaitTimeLowerLimit() {
        return waitTimeLowerLimit;
    }

    public int getWaitTimeUpperLimit() {
        return waitTimeUpperLimit;
    }
}
