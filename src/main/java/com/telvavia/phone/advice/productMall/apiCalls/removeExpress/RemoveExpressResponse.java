/*
 * Outer reply of the remove-express call as Gson parses it: an IsSuccess flag, a separate Success
 * string, a Message, and the nested Data, which stays null when that key is absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.removeExpress;

import com.google.gson.annotations.SerializedName;

public class RemoveExpressResponse {

	@SerializedName("IsSuccess")
	private boolean isSuccess;

	@SerializedName("Data")
	private Data data;

	@SerializedName("Success")
	private String success;

	@SerializedName("Message")
	private String message;

	public Data getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public String getSuccess() {
		return success;
	}

	public boolean isIsSuccess() {
		return isSuccess;
	}

}
