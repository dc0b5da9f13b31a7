/*
 * Top-level wrapper of a tarot push event, whose payload sits under the lowercase data key.
 */
package com.telvavia.phone.advice.tarotSelection.pusherResponse;

import com.google.gson.annotations.SerializedName;

public class TarotPusherResponse{

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
