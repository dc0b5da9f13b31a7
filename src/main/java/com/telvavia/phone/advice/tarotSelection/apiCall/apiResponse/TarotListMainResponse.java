package com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The tarot card list answer: its Data holds the card selections, the layout and the card limits.
 * A missing key reads null.
 */
public class TarotListMainResponse {
	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}
}
