package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list's element type is this class itself, so each entry can hold its own nested
 * "RechargePack" array. There are no accessors, so only Gson's reflection fills or reads the
 * field.
 */
public class RechargePackDetails {

    @SerializedName("RechargePack")
    @Expose
    private List<RechargePackDetails> rechargePack;

}
