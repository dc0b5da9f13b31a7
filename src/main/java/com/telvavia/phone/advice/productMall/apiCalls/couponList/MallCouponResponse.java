/*
 * Top-level envelope of the coupon list reply, filled by Gson through the annotated keys: the
 * coupons sit under Data, beside the IsSuccess flag and the Success and Message strings.
 */
package com.telvavia.phone.advice.productMall.apiCalls.couponList;

import com.google.gson.annotations.SerializedName;

public class MallCouponResponse {
    @SerializedName("Data")
    private Data data;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private String success;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Returns false when the reply has no IsSuccess key.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }
}
