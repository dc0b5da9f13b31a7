package com.telvavia.phone.advice.apicall.deletechatapi.deletechatapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply nests a second envelope under "Data": its Status 1 means the chat was deleted, and that
 * inner object is what reaches the listener.
 */
public class DeleteChatApiMainResponse {

    @SerializedName("Data")
    @Expose
    private DeleteChatApiMainResponse data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private Integer status;

    public DeleteChatApiMainResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
