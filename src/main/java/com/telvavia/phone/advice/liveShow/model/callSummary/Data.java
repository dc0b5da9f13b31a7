/*
 * Holds the summary of a call session, mapped by Gson from JSON. It covers duration, charge and
 * currency, server and progress times, grace and maximum time, the user, queue entries and offer
 * flags. Most fields carry @Expose, but offerForRepeat, repeatUserCharge, CallTypeID and
 * yogiLiveGiftEligiblity do not. A Gson that excludes fields without @Expose leaves those four
 * null. Two getters change what they return: getCallTypeID turns null into 1, and freeFiveActive
 * starts as false.
 */
package com.telvavia.phone.advice.liveShow.model.callSummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.liveShow.model.MainQueueListData;
import com.telvavia.phone.advice.liveShow.model.YogiLiveGiftEligiblity;

import java.util.List;

public class Data {

    @Expose
    @SerializedName("SessionId")
    private int sessionId;

    /**
     * The capital letter in the field name has no effect on parsing, since SerializedName sets the
     * key.
     */
    @Expose
    @SerializedName("CallDuration")
    private String CallDuration;


    @Expose
    @SerializedName("CallCharge")
    private double CallCharge;

    @Expose
    @SerializedName("ServerTime")
    private String serverTime;

    @Expose
    @SerializedName("CallProgressTime")
    private String callProgressTime;

    /**
     * Primitive, so an absent key reads as false; setOffline can change it after parsing.
     */
    @Expose
    @SerializedName("IsOffline")
    private boolean IsOffline;

    @Expose
    @SerializedName("GraceTime")
    private String graceTime;

    @Expose
    @SerializedName("MaxDuration")
    private String maxDuration;

    @Expose
    @SerializedName("CallChargesCurrency")
    private String callChargesCurrency;
    /**
     * Package-private rather than private, so classes in this package can read or write it
     * directly without the getter.
     */
    @Expose
    @SerializedName("UserName")
    String userName;
    @Expose
    @SerializedName("UserLoginId")
    int userLoginId;
    /**
     * Null when the key is absent. An empty JSON array gives an empty list instead, so callers
     * must handle both cases.
     */
    @Expose
    @SerializedName("QueueDetailsSummary")
    private List<MainQueueListData> queueDetailsSummary;

    @SerializedName("IsOfferForRepeat")
    private Boolean offerForRepeat;

    @Expose
    @SerializedName("ShowCutPriceToUser")
    private boolean showCutPriceUser;

    @Expose
    @SerializedName("ShowCtaToUser")
    private boolean showCtaUser;

    /**
     * Primitive double here, unlike the nullable Double of the same key in CallInitDataResponse,
     * so an absent key reads as 0.0, not null.
     */
    @Expose
    @SerializedName("NewUserCharge")
    private double newUSerCharge;

    @SerializedName("RepeatUserCharge")
    private Double repeatUserCharge;

    @SerializedName("CallTypeId")
    private Integer CallTypeID;

    @SerializedName("YogiLiveGiftEligiblity")
    private YogiLiveGiftEligiblity yogiLiveGiftEligiblity;

    /**
     * The initial false holds only when the key is absent, so callers see false rather than null.
     * An explicit JSON null still sets the boxed field to null.
     */
    @Expose
    @SerializedName("IsFreeFiveActive")
    private Boolean freeFiveActive = false;

    public Boolean getFreeFiveActive() {
        return freeFiveActive;
    }

    public void setFreeFiveActive(Boolean freeFiveActive) {
        this.freeFiveActive = freeFiveActive;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getCallDuration() {
        return CallDuration;
    }

    public double getCallCharge() {
        return CallCharge;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getCallProgressTime() {
        return callProgressTime;
    }

    public boolean isOffline() {
        return IsOffline;
    }

    public void setOffline(boolean offline) {
        IsOffline = offline;
    }

    public String getGraceTime() {
        return graceTime;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public String getCallChargesCurrency() {
        return callChargesCurrency;
    }

    public List<MainQueueListData> getQueueDetailsSummary() {
        return queueDetailsSummary;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    public Boolean getOfferForRepeat() {
        return offerForRepeat;
    }

    public boolean isShowCutPriceUser() {
        return showCutPriceUser;
    }

    public boolean isShowCtaUser() {
        return showCtaUser;
    }

    public double getNewUSerCharge() {
        return newUSerCharge;
    }

    public Double getRepeatUserCharge() {
        return repeatUserCharge;
    }

    /**
     * Falls back to 1 whenever the field is null. For example, no "CallTypeId" key gives 1,
     * "CallTypeId": 3 gives 3, and setCallTypeID(null) also gives 1.
     */
    public Integer getCallTypeID() {
        if(CallTypeID != null)
            return CallTypeID;
        else
            return 1;
    }

    public void setCallTypeID(Integer callTypeID) {
        CallTypeID = callTypeID;
    }

    public YogiLiveGiftEligiblity getYogiLiveGiftEligiblity() {
        return yogiLiveGiftEligiblity;
    }

    public void setYogiLiveGiftEligiblity(YogiLiveGiftEligiblity yogiLiveGiftEligiblity) {
        this.yogiLiveGiftEligiblity = yogiLiveGiftEligiblity;
    }
}
