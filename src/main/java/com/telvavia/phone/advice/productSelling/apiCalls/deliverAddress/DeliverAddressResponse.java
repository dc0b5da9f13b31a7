/*
 * Gson parses this reply and places the same-package Data object under the Data key, which is null
 * if the key is absent.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.deliverAddress;

import com.google.gson.annotations.SerializedName;

public class DeliverAddressResponse {
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Data data;

    /**
     * Read apart from isIsSuccess; nothing here keeps this string and that boolean in step.
     */
    @SerializedName("Success")
    private String success;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }
    public Data getData() {
        return data;
    }
}
