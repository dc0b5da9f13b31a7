/*
 * Payload of the product-list reply: the category lookup entries reused from the productMall
 * package, the paged listing and the shopping cart item count.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productList;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem;

import java.util.List;

public class Data{

	@SerializedName("CategoryLookup")
	private List<CategoryLookupItem> categoryLookup;

	@SerializedName("objYogiMallListingReponse")
	private ObjYogiMallListingReponse objYogiMallListingReponse;

	/**
	 * Integer rather than int, so a missing count comes back as null and must be checked before
	 * unboxing.
	 */
	@SerializedName("ShoppingCartItemCount")
	private Integer shoppingCartItemCount;

	public List<CategoryLookupItem> getCategoryLookup(){
		return categoryLookup;
	}

	public ObjYogiMallListingReponse getObjYogiMallListingReponse(){
		return objYogiMallListingReponse;
	}

	public Integer getShoppingCartItemCount(){
		return shoppingCartItemCount;
	}
}
