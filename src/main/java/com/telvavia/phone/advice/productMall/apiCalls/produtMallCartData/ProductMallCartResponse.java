/*
 * Holds the cart API reply as Gson maps it from JSON: a Data payload, a Message, and success
 * reported twice, as boolean IsSuccess and string Success. It has no setters.
 */
package com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData;

import com.google.gson.annotations.SerializedName;

public class ProductMallCartResponse{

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

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMessage(){
		return message;
	}

	public String getSuccess(){
		return success;
	}
}
