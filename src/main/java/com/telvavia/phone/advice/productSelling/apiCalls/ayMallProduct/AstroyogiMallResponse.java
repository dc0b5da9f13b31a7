/*
 * Gson envelope for the mall product listing reply; its Data wraps an objResult holding the
 * product list and pagination.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct;

import com.google.gson.annotations.SerializedName;

public class AstroyogiMallResponse {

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

    public boolean isIsSuccess() {
        // A missing IsSuccess key leaves this false.
        return isSuccess;
    }
}
