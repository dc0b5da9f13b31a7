/*
 * Gson model for the outer envelope of the order-history response: the Data key holds the payload,
 * while IsSuccess, Message and Success describe the outcome.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productHistory;

import com.google.gson.annotations.SerializedName;

public class ProductHistoryMainResponse {

    @SerializedName("Data")
    private
    ProductHistoryResponse productHistoryResponse;

    /**
     * IsSuccess (boolean) and Success (String) are separate JSON keys. The two setSuccess
     * overloads are told apart only by argument type: a boolean sets isSuccess and a String sets
     * success.
     */
    @SerializedName("IsSuccess")
    private
    boolean isSuccess;

    @SerializedName("Message")
    private
    String message;

    @SerializedName("Success")
    private
    String success;


    /**
     * Returns null when the response had no Data key, so check it before reading the payload.
     */
    public ProductHistoryResponse getProductHistoryResponse() {
        return productHistoryResponse;
    }

    public void setProductHistoryResponse(ProductHistoryResponse productHistoryResponse) {
        this.productHistoryResponse = productHistoryResponse;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
