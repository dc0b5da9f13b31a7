/*
 * Outer Gson envelope of the FAQ reply; Success is kept as text while IsSuccess is a boolean, and
 * getData leads to the list of FAQ entries.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productFaq;

import com.google.gson.annotations.SerializedName;

public class ProductFaqResponse{

	@SerializedName("Success")
	private String success;

	@SerializedName("IsSuccess")
	private boolean isSuccess;

	@SerializedName("Data")
	private Data data;

	@SerializedName("Message")
	private String message;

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
