/*
 * Pairs one page of listing rows with the Pagination record describing that page; either getter
 * returns null when its key is absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjYogiMallListingReponse{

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
