package com.telvavia.phone.advice.tarotSelection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of the tarot cards request: the positions of the cards the user picked, or null to ask
 * for the cards without a pick.
 */
public class TarotCardRequest {
    @SerializedName("cards")
    private List<Integer> cards;

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }
}
