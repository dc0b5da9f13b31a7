/*
 * Outer envelope of the user's chat-history reply; Gson fills its only field from the "Data" key.
 */
package com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserChatHistoryMainData {

    @SerializedName("Data")
    @Expose
    private UserChatHistoryData data;

    public UserChatHistoryData getData() {
        return data;
    }
}
