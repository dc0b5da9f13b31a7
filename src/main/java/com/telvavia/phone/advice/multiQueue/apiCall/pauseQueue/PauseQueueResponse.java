/*
 * Gson model for a whole pause-queue reply that PauseQueueApiCall hands to the listener on
 * success; it wraps a Data object with isSuccess, message and success values.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue;

import com.google.gson.annotations.SerializedName;

public class PauseQueueResponse{

	@SerializedName("data")
	private Data data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("success")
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
