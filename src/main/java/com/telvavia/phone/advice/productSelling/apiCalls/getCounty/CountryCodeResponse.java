/*
 * Gson parses the country-list reply into this class, with Data holding a list of same-package
 * DataItem entries.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.getCounty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryCodeResponse{

	@SerializedName("IsSuccess")
	private boolean isSuccess;

	@SerializedName("Message")
	private String message;

	/**
	 * Null, not empty, when the Data key is absent, so callers must check before iterating.
	 */
	@SerializedName("Data")
	private List<DataItem> data;

	@SerializedName("Success")
	private String success;

	public List<DataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getSuccess(){
		return success;
	}

	public boolean isSuccess(){
		return isSuccess;
	}
}
