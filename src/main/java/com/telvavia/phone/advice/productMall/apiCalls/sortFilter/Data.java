package com.telvavia.phone.advice.productMall.apiCalls.sortFilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sort and filter options of the product list: the filter groups and the sort choices.
 */
public class Data {

	@SerializedName("ProductFilterLookups")
	private List<ProductFilterLookupsItem> productFilterLookups;

	@SerializedName("ProductSortLookups")
	private List<ProductSortLookupsItem> productSortLookups;

	public List<ProductFilterLookupsItem> getProductFilterLookups() {
		return productFilterLookups;
	}

	public List<ProductSortLookupsItem> getProductSortLookups() {
		return productSortLookups;
	}
}
