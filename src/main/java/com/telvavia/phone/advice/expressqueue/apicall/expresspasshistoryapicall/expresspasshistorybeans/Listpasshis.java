/*
 * Gson model for one pass history entry, combining text fields, boxed ids and flags that can be
 * null, and nested objects for the dates, the reduced queue time and the amount. Gson fills the
 * private fields directly by their SerializedName keys, so getter and setter names play no part in
 * parsing.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Listpasshis {
    @SerializedName("ExpiryDate")
    @Expose
    private ExpiryDate expiryDate;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("PackName")
    @Expose
    private String packName;
    /**
     * Boxed Boolean that is null when IsAvailable is absent, so using it in a condition without a
     * check throws a NullPointerException.
     */
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    @SerializedName("ReduceQueueTime")
    @Expose
    private ReduceQueueTime reduceQueueTime;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("AstroStatusId")
    @Expose
    private Integer astroStatusId;
    /**
     * These Integer ids are null when missing; unboxing any of them to int needs a null check
     * first.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("UserQueuePassLogId")
    @Expose
    private Integer userQueuePassLogId;
    @SerializedName("UserQueuePassId")
    @Expose
    private Integer userQueuePassId;
    /**
     * ExpiryDate and TransactionDate are nested JSON objects rather than strings, so their fields
     * come from those classes.
     */
    @SerializedName("TransactionDate")
    @Expose
    private TransactionDate transactionDate;
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    @SerializedName("PurchasedFrom")
    @Expose
    private String purchasedFrom;
    @SerializedName("AstroStatus")
    @Expose
    private String astroStatus;

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Named after the field; renaming it does not change how Gson reads IsAvailable.
     */
    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public ReduceQueueTime getReduceQueueTime() {
        return reduceQueueTime;
    }

    public void setReduceQueueTime(ReduceQueueTime reduceQueueTime) {
        this.reduceQueueTime = reduceQueueTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getAstroStatusId() {
        return astroStatusId;
    }

    public void setAstroStatusId(Integer astroStatusId) {
        this.astroStatusId = astroStatusId;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public Integer getUserQueuePassLogId() {
        return userQueuePassLogId;
    }

    public void setUserQueuePassLogId(Integer userQueuePassLogId) {
        this.userQueuePassLogId = userQueuePassLogId;
    }

    public Integer getUserQueuePassId() {
        return userQueuePassId;
    }

    public void setUserQueuePassId(Integer userQueuePassId) {
        this.userQueuePassId = userQueuePassId;
    }

    public TransactionDate getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(TransactionDate transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public String getPurchasedFrom() {
        return purchasedFrom;
    }

    public void setPurchasedFrom(String purchasedFrom) {
        this.purchasedFrom = purchasedFrom;
    }

    public String getAstroStatus() {
        return astroStatus;
    }

    public void setAstroStatus(String astroStatus) {
        this.astroStatus = astroStatus;
    }
}
