/*
 * Outer reply to a save-or-update-address call; Gson fills the nested Data object and the three
 * status fields from their annotated keys.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress;

import com.google.gson.annotations.SerializedName;

public class SaveUpdateAddressResponse {


    @SerializedName("Data")
    private Data data;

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
        return isSuccess;
    }

    @SerializedName("Message")
    private String message;
    @SerializedName("Success")
    private String success;
    /**
     * A missing IsSuccess key reads as false.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;

}
