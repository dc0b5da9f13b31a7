/*
 * Gson model for the data part of the tarot selection API response. It carries the card range from
 * MinCard to MaxCard, the layout number and image, a card status code, a server message and the
 * list of CardSelection entries. Missing keys leave the numbers at 0 and the references null.
 */
package com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("MaxCard")
	private int maxCard;

	@SerializedName("CardSelection")
	private List<CardSelection> cardSelection;

	@SerializedName("LayoutNumber")
	private int layoutNumber;

	@SerializedName("CardStatus")
	private int cardStatus;

	@SerializedName("Message")
	private String message;

	@SerializedName("LayoutImage")
	private String layoutImage;

	@SerializedName("MinCard")
	private int minCard;

	public int getMaxCard(){
		return maxCard;
	}

	public List<CardSelection> getCardSelection(){
		return cardSelection;
	}

	public int getLayoutNumber(){
		return layoutNumber;
	}

	public int getCardStatus(){
		return cardStatus;
	}

	public String getMessage(){
		return message;
	}

	public String getLayoutImage(){
		return layoutImage;
	}

	public int getMinCard(){
		return minCard;
	}
}
