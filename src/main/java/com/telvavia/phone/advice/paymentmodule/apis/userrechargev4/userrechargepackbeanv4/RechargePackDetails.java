package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the "RechargePack" array, each entry a RechargePack. Null when the key is absent.
 */
public class RechargePackDetails {

    @SerializedName("RechargePack")
    @Expose
    private List<RechargePack> rechargePack;

    public List<RechargePack> getRechargePack() {
        return rechargePack;
    }

    public void setRechargePack(List<RechargePack> rechargePack) {
        this.rechargePack = rechargePack;
    }

}
