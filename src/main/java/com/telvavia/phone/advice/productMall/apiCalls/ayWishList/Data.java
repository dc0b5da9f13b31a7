/*
 * Gson model of the wish-list payload: the cart item count and two lists of items split by stock
 * state.
 */
package com.telvavia.phone.advice.productMall.apiCalls.ayWishList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Boxed, so it is null rather than 0 when the key is missing.
	 */
	@SerializedName("ShoppingCartItemCount")
	private Integer shoppingCartItemCount;

	/**
	 * Out-of-stock entries reuse the in-stock item type; either list is null when its key is
	 * missing.
	 */
	@SerializedName("objOutStockItems")
	private List<ObjInStockItemsItem> objOutStockItems;

	@SerializedName("objInStockItems")
	private List<ObjInStockItemsItem> objInStockItems;

	public List<ObjInStockItemsItem> getObjInStockItems(){
		return objInStockItems;
	}

	public List<ObjInStockItemsItem> getObjOutStockItems() {
		return objOutStockItems;
	}

	public Integer getShoppingCartItemCount(){
		return shoppingCartItemCount;
	}
}
