/*
 * Gson model for one card selection entry in a push event. It uses the same keys as CardSelection
 * but has no per-card detail list, no client-side seen flag and no setters.
 */
package com.telvavia.phone.advice.tarotSelection.pusherResponse;

import com.google.gson.annotations.SerializedName;

public class SelectedCardPusherItem{

	@SerializedName("CardSelectedAt")
	private String cardSelectedAt;

	@SerializedName("IsCardSelected")
	private boolean isCardSelected;

	@SerializedName("CallSessionId")
	private int callSessionId;

	@SerializedName("TotalCards")
	private int totalCards;

	@SerializedName("CardsDetail")
	private String cardsDetail;

	@SerializedName("TarotCardSelectionId")
	private int tarotCardSelectionId;

	@SerializedName("ImagePath")
	private String imagePath;
	@SerializedName("IsValid")
	private boolean isValid;

	public int getCallSessionId(){
		return callSessionId;
	}

	public String getCardSelectedAt(){
		return cardSelectedAt;
	}

	/**
	 * CardsDetail and ImagePath are parsed as String but returned typed as Object, so callers must
	 * cast or call toString to use the text.
	 */
	public Object getCardsDetail(){
		return cardsDetail;
	}

	public Object getImagePath(){
		return imagePath;
	}

	public int getTarotCardSelectionId() {
		return tarotCardSelectionId;
	}

	public int getTotalCards(){
		return totalCards;
	}

	public boolean isIsCardSelected(){
		return isCardSelected;
	}

	public boolean isIsValid() {
		return isValid;
	}
}
