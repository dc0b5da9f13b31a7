/*
 * Collects what the join-queue validation response returns about one user and one astrologer: ids,
 * name and image, epass counts, the charge, display labels, wallet and loyalty summaries, and the
 * express, normal and offline queue summaries. Gson fills it through the @SerializedName keys, so
 * the Java field names, whatever their case, do not affect parsing. Primitive fields fall back to
 * 0 or false when a key is missing, while object fields stay null. Some fields, such as the
 * consultation charge and the phone number, have getters but no setters and get values only from
 * deserialization.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JoinQueueValidationSummary implements Serializable {

    /**
     * This field is a primitive int, yet getAstroEpassRequired returns Integer and
     * setAstroEpassRequired takes one. Passing null to the setter throws NullPointerException on
     * unboxing.
     */
    @Expose
    @SerializedName("astroEpassRequired")
    private int astroEpassRequired;

    @Expose
    @SerializedName("astroProfileImage")
    private String astroProfileImage;

    @Expose
    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;

    @Expose
    @SerializedName("astrologerName")
    private String astrologerName;
    @Expose
    @SerializedName("consultationCharge")
    private ConsultationCharge consultationCharge;
    @Expose
    @SerializedName("epassRequiredInfo")
    private String epassRequiredInfo;
    /**
     * Same Integer-over-int pairing as astroEpassRequired: setExtraEpassRequired(null) throws when
     * the value is unboxed.
     */
    @Expose
    @SerializedName("extraEpassRequired")
    private int extraEpassRequired;
    @Expose
    @SerializedName("isExpressQueueAvailable")
    private boolean isExpressQueueAvailable;
    @Expose
    @SerializedName("isExpressQueueFull")
    private boolean isExpressQueueFull;
    @Expose
    @SerializedName("labels")
    private Labels labels;
    @Expose
    @SerializedName("reduceTime")
    private int reduceTime;
    @Expose
    @SerializedName("userExpressQueueSummary")
    private UserExpressSummaryResponse userExpressQueueSummary;
    @Expose
    @SerializedName("userLoginId")
    private int userLoginId;
    @Expose
    @SerializedName("userLoyaltySummary")
    private UserLoyaltySummaryResponse userLoyaltySummary;
    @Expose
    @SerializedName("userNormalQueueSummary")
    private UserNormalQueueSummary userNormalQueueSummary;
    @Expose
    @SerializedName("userOfflineQueueSummary")
    private UserOfflineQueueSummary userOfflineQueueSummary;
    @Expose
    @SerializedName("userPhoneNumber")
    private String userPhoneNumber;
    @Expose
    @SerializedName("userWalletDetail")
    private UserWalletDetail userWalletDetail;
    /**
     * The field name starts with a capital I, so Gson relies on the lowercase key
     * isAstrologerOffline given here. The getter is isAstrologerOffline().
     */
    @Expose
    @SerializedName("isAstrologerOffline")
    private boolean IsAstrologerOffline;

    /**
     * The key is matched exactly as spelled here, so a response using any other spelling leaves
     * this false.
     */
    @Expose
    @SerializedName("isAstrologerOnlineOtherPlatfrom")
    private boolean IsAstrologerOnlineOtherPlatfrom;

    /**
     * A boxed Boolean that starts at false, and unlike the other keys this one begins with a
     * capital I. The default applies only when the key is missing. setTnb(null) makes isTnb()
     * return null, so unboxing that result in a condition can throw.
     */
    @Expose
    @SerializedName("IsTnb")
    private Boolean IsTnb = false;

    /**
     * Autoboxes the int field, so it never returns null; a missing key gives 0.
     */
    public Integer getAstroEpassRequired() {
        return astroEpassRequired;
    }

    public String getAstroProfileImage() {
        return astroProfileImage;
    }

    /**
     * Returns 0 when the key is absent, since the field is a primitive int; the same holds for
     * userLoginId.
     */
    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public ConsultationCharge getConsultationCharge() {
        return consultationCharge;
    }

    public String getEpassRequiredInfo() {
        return epassRequiredInfo;
    }

    public Integer getExtraEpassRequired() {
        return extraEpassRequired;
    }

    public Labels getLabels() {
        return labels;
    }

    public int getReduceTime() {
        return reduceTime;
    }

    public UserExpressSummaryResponse getUserExpressQueueSummary() {
        return userExpressQueueSummary;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public UserLoyaltySummaryResponse getUserLoyaltySummary() {
        return userLoyaltySummary;
    }

    public UserNormalQueueSummary getUserNormalQueueSummary() {
        return userNormalQueueSummary;
    }

    public UserOfflineQueueSummary getUserOfflineQueueSummary() {
        return userOfflineQueueSummary;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public UserWalletDetail getUserWalletDetail() {
        return userWalletDetail;
    }

    public boolean isAstrologerOffline() {
        return IsAstrologerOffline;
    }

    public boolean isAstrologerOnlineOtherPlatfrom() {
        return IsAstrologerOnlineOtherPlatfrom;
    }

    /**
     * No setter exists for this flag, so it keeps the parsed value, or false when the key is
     * absent.
     */
    public boolean isExpressQueueFull() {
        return isExpressQueueFull;
    }

    /**
     * The name has a doubled prefix: the flag read from isExpressQueueAvailable is returned here,
     * not by a method named isExpressQueueAvailable.
     */
    public boolean isIsExpressQueueAvailable() {
        return isExpressQueueAvailable;
    }

    public Boolean isTnb() {
        return IsTnb;
    }

    public void setAstroEpassRequired(Integer astroEpassRequired) {
        this.astroEpassRequired = astroEpassRequired;
    }

    public void setAstroProfileImage(String astroProfileImage) {
        this.astroProfileImage = astroProfileImage;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setAstrologerOffline(boolean astrologerOffline) {
        IsAstrologerOffline = astrologerOffline;
    }

    public void setAstrologerOnlineOtherPlatfrom(boolean astrologerOnlineOtherPlatfrom) {
        IsAstrologerOnlineOtherPlatfrom = astrologerOnlineOtherPlatfrom;
    }

    public void setEpassRequiredInfo(String epassRequiredInfo) {
        this.epassRequiredInfo = epassRequiredInfo;
    }

    public void setExtraEpassRequired(Integer extraEpassRequired) {
        this.extraEpassRequired = extraEpassRequired;
    }

    public void setIsExpressQueueAvailable(boolean isExpressQueueAvailable) {
        this.isExpressQueueAvailable = isExpressQueueAvailable;
    }

    public void setLabels(Labels labels) {
        this.labels = labels;
    }

    public void setReduceTime(int reduceTime) {
        this.reduceTime = reduceTime;
    }

    public void setTnb(Boolean tnb) {
        this.IsTnb = tnb;
    }

    public void setUserExpressQueueSummary(UserExpressSummaryResponse userExpressQueueSummary) {
        this.userExpressQueueSummary = userExpressQueueSummary;
    }

    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserLoyaltySummary(UserLoyaltySummaryResponse userLoyaltySummary) {
        this.userLoyaltySummary = userLoyaltySummary;
    }

    public void setUserNormalQueueSummary(UserNormalQueueSummary userNormalQueueSummary) {
        this.userNormalQueueSummary = userNormalQueueSummary;
    }

    public void setUserOfflineQueueSummary(UserOfflineQueueSummary userOfflineQueueSummary) {
        this.userOfflineQueueSummary = userOfflineQueueSummary;
    }

    public void setUserWalletDetail(UserWalletDetail userWalletDetail) {
        this.userWalletDetail = userWalletDetail;
    }
}
