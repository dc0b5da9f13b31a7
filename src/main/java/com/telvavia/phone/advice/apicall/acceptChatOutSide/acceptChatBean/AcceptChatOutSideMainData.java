/*
 * The only mapped key is Data, and Gson leaves data null when the reply has no Data key.
 */
package com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptChatOutSideMainData {

    @SerializedName("Data")
    @Expose
    private AcceptChatOutSideData data;

    public AcceptChatOutSideData getData() {
        return data;
    }
}
