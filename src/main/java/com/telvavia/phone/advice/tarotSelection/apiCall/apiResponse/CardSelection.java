/*
 * Gson model for one tarot card selection entry in the API response. It holds the selection ids,
 * card counts, image and detail strings, the list of selected cards, and validity flags. Two
 * values can be changed on the client through setters: valid, which overrides the server's
 * IsValid, and imageSeen.
 */
package com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardSelection {

	@SerializedName("SelectedCardsDetail")
	private ArrayList<SelectedCardDetailItem> selectedCardDetail;

	@SerializedName("CallSessionId")
	private int callSessionId;

	@SerializedName("TotalCards")
	private int totalCards;

	@SerializedName("TarotCardSelectionId")
	private int tarotCardSelectionId;

	@SerializedName("ImagePath")
	private String imagePath;

	@SerializedName("CardsDetail")
	private String cardsDetail;

	@SerializedName("CardSelectedAt")
	private String cardSelectedAt;

	@SerializedName("IsValid")
	private boolean valid;

	@SerializedName("IsCardSelected")
	private boolean cardSelected;

	/**
	 * This field has no SerializedName, so Gson fills it only from a key literally named
	 * imageSeen. Otherwise it stays false until setImageSeen is called.
	 */
	private boolean imageSeen;

	public int getCallSessionId(){
		return callSessionId;
	}

	public String getCardSelectedAt(){
		return cardSelectedAt;
	}

	public String getCardsDetail(){
		return cardsDetail;
	}

	public String getImagePath(){
		return imagePath;
	}


	public ArrayList<SelectedCardDetailItem> getSelectedCardDetail() {
		return selectedCardDetail;
	}


	public int getTarotCardSelectionId(){
		return tarotCardSelectionId;
	}

	public int getTotalCards(){
		return totalCards;
	}

	public boolean isCardSelected(){
		return cardSelected;
	}

	public boolean isImageSeen() {
		return imageSeen;
	}

	public boolean isValid(){
		return valid;
	}

	public void setImageSeen(boolean imageSeen) {
		this.imageSeen = imageSeen;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}
}
