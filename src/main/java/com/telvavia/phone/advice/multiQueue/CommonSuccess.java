/*
 * Gson fills this read-only model of a generic success reply from four JSON keys; it has getters
 * but no setters, so its values come only from deserialization.
 */
package com.telvavia.phone.advice.multiQueue;

import com.google.gson.annotations.SerializedName;

public class CommonSuccess {

    @SerializedName("message")
    private String message;

    @SerializedName("isShowInfo")
    private boolean isShowInfo;

    @SerializedName("infoMessage")
    private String infoMessage;

    public String getInfoMessage() {
        return infoMessage;
    }

    @SerializedName("title")
    private String title;

    /**
     * Returns false when "isShowInfo" is absent from the JSON.
     */
    public boolean isIsShowInfo() {
        return isShowInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
