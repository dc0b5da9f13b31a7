/*
 * Gson model of the add-express-product response envelope: a boolean success flag, a message, a
 * Success string and a nested Data object with the cart result.
 */
package com.telvavia.phone.advice.productMall.apiCalls.addExpressProduct;

import com.google.gson.annotations.SerializedName;

public class AddExpressProductResponse{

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
