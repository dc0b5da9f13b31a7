/*
 * Nested Gson object sent under TrueCallerBody's "TrueCallerToken" key, holding three strings: a
 * payload, a signature and a combined phone-number-with-code value. Java names ending in Key map
 * to JSON keys without that suffix; for example, payloadKey is sent as "Payload" and signatureKey
 * as "Signature".
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrueCallerRequest {

    @SerializedName("Payload")
    @Expose
    private String payloadKey;

    @SerializedName("Signature")
    @Expose
    private String signatureKey;

    @SerializedName("PhonenumberWithPhonecode")
    @Expose
    private String phoneNumberWithPhoneCode;

    public String getPayloadKey() {
        return payloadKey;
    }

    public String getPhoneNumberWithPhoneCode() {
        return phoneNumberWithPhoneCode;
    }

    public String getSignatureKey() {
        return signatureKey;
    }

    public void setPayloadKey(String payloadKey) {
        this.payloadKey = payloadKey;
    }

    public void setPhoneNumberWithPhoneCode(String phoneNumberWithPhoneCode) {
        this.phoneNumberWithPhoneCode = phoneNumberWithPhoneCode;
    }

    public void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }
}
