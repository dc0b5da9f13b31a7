/*
 * Gson model holding the paging counts of one result page, read from the PageNumber, PageSize,
 * Returned and Total keys. All four are ints and stay 0 when their key is missing.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productHistory;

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
