/*
 * Outer envelope of the astro-details response, mapping the capitalized Data, Message and Status
 * keys. Message is declared as Object, so Gson fills it with whatever JSON appears there, such as
 * a String, Map, List or Double, and callers must check its type before using it.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataMatchMackingAstroDetail {

    @SerializedName("Data")
    @Expose
    private BaseMatchmakingAstroDetailsResponseModel data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public void setData(BaseMatchmakingAstroDetailsResponseModel data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BaseMatchmakingAstroDetailsResponseModel getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
