/*
 * Gson model of the add-express-product Data payload; expressCartId reads as 0 when the JSON omits
 * it, and the message fields stay null.
 */
package com.telvavia.phone.advice.productMall.apiCalls.addExpressProduct;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("ExpressCartId")
	private int expressCartId;

	@SerializedName("Message")
	private String message;

	public String getErrorMessage(){
		return errorMessage;
	}

	public int getExpressCartId(){
		return expressCartId;
	}

	public String getMessage(){
		return message;
	}
}
