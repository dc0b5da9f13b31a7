/*
 * Outer reply to a delivery-instruction update, read by Gson into a nested Data object plus
 * Message, Success and IsSuccess fields.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.updateDeliveryInstruction;

import com.google.gson.annotations.SerializedName;

public class DeliveryInstructionResponse {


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
    /**
     * Text form of success, distinct from the boolean isSuccess field below.
     */
    @SerializedName("Success")
    private String success;
    @SerializedName("IsSuccess")
    private boolean isSuccess;

}
