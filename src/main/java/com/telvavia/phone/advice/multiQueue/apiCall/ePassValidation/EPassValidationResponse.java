/*
 * Validation result for e-passes on one call session, as Gson maps it. It covers what the
 * astrologer requires and what the user holds in e-passes, loyalty points and wallet balance. It
 * also holds the extra amounts and a set of sufficiency flags. Fields bind to the JSON keys in
 * @SerializedName, so a key missing from the reply leaves 0, false or null for that field.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

import com.google.gson.annotations.SerializedName;

public class EPassValidationResponse {

    @SerializedName("allEpassLoyalty")
    private int allEpassLoyalty;

    @SerializedName("allEpassTalkTime")
    private String allEpassTalkTime;

    /**
     * Shares the ExtraAmountRequired shape with extraAmountRequired, so both amounts carry a
     * value, its text, a currency and a sign.
     */
    @SerializedName("amountRequiredAllEpass")
    private ExtraAmountRequired amountRequiredAllEpass;

    @SerializedName("astroEpassRequired")
    private int astroEpassRequired;

    /**
     * The JSON key requiredEpassMessage feeds a field and getter named astrologerInfoMessage;
     * trace it by the key, not the getter.
     */
    @SerializedName("requiredEpassMessage")
    private String astrologerInfoMessage;

    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("callStatusId")
    private int callStatusId;

    @SerializedName("consultationType")
    private String consultationType;

    @SerializedName("currency")
    private String currency;

    @SerializedName("extraAmountRequired")
    private ExtraAmountRequired extraAmountRequired;

    /**
     * A plain count taken as sent; nothing here derives it from astroEpassRequired and
     * userAvailableEpasses.
     */
    @SerializedName("extraEpassesRequired")
    private int extraEpassesRequired;

    @SerializedName("extraRequiredLoyaltyPoints")
    private int extraRequiredLoyaltyPoints;

    /**
     * The upgrade flag comes from the key isEpassUpgradeble, spelled as in ResponseItem.
     */
    @SerializedName("isEpassUpgradeble")
    private boolean isEpassUpgradeble;

    @SerializedName("isEpassesAvailable")
    private boolean isEpassesAvailable;

    /**
     * Each sufficiency flag arrives separately from the server; none is computed from the balances
     * or points held here.
     */
    @SerializedName("isSufficientBalanceAllEpass")
    private boolean isSufficientBalanceAllEpass;

    @SerializedName("isSufficientLoyaltyPointAllEpass")
    private boolean isSufficientLoyaltyPointAllEpass;

    @SerializedName("isUserLoyaltySufficient")
    private boolean isUserLoyaltySufficient;

    @SerializedName("isUserWalletBalanceSufficient")
    private boolean isUserWalletBalanceSufficient;

    /**
     * The key is spelled lotaltyPerEpass and must stay that way to match the reply.
     */
    @SerializedName("lotaltyPerEpass")
    private int lotaltyPerEpass;

    /**
     * Durations and talk times are strings kept as sent, with no parsing.
     */
    @SerializedName("maxDuration")
    private String maxDuration;

    /**
     * PricePerEpass and UserWalletBalance are separate nested types, bound the same way.
     */
    @SerializedName("pricePerEpass")
    private PricePerEpass pricePerEpass;

    @SerializedName("talkTime")
    private String talkTime;

    @SerializedName("userAvailableEpasses")
    private int userAvailableEpasses;

    /**
     * Both login ids are ints taken straight from the reply.
     */
    @SerializedName("userLoginId")
    private int userLoginId;

    @SerializedName("userLoyaltyPoints")
    private int userLoyaltyPoints;

    @SerializedName("userWalletBalance")
    private UserWalletBalance userWalletBalance;

    public int getAllEpassLoyalty() {
        return allEpassLoyalty;
    }

    public String getAllEpassTalkTime() {
        return allEpassTalkTime;
    }

    public ExtraAmountRequired getAmountRequiredAllEpass() {
        return amountRequiredAllEpass;
    }

    public int getAstroEpassRequired() {
        return astroEpassRequired;
    }

    public String getAstrologerInfoMessage() {
        return astrologerInfoMessage;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public int getCallStatusId() {
        return callStatusId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public String getCurrency() {
        return currency;
    }

    public ExtraAmountRequired getExtraAmountRequired() {
        return extraAmountRequired;
    }

    public int getExtraEpassesRequired() {
        return extraEpassesRequired;
    }

    public int getExtraRequiredLoyaltyPoints() {
        return extraRequiredLoyaltyPoints;
    }

    public boolean isEpassUpgradeble() {
        return isEpassUpgradeble;
    }

    public boolean isEpassesAvailable() {
        return isEpassesAvailable;
    }

    public boolean isSufficientBalanceAllEpass() {
        return isSufficientBalanceAllEpass;
    }

    public boolean isSufficientLoyaltyPointAllEpass() {
        return isSufficientLoyaltyPointAllEpass;
    }

    public boolean isUserLoyaltySufficient() {
        return isUserLoyaltySufficient;
    }

    public boolean isUserWalletBalanceSufficient() {
        return isUserWalletBalanceSufficient;
    }

    public int getLotaltyPerEpass() {
        return lotaltyPerEpass;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public PricePerEpass getPricePerEpass() {
        return pricePerEpass;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public int getUserAvailableEpasses() {
        return userAvailableEpasses;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public int getUserLoyaltyPoints() {
        return userLoyaltyPoints;
    }

    public UserWalletBalance getUserWalletBalance() {
        return userWalletBalance;
    }
}
