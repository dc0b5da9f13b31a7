/*
 * Parsed wrapper whose single "JusPayInitTranResult" key holds a JusPayInitTranResult; the getter
 * returns null when the response lacks that key.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JuspayTranInitData {
    @Expose
    @SerializedName("JusPayInitTranResult")
    private JusPayInitTranResult jusPayInitTranResult;

    public JusPayInitTranResult getJusPayInitTranResult() {
        return jusPayInitTranResult;
    }

    public void setJusPayInitTranResult(JusPayInitTranResult jusPayInitTranResult) {
        this.jusPayInitTranResult = jusPayInitTranResult;
    }

}
