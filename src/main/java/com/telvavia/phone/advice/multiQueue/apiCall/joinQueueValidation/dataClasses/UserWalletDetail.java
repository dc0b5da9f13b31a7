/*
 * A read-only view of the user's wallet: the balance, the price per epass, the extra amount
 * required and the amount required for all epasses, each as a Balance, plus a currency string and
 * two sufficiency flags.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserWalletDetail implements Serializable {

    @Expose
    @SerializedName("amountRequiredAllEpass")
    private Balance amountRequiredAllEpass;
    @Expose
    @SerializedName("balance")
    private Balance balance;
    /**
     * Kept apart from the currency inside each Balance; nothing here keeps them equal.
     */
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("extraAmountRequired")
    private Balance extraAmountRequired;
    /**
     * These flags are taken from the response, not computed from the balance and the required
     * amounts; a missing key gives false.
     */
    @Expose
    @SerializedName("isSufficientBalance")
    private boolean isSufficientBalance;
    @Expose
    @SerializedName("isSufficientBalanceAllEpass")
    private boolean isSufficientBalanceAllEpass;
    @Expose
    @SerializedName("pricePerEpass")
    private Balance pricePerEpass;

    public Balance getAmountRequiredAllEpass() {
        return amountRequiredAllEpass;
    }

    public Balance getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public Balance getExtraAmountRequired() {
        return extraAmountRequired;
    }

    public Balance getPricePerEpass() {
        return pricePerEpass;
    }

    public boolean isSufficientBalance() {
        return isSufficientBalance;
    }

    public boolean isSufficientBalanceAllEpass() {
        return isSufficientBalanceAllEpass;
    }
}
