/*
 * Holds one gifted-balance record read from the wallet API's JSON, with each field bound by
 * @SerializedName to the server's key and read or replaced through plain accessors. WalletData
 * carries one of these in its userGiftedBalanceDetail field, so the record arrives nested inside
 * the wallet response. Amounts and dates stay as the server's strings, and nothing here parses or
 * checks them.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the record travel inside a serialized WalletData; every field here is a
 * primitive or a String, so no further type has to be serializable.
 */
public class UserGiftedBalanceDetailResult implements Serializable {


    @SerializedName("UserPassBookId")
    @Expose
    private int UserPassBookId = 0;

    @SerializedName("UserWalletCampaignWalletLogId")
    @Expose
    private int UserWalletCampaignWalletLogId = 0;

    @SerializedName("UserLoginId")
    @Expose
    private int UserLoginId = 0;

    /**
     * Kept as a String, so any arithmetic or currency formatting has to parse it first; callers
     * see the empty-string default when the key is absent.
     */
    @SerializedName("GiftedAmount")
    @Expose
    private String GiftedAmount = "";

    @SerializedName("ExpiryDate")
    @Expose
    private String ExpiryDate = "";

    @SerializedName("CreatedDate")
    @Expose
    private String CreatedDate = "";

    /**
     * Both boolean flags default to false, and Gson's reflective binding leaves that default in
     * place when a key is missing.
     */
    @SerializedName("IsDisplayGiftedPopup")
    @Expose
    private boolean IsDisplayGiftedPopup = false;

    @SerializedName("Currency")
    @Expose
    private String Currency = "";

    @SerializedName("IsDebited")
    @Expose
    private boolean IsDebited = false;

    @SerializedName("GiftedPopupMessage")
    @Expose
    private String GiftedPopupMessage = "";

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getGiftedAmount() {
        return GiftedAmount;
    }

    public String getGiftedPopupMessage() {
        return GiftedPopupMessage;
    }

    public int getUserLoginId() {
        return UserLoginId;
    }

    public int getUserPassBookId() {
        return UserPassBookId;
    }

    public int getUserWalletCampaignWalletLogId() {
        return UserWalletCampaignWalletLogId;
    }

    public boolean isDebited() {
        return IsDebited;
    }

    public boolean isDisplayGiftedPopup() {
        return IsDisplayGiftedPopup;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDebited(boolean debited) {
        IsDebited = debited;
    }

    public void setDisplayGiftedPopup(boolean displayGiftedPopup) {
        IsDisplayGiftedPopup = displayGiftedPopup;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public void setGiftedAmount(String giftedAmount) {
        GiftedAmount = giftedAmount;
    }

    public void setGiftedPopupMessage(String giftedPopupMessage) {
        GiftedPopupMessage = giftedPopupMessage;
    }

    public void setUserLoginId(int userLoginId) {
        UserLoginId = userLoginId;
    }

    public void setUserPassBookId(int userPassBookId) {
        UserPassBookId = userPassBookId;
    }

    public void setUserWalletCampaignWalletLogId(int userWalletCampaignWalletLogId) {
        UserWalletCampaignWalletLogId = userWalletCampaignWalletLogId;
    }
}
