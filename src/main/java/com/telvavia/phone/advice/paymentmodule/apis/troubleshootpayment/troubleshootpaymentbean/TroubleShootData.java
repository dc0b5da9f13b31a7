/*
 * Maps a troubleshoot result that holds a message, a gateway name, a success flag, a user token
 * and one nested recharge order. Gson fills the fields by their serialized keys, and the accessors
 * only read or replace them.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TroubleShootData {

    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("PaymentGateway")
    private String paymentGateway;
    /**
     * Primitive boolean, so a missing "Success" key reads as false rather than null. The getter is
     * named getSuccess, not isSuccess.
     */
    @Expose
    @SerializedName("Success")
    private boolean success;
    /**
     * Null when the "UserRechargeOrder" key is absent, so callers must check it before reading any
     * amounts.
     */
    @Expose
    @SerializedName("UserRechargeOrder")
    private UserRechargeOrder userRechargeOrder;
    @Expose
    @SerializedName("UserToken")
    private String userToken;

    public String getMessage() {
        return message;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public boolean getSuccess() {
        return success;
    }

    public UserRechargeOrder getUserRechargeOrder() {
        return userRechargeOrder;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserRechargeOrder(UserRechargeOrder userRechargeOrder) {
        this.userRechargeOrder = userRechargeOrder;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
