/*
 * Payload of the mall home reply: category lookup entries, campaign product rows, banner entries
 * and the cart item count, each list left null if its key is absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("CategoryLookup")
	private List<CategoryLookupItem> categoryLookup;

	@SerializedName("objProductCampaignItems")
	private List<ObjProductCampaignItemsItem> objProductCampaignItems;

	/**
	 * Integer, so an absent count comes back null rather than 0.
	 */
	@SerializedName("ShoppingCartItemCount")
	private Integer shoppingCartItemCount;

	@SerializedName("YogiiMallBanners")
	private List<YogiiMallBannersItem> yogiiMallBanners;

	public List<CategoryLookupItem> getCategoryLookup(){
		return categoryLookup;
	}

	public List<ObjProductCampaignItemsItem> getObjProductCampaignItems(){
		return objProductCampaignItems;
	}

	public Integer getShoppingCartItemCount(){
		return shoppingCartItemCount;
	}

	public List<YogiiMallBannersItem> getYogiiMallBanners(){
		return yogiiMallBanners;
	}
}
