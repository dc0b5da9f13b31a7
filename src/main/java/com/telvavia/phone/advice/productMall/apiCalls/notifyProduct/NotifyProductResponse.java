/*
 * Outer Gson envelope of the notify-product reply, made of a text Success, a boolean IsSuccess, a
 * Message and the nested Data with the two message texts.
 */
package com.telvavia.phone.advice.productMall.apiCalls.notifyProduct;

import com.google.gson.annotations.SerializedName;

public class NotifyProductResponse{


	@SerializedName("Success")
	private String success;

	/**
	 * A missing IsSuccess key leaves this false, the same as an explicit failure.
	 */
	@SerializedName("IsSuccess")
	private boolean isSuccess;

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}

	@SerializedName("Message")
	private String message;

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
