/*
 * Gson envelope around one virtual-order result: Status text, a Message and the Data object, each
 * bound by @SerializedName, with plain accessors.
 */
package com.telvavia.phone.advice.expressqueue.apicall.generatevirtualorderv2.virtualorderbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Virtualorderresponse {

    @SerializedName("Data")
    @Expose
    private DataVirtualorder data;
    /**
     * Typed Object, so Gson yields a String for text, a map for a JSON object, or null when
     * absent; callers check the type before casting.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public DataVirtualorder getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataVirtualorder data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
