/*
 * Top-level envelope returned by the e-pass pack endpoint: the "Data" object with pack details,
 * plus the server's "Message" and "Status" strings. Gson fills the fields and the getters return
 * them unchanged.
 */
package com.telvavia.phone.advice.apicall.multiQueueEPassPack;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MQEPassPackResponse implements Serializable {
    @SerializedName("Data")
    private MQExpressPackData Data;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private String Status;

    public MQEPassPackResponse() {
    }

    public MQExpressPackData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }
}
