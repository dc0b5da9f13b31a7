package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope for the gallaro dosha response. It has the same Status, Message and Data keys as the
 * report envelope but a different Data type.
 */
public class MainDataMangliMatchMaking {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Typed Object because the JSON type is not fixed. Gson returns a String, number, Boolean,
     * list or map to match.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Data")
    @Expose
    private MainDataMatchMackingGallaro data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public MainDataMatchMackingGallaro getData() {
        return data;
    }

    public void setData(MainDataMatchMackingGallaro data) {
        this.data = data;
    }

}
