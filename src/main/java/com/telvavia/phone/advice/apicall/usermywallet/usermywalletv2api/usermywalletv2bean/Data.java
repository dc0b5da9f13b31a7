/*
 * Gson-mapped wallet payload holding a list of UserWallet entries under "UserWallet" and one
 * ValidateUserFreeLoyaltyBonus object under "ValidateUserFreeLoyaltyBonus". Any key absent from
 * the JSON leaves its field null.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {
    /**
     * Starts as null and stays null when the key is missing, so callers must null-check before
     * iterating.
     */
    @Expose
    @SerializedName("UserWallet")
    private ArrayList<UserWallet> userWallet = null;
    @Expose
    @SerializedName("ValidateUserFreeLoyaltyBonus")
    private ValidateUserFreeLoyaltyBonus validateUserFreeLoyaltyBonus;

    public ArrayList<UserWallet> getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(ArrayList<UserWallet> userWallet) {
        this.userWallet = userWallet;
    }

    public ValidateUserFreeLoyaltyBonus getValidateUserFreeLoyaltyBonus() {
        return validateUserFreeLoyaltyBonus;
    }

    public void setValidateUserFreeLoyaltyBonus(ValidateUserFreeLoyaltyBonus validateUserFreeLoyaltyBonus) {
        this.validateUserFreeLoyaltyBonus = validateUserFreeLoyaltyBonus;
    }
}
