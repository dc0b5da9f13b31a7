/*
 * Outer reply to an item-size update; Gson fills the nested Data object and the Message, Success
 * and IsSuccess fields from their keys.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.updateItemSize;

import com.google.gson.annotations.SerializedName;

public class UpdateItemSizeResponse {


    /**
     * Null when the reply has no Data key.
     */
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
    @SerializedName("IsSuccess")
    private boolean isSuccess;

}
