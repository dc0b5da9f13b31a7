/*
 * Gson model holding the LoyaltyPoint value read from a JSON response.
 */
package com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.loyaltyuserwalletpackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointModel {

    /**
     * The field is a boxed Integer, so a missing LoyaltyPoint field deserializes to null rather
     * than zero.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    private Integer loyaltyPoint;

    public LoyaltyPointModel() {
    }

    public LoyaltyPointModel(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

}
