/*
 * One campaign product shown on the mall home, parsed by Gson and editable afterwards through a
 * setter for every field. Campaign and category ids are Integer here, so they can be null, while
 * the item and unit-mapping ids are int and read as 0 when missing.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMall;

import com.google.gson.annotations.SerializedName;

public class ObjProductCampaignItemsItem {

	@SerializedName("CampaignName")
	private String campaignName;

	@SerializedName("Currency")
	private String currency;

	/**
	 * The price, discount and rating fields are Double and keep null for a missing or null JSON
	 * value; unboxing one into a double in that case throws NullPointerException.
	 */
	@SerializedName("DiscountPercentage")
	private Double discountPercentage;

	@SerializedName("LabelColorCode")
	private String labelColorCode;

	@SerializedName("LabelName")
	private String labelName;

	/**
	 * Nullable, and comparing two Integer values with == tests identity, so use equals, or check
	 * for null and unbox first.
	 */
	@SerializedName("ProductCampaignId")
	private Integer productCampaignId;

	@SerializedName("ProductCategoryId")
	private Integer productCategoryId;

	/**
	 * Stored separately from ProductPrice; nothing here derives one from the other or from
	 * DiscountPercentage.
	 */
	@SerializedName("ProductDiscountedPrice")
	private Double productDiscountedPrice;

	@SerializedName("ProductImage")
	private String productImage;

	/**
	 * Primitive int, so an absent key and an id of 0 look the same.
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

	public Integer getProductCampaignId(){
		return productCampaignId;
	}

	public Integer getProductCategoryId(){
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
	 * None of the setters validate input; each overwrites its field as given, including null for
	 * the boxed types.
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

	public void setProductCampaignId(Integer productCampaignId) {
		this.productCampaignId = productCampaignId;
	}

	public void setProductCategoryId(Integer productCategoryId) {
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
