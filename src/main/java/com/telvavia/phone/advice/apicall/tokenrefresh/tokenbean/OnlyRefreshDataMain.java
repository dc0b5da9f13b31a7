package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the token-only refresh response, whose Data holds the refreshed token.
 */
public class OnlyRefreshDataMain {
    @SerializedName("Data")
    @Expose
    private OnlyRefreshTokenBean data;
    @SerializedName("Message")
    @Expose
    private String message;

    public OnlyRefreshTokenBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
