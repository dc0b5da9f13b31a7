/*
 * Outer envelope of the dynamic profile reply: the payload, a message and a status. It is
 * serializable together with its nested data.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileDynamicResponse implements Serializable {

    /**
     * Null when the reply has no Data object. The status and message are still readable then.
     */
    @SerializedName("Data")
    private ProfileDynamicData data;
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;

    public ProfileDynamicData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
