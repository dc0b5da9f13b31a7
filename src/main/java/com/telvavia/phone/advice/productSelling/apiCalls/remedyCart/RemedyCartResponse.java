/*
 * Holds a cart reply as Gson maps it: a Data payload, a Message, and success given twice, once as
 * the Success string and once as the IsSuccess boolean.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.remedyCart;

import com.google.gson.annotations.SerializedName;

public class RemedyCartResponse {

    @SerializedName("Data")
	private Data data;

	@SerializedName("Message")
	private String message;

	@SerializedName("Success")
	private String success;

	@SerializedName("IsSuccess")
	private boolean isSuccess;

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
