/*
 * Gson-mapped holder for the "GatewayPreConfig" object of the token response: two strings and one
 * flag.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatewayPreConfig {

    @SerializedName("ClientId")
    @Expose
    private String ClientId;
    @SerializedName("JuspayService")
    @Expose
    private String JuspayService;
    /**
     * A primitive boolean, so it reads false when the key is absent, while the two strings stay
     * null.
     */
    @SerializedName("BetaAssets")
    @Expose
    private boolean BetaAssets;
    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public String getJuspayService() {
        return JuspayService;
    }

    public void setJuspayService(String juspayService) {
        JuspayService = juspayService;
    }

    public boolean isBetaAssets() {
        return BetaAssets;
    }

    public void setBetaAssets(boolean betaAssets) {
        BetaAssets = betaAssets;
    }
}
