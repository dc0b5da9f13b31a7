package com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The tarot cards answer: the card layout, the card limits and the user's card selections.
 */
public class TarotListMainResponse {
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
