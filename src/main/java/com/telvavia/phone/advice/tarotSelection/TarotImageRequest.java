package com.telvavia.phone.advice.tarotSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The chat message a user sends after picking tarot cards (read from the message JSON): the image
 * of the cards picked and how many there are.
 */
public class TarotImageRequest {
    @SerializedName("imagePath")
    @Expose
    String imagePath;
    @SerializedName("totalCards")
    @Expose
    int totalCards;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public void setTotalCards(int totalCards) {
        this.totalCards = totalCards;
    }
}
