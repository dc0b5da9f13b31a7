package com.telvavia.phone.advice.session_booking.model.walletPayment;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to paying a session (or its rescheduling fee) from the wallet: whether the payment
 * went through, and the reason when it did not.
 */
public class WalletPaymentResponse {
    @SerializedName("Data")
    public Data data;

    @SerializedName("Message")
    public String message;

    @SerializedName("Status")
    public String status;

    public static class Data {
        @SerializedName("IsSuccess")
        public Boolean isSuccess;

        @SerializedName("ErrorMsg")
        public String errorMsg;
    }
}
