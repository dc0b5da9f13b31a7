package com.telvavia.phone.advice.tarotSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type ApicallInterface names for this endpoint's body: the tarot cards the user picked, by
 * card number. A null list asks only for the pending card requests.
 */
public class TarotCardRequest {
    @SerializedName("Cards")
    @Expose
    private List<Integer> cards;

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }
}
