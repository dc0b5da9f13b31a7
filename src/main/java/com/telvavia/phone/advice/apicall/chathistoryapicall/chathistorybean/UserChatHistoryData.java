/*
 * Gson model for a chat history payload.
 */
package com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserChatHistoryData {

    /**
     * The JSON key is matched exactly as spelled here. When the key is absent the list stays null
     * rather than empty.
     */
    @SerializedName("ChatMessgaeList")
    @Expose
    private List<ChatHistoryMessageBean> chatMessgaeList = null;

    public List<ChatHistoryMessageBean> getChatMessgaeList() {
        return chatMessgaeList;
    }
    public void setChatMessgaeList(List<ChatHistoryMessageBean> chatMessgaeList) {
        this.chatMessgaeList = chatMessgaeList;
    }
}
