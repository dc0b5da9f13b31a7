/*
 * Reply for the state lookup. The list sits at getData().getStateData(), and this reply carries a
 * Status string instead of an IsSuccess flag.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.getState;

import com.google.gson.annotations.SerializedName;

public class StateCodeResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private DataClass data;

    @SerializedName("Status")
    private String status;

    public DataClass getData(){
        return data;
    }

    public String getMessage(){
        return message;
    }

    public String getStatus(){
        return status;
    }
}
