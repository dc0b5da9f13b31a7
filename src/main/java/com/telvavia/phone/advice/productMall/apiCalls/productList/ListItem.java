/*
 * One product row of the paged listing, read by Gson from JSON and editable afterwards through
 * setters. It has the same fields as ObjProductCampaignItemsItem plus ProductSlug, but holds the
 * campaign and category ids as int instead of Integer. Every field except productSlug has a
 * setter, so the slug can only come from parsing.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productList;

import com.google.gson.annotations.SerializedName;

public class ListItem{

	@SerializedName("CampaignName")
	private String campaignName;

	@SerializedName("Currency")
	private String currency;

	/**
	 * Price, discount and rating fields are Double, so a missing or null JSON value stays null;
	 * unboxing one straight into a double then throws NullPointerException.
	 */
	@SerializedName("DiscountPercentage")
	private Double discountPercentage;

	@SerializedName("LabelColorCode")
	private String labelColorCode;

	@SerializedName("LabelName")
	private String labelName;

	/**
	 * Primitive int: an absent or null key leaves 0, so here 0 cannot be told apart from a missing
	 * campaign, unlike the Integer field in ObjProductCampaignItemsItem.
	 */
	@SerializedName("ProductCampaignId")
	private int productCampaignId;

	@SerializedName("ProductCategoryId")
	private int productCategoryId;

	@SerializedName("ProductDiscountedPrice")
	private Double productDiscountedPrice;

	@SerializedName("ProductImage")
	private String productImage;

	/**
	 * The ids for the product item and its unit mapping are int as well, reading as 0 when absent.
	 */
	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("ProductItemUnitMappingId")
	private int productItemUnitMappingId;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("ProductPrice")
	private Double productPrice;

	@SerializedName("ProductRating")
	private Double productRating;

	@SerializedName("ProductSlug")
	private String productSlug;

	public String getCampaignName(){
		return campaignName;
	}

	public String getCurrency(){
		return currency;
	}

	public Double getDiscountPercentage(){
		return discountPercentage;
	}

	public String getLabelColorCode(){
		return labelColorCode;
	}

	public String getLabelName(){
		return labelName;
	}

	public int getProductCampaignId(){
		return productCampaignId;
	}

	public int getProductCategoryId(){
		return productCategoryId;
	}

	public Double getProductDiscountedPrice(){
		return productDiscountedPrice;
	}

	public String getProductImage(){
		return productImage;
	}

	public int getProductItemId(){
		return productItemId;
	}

	public int getProductItemUnitMappingId(){
		return productItemUnitMappingId;
	}

	public String getProductSlug(){
		return productSlug;
	}

	public String getProductName(){
		return productName;
	}

	public Double getProductPrice(){
		return productPrice;
	}

	public Double getProductRating(){
		return productRating;
	}

	/**
	 * Setters only replace the field; nothing checks the values, so prices, ids and ratings keep
	 * whatever the caller passes.
	 */
	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDiscountPercentage(Double discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public void setLabelColorCode(String labelColorCode) {
		this.labelColorCode = labelColorCode;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setProductCampaignId(int productCampaignId) {
		this.productCampaignId = productCampaignId;
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public void setProductDiscountedPrice(Double productDiscountedPrice) {
		this.productDiscountedPrice = productDiscountedPrice;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

	public void setProductItemId(int productItemId) {
		this.productItemId = productItemId;
	}

	public void setProductItemUnitMappingId(int productItemUnitMappingId) {
		this.productItemUnitMappingId = productItemUnitMappingId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(Double productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductRating(Double productRating) {
		this.productRating = productRating;
	}
}
