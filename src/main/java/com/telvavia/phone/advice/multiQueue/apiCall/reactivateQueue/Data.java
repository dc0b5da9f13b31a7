/*
 * Gson model for the nested data object of a reactivate-queue reply, with a CommonSuccess part, a
 * boolean response flag and a CommonErrorClass part, each read from its own JSON key.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class Data{

	@SerializedName("success")
	private CommonSuccess success;

	@SerializedName("response")
	private boolean response;

	@SerializedName("error")
	private CommonErrorClass error;

	public CommonSuccess getSuccess(){
		return success;
	}

	public boolean isResponse(){
		return response;
	}

	public CommonErrorClass getError(){
		return error;
	}
}
