package com.telvavia.phone.advice.liveShow.model.astrologerUid;

import com.google.gson.annotations.SerializedName;

/**
 * The live stream uid reply: Data holds the astrologer's Agora uid; Message explains a failure.
 */
public class UidResponse {

    @SerializedName("Data")
    private Data data;
    @SerializedName("Message")
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
