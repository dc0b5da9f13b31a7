/*
 * Top-level product-detail reply: Gson fills Data plus the IsSuccess flag, Message and the string
 * Success; getData returns null when the reply has no Data object.
 */
package com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail;

import com.google.gson.annotations.SerializedName;

public class ProductMallDetailResponse{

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
