/*
 * Holds the ten text values sent under the label keys of the response, each a plain String with a
 * getter and setter. JoinQueueValidationSummary carries one instance. Any key missing from the
 * JSON leaves its field null, so test for null before showing these texts.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Labels implements Serializable {

    /**
     * Keys must match exactly, including case, for Gson to fill these fields.
     */
    @SerializedName("labelAstroOffline")
    @Expose
    private String labelAstroOffline;
    @SerializedName("labelAstroOnline")
    @Expose
    private String labelAstroOnline;
    @SerializedName("labelBalance")
    @Expose
    private String labelBalance;
    /**
     * The field is named with a capital L, but Gson reads it from the lowercase key
     * labelEpassInfo. Renaming the field does not change parsing, while changing the annotation
     * does.
     */
    @SerializedName("labelEpassInfo")
    @Expose
    private String LabelEpassInfo;
    @SerializedName("labelExpressQueue")
    @Expose
    private String labelExpressQueue;
    @SerializedName("labelJoinQueue")
    @Expose
    private String labelJoinQueue;
    @SerializedName("labelNormalQueue")
    @Expose
    private String labelNormalQueue;
    @SerializedName("labelQueueNumber")
    @Expose
    private String labelQueueNumber;
    @SerializedName("labelTalkTime")
    @Expose
    private String labelTalkTime;
    /**
     * The last of the ten; like the others it stays null when the response omits it.
     */
    @SerializedName("labelWaitTime")
    @Expose
    private String labelWaitTime;

    public String getLabelAstroOffline() {
        return labelAstroOffline;
    }

    public String getLabelAstroOnline() {
        return labelAstroOnline;
    }

    public String getLabelBalance() {
        return labelBalance;
    }

    /**
     * Reads LabelEpassInfo, the only field here whose Java name differs in case from its key.
     */
    public String getLabelEpassInfo() {
        return LabelEpassInfo;
    }

    public String getLabelExpressQueue() {
        return labelExpressQueue;
    }

    public String getLabelJoinQueue() {
        return labelJoinQueue;
    }

    public String getLabelNormalQueue() {
        return labelNormalQueue;
    }

    public String getLabelQueueNumber() {
        return labelQueueNumber;
    }

    public String getLabelTalkTime() {
        return labelTalkTime;
    }

    public String getLabelWaitTime() {
        return labelWaitTime;
    }

    public void setLabelAstroOffline(String labelAstroOffline) {
        this.labelAstroOffline = labelAstroOffline;
    }

    public void setLabelAstroOnline(String labelAstroOnline) {
        this.labelAstroOnline = labelAstroOnline;
    }

    public void setLabelBalance(String labelBalance) {
        this.labelBalance = labelBalance;
    }

    /**
     * Assigns without this., which works because the parameter name differs in case from the field
     * LabelEpassInfo.
     */
    public void setLabelEpassInfo(String labelEpassInfo) {
        LabelEpassInfo = labelEpassInfo;
    }

    public void setLabelExpressQueue(String labelExpressQueue) {
        this.labelExpressQueue = labelExpressQueue;
    }

    public void setLabelJoinQueue(String labelJoinQueue) {
        this.labelJoinQueue = labelJoinQueue;
    }

    public void setLabelNormalQueue(String labelNormalQueue) {
        this.labelNormalQueue = labelNormalQueue;
    }

    public void setLabelQueueNumber(String labelQueueNumber) {
        this.labelQueueNumber = labelQueueNumber;
    }

    public void setLabelTalkTime(String labelTalkTime) {
        this.labelTalkTime = labelTalkTime;
    }

    public void setLabelWaitTime(String labelWaitTime) {
        this.labelWaitTime = labelWaitTime;
    }
}
