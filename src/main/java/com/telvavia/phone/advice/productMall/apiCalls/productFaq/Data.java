/*
 * Wraps the FAQ entry list of the FAQ reply; getLstProductFAQResponse returns null, not an empty
 * list, when the key is absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productFaq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("lstProductFAQResponse")
	private List<ListProductFAQResponseItem> lstProductFAQResponse;

	public List<ListProductFAQResponseItem> getLstProductFAQResponse(){
		return lstProductFAQResponse;
	}
}
