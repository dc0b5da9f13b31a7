/*
 * Wraps the user-info reply: Gson fills Data, IsSuccess and Message, and keeps Success as a string
 * apart from the boolean; isIsSuccess returns false when that key is absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.getUserInfo;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse{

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
