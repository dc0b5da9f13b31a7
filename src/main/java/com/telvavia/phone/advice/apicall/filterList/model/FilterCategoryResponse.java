/*
 * Wraps a Gson-parsed reply whose "Data" array becomes a list of CategoryNameListItem, next to the
 * "Message" and "Status" strings; it offers getters only.
 */
package com.telvavia.phone.advice.apicall.filterList.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterCategoryResponse {

	@SerializedName("Data")
	private List<CategoryNameListItem> categoryNameList;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private String status;

	public List<CategoryNameListItem> getCategoryNameList(){
		return categoryNameList;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}
}
