/*
 * Paging figures of the product listing reply, PageNumber, PageSize, Returned and Total, all
 * primitive int, so any key missing from the JSON reads as 0.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productList;

import com.google.gson.annotations.SerializedName;

public class Pagination{

	@SerializedName("PageNumber")
	private int pageNumber;

	@SerializedName("PageSize")
	private int pageSize;

	@SerializedName("Returned")
	private int returned;

	@SerializedName("Total")
	private int total;

	public int getPageNumber(){
		return pageNumber;
	}

	public int getPageSize(){
		return pageSize;
	}

	public int getReturned(){
		return returned;
	}

	public int getTotal(){
		return total;
	}
}
