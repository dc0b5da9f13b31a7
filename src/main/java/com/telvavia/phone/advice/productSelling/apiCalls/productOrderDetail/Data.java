/*
 * Holds the Data object that Gson parses from an order detail reply: error and success as raw
 * strings, and the order itself in Response.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("Error")
	private String error;

	@SerializedName("Response")
	private Response response;

	@SerializedName("Success")
	private String success;

	public String getError(){
		return error;
	}

	public Response getResponse(){
		return response;
	}

	public String getSuccess(){
		return success;
	}
}
