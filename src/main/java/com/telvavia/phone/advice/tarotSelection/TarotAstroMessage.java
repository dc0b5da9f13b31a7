/*
 * Gson model for a tarot selection message. Each field is filled from the JSON key named in its
 * SerializedName, and Expose marks it for Gson setups that handle only exposed fields. A key
 * missing from the JSON leaves its int at 0.
 */
package com.telvavia.phone.advice.tarotSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TarotAstroMessage {
    @SerializedName("layoutNumber")
    @Expose
    int layoutNumber;
    @SerializedName("maxCard")
    @Expose
    int maxCard;
    @SerializedName("minCard")
    @Expose
    int minCard;
    @SerializedName("tarotCardSelectionID")
    @Expose
    int tarotCardSelectionID;
    @SerializedName("totalCards")
    @Expose
    int totalCards;

    /**
     * The getters and setters read and write the fields as they are, with no range checks between
     * minCard, maxCard and totalCards.
     */
    public int getLayoutNumber() {
        return layoutNumber;
    }

    public int getMaxCard() {
        return maxCard;
    }

    public int getMinCard() {
        return minCard;
    }

    public int getTarotCardSelectionID() {
        return tarotCardSelectionID;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public void setLayoutNumber(int layoutNumber) {
        this.layoutNumber = layoutNumber;
    }

    public void setMaxCard(int maxCard) {
        this.maxCard = maxCard;
    }

    public void setMinCard(int minCard) {
        this.minCard = minCard;
    }

    public void setTarotCardSelectionID(int tarotCardSelectionID) {
        this.tarotCardSelectionID = tarotCardSelectionID;
    }

    public void setTotalCards(int totalCards) {
        this.totalCards = totalCards;
    }
}
