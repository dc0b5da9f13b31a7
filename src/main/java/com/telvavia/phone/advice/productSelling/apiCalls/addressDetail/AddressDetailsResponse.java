/*
 * Gson envelope for the address-detail reply, with success flag, message and success string beside
 * a nested Data; having only getters, it is filled by Gson through reflection.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.addressDetail;

import com.google.gson.annotations.SerializedName;

public class AddressDetailsResponse {
    @SerializedName("Data")
    private Data data;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private String success;

    public Data getData(){
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * A missing IsSuccess key leaves this false.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }
}
