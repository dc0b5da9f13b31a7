package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a payment troubleshoot answer: the result (Data) with the recharge order whose
 * transaction status the payment screens read.
 */
public class TroubleShootPaymentData {
    @Expose
    @SerializedName("Data")
    private TroubleShootData data;

    public TroubleShootData getData() {
        return data;
    }

    public void setData(TroubleShootData data) {
        this.data = data;
    }
}
