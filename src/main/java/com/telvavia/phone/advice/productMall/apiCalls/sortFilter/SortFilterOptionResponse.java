/*
 * Outer reply of the sort/filter options call: Gson binds IsSuccess, a Success string, Message and
 * the nested Data, which is null if the JSON lacks that key.
 */
package com.telvavia.phone.advice.productMall.apiCalls.sortFilter;

import com.google.gson.annotations.SerializedName;

public class SortFilterOptionResponse {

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
