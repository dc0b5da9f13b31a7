/*
 * Gson model for one page of order entries: the List key fills the list of entries and the
 * Pagination key fills the paging details for that same page.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjResult{

	@SerializedName("List")
	private List<ListItem> list;

	@SerializedName("Pagination")
	private Pagination pagination;

	public List<ListItem> getList(){
		return list;
	}

	public Pagination getPagination(){
		return pagination;
	}
}
