/*
 * Gson builds this pin code reply from JSON, with one pinCodeData Data object under the Data key,
 * left null when the key is missing.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData;

import com.google.gson.annotations.SerializedName;

public class PinCodeResponse {

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Data data;

    /**
     * A string key kept apart from the IsSuccess boolean.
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
