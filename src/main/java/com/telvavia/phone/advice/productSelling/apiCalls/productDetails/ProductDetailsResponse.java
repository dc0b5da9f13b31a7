/*
 * Reply that Gson builds for a single product, with its details under the Data key as one
 * productDetails Data object, null if the key is missing.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productDetails;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsResponse{

	@SerializedName("IsSuccess")
	private boolean isSuccess;

	@SerializedName("Message")
	private String message;

	@SerializedName("Data")
	private Data data;

	@SerializedName("Success")
	private String success;

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMessage(){
		return message;
	}

	public String getSuccess(){
		return success;
	}
	public Data getData() {
		return data;
	}
}
