/*
 * Top-level reply of the express quantity update: Gson fills the nested Data, a boolean IsSuccess,
 * Message and a separate string Success, and getData returns null when the reply omits Data.
 */
package com.telvavia.phone.advice.productMall.apiCalls.expressUpdateQuantity;

import com.google.gson.annotations.SerializedName;

public class ExpressUpdateResponse{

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

	public boolean isIsSuccess() {
		return isSuccess;
	}
}
