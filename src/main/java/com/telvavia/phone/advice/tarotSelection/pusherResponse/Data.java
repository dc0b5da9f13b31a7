/*
 * Gson model for the data of a tarot push event. It carries the card range, the layout number and
 * image, and the selected cards as SelectedCardPusherItem. Unlike the API response Data, it has no
 * card status or message.
 */
package com.telvavia.phone.advice.tarotSelection.pusherResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("MaxCard")
	private int maxCard;

	@SerializedName("LayoutImage")
	private String layoutImage;

	@SerializedName("SelectedCards")
	private List<SelectedCardPusherItem> selectedCards;

	@SerializedName("LayoutNumber")
	private int layoutNumber;

	@SerializedName("MinCard")
	private int minCard;

	public int getMaxCard(){
		return maxCard;
	}

	public String getLayoutImage(){
		return layoutImage;
	}

	public List<SelectedCardPusherItem> getSelectedCards(){
		return selectedCards;
	}

	public int getLayoutNumber(){
		return layoutNumber;
	}

	public int getMinCard(){
		return minCard;
	}
}
