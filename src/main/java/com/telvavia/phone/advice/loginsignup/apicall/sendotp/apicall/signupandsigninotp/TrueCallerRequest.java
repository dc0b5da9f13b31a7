/*
 * Gson data holder carrying two strings, a signature and a payload, with plain getters and
 * setters.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrueCallerRequest {
    @SerializedName("Signature")
    @Expose
    private String signatureKey;
    @SerializedName("Payload")
    @Expose
    private String payloadKey;

    public String getSignatureKey() {
        return signatureKey;
    }

    public void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    public String getPayloadKey() {
        return payloadKey;
    }

    public void setPayloadKey(String payloadKey) {
        this.payloadKey = payloadKey;
    }
}
