/*
 * Gson builds this reply from JSON and nests the same-package Data object under the Data key,
 * which stays null when that key is missing.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.defaultAddress;

import com.google.gson.annotations.SerializedName;

public class UpdateDefaultResponse {
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Data data;

    /**
     * A separate string key, not tied to the IsSuccess boolean, so the two can disagree.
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
