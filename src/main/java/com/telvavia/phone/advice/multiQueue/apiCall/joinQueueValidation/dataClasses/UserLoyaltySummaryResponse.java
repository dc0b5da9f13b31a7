/*
 * Read-only loyalty-point figures for the user: points available, points per epass, points
 * required, points required for all epasses, and two sufficiency flags.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoyaltySummaryResponse implements Serializable {

    /**
     * The flags come straight from the response. Nothing here compares loyaltyPointAvailable with
     * the required counts, and a missing key gives false.
     */
    @SerializedName("isSufficientLoyaltyPoint")
    private boolean isSufficientLoyaltyPoint;
    @SerializedName("isSufficientLoyaltyPointAllEpass")
    private boolean isSufficientLoyaltyPointAllEpass;
    /**
     * These ints default to 0 when absent, which cannot be told apart from a real zero.
     */
    @SerializedName("loyaltyPointAvailable")
    private int loyaltyPointAvailable;
    @SerializedName("loyaltyPointPerEpass")
    private int loyaltyPointPerEpass;
    @SerializedName("loyaltyPointRequired")
    private int loyaltyPointRequired;
    @SerializedName("loyaltyPointRequiredAllEpass")
    private int loyaltyPointRequiredAllEpass;

    public int getLoyaltyPointAvailable() {
        return loyaltyPointAvailable;
    }

    public int getLoyaltyPointPerEpass() {
        return loyaltyPointPerEpass;
    }

    public int getLoyaltyPointRequired() {
        return loyaltyPointRequired;
    }

    public int getLoyaltyPointRequiredAllEpass() {
        return loyaltyPointRequiredAllEpass;
    }

    public boolean isSufficientLoyaltyPoint() {
        return isSufficientLoyaltyPoint;
    }

    public boolean isSufficientLoyaltyPointAllEpass() {
        return isSufficientLoyaltyPointAllEpass;
    }
}
