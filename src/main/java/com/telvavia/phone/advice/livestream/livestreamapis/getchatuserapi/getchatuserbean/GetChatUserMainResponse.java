/*
 * Gson model for a chat-user reply that maps the JSON keys Data, Message and Status onto fields
 * with plain getters and setters.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.getchatuserapi.getchatuserbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChatUserMainResponse
{
    @SerializedName("Data")
    @Expose
    private GetChatUserData data;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string,
     * number, map or list, and callers must check its type before using it.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public GetChatUserData getData() {
        return data;
    }

    public void setData(GetChatUserData data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
