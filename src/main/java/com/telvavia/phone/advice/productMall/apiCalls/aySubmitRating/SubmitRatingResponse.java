/*
 * Gson model of the submit-rating response envelope: a boolean success flag, a message, a Success
 * string and the nested review Data.
 */
package com.telvavia.phone.advice.productMall.apiCalls.aySubmitRating;

import com.google.gson.annotations.SerializedName;

public class SubmitRatingResponse{

	@SerializedName("Data")
	private Data data;

	@SerializedName("IsSuccess")
	private boolean isSuccess;

	@SerializedName("Message")
	private String message;

	@SerializedName("Success")
	private String success;

	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getSuccess(){
		return success;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}
}
