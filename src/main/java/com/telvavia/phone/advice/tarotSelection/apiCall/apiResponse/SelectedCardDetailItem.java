/*
 * Gson model for one chosen card inside a CardSelection: its number, id, name and image path. Only
 * getters exist, so the values are read-only once parsed.
 */
package com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse;

import com.google.gson.annotations.SerializedName;

public class SelectedCardDetailItem{

	@SerializedName("CardNumber")
	private int cardNumber;

	@SerializedName("CardId")
	private int cardId;

	@SerializedName("CardName")
	private String cardName;

	@SerializedName("CardPath")
	private String cardPath;

	public int getCardId(){
		return cardId;
	}

	public String getCardName(){
		return cardName;
	}

	public int getCardNumber(){
		return cardNumber;
	}

	public String getCardPath(){
		return cardPath;
	}
}
