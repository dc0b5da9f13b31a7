/*
 * Top level of the order detail reply as Gson parses it, holding the Data object plus a boolean
 * IsSuccess and a string Success, which are separate keys read independently.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsResponse{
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
