/*
 * Gson model of one wish-list product, used for both the in-stock and out-of-stock lists of Data.
 * Unlike the other models here, it has a setter for every field, so callers can change an item
 * after parsing, such as its cart flag. Boxed Boolean and Double fields stay null when the JSON
 * lacks them, while int fields read as 0.
 */
package com.telvavia.phone.advice.productMall.apiCalls.ayWishList;

import com.google.gson.annotations.SerializedName;

public class ObjInStockItemsItem{

	/**
	 * A boxed Boolean that is null when absent, so testing getAlreadyAddedInCart() directly in an
	 * if throws a NullPointerException for such items.
	 */
	@SerializedName("IsAlreadyAddedInCart")
	private Boolean isAlreadyAddedInCart;

	@SerializedName("CampaignName")
	private String campaignName;

	@SerializedName("Currency")
	private String currency;

	/**
	 * A primitive int, so a missing stock quantity reads as 0, the same as a real zero stock.
	 */
	@SerializedName("CurrentStockQty")
	private int currentStockQty;

	/**
	 * Null when absent; check it before unboxing or doing arithmetic with it.
	 */
	@SerializedName("DiscountPercentage")
	private Double discountPercentage;

	@SerializedName("LabelColorCode")
	private String labelColorCode;

	@SerializedName("LabelName")
	private String labelName;

	@SerializedName("OfferName")
	private String offerName;

	/**
	 * This id and the other int ids below read as 0 when their keys are missing, so 0 cannot be
	 * told apart from an absent id.
	 */
	@SerializedName("ProductCampaignId")
	private int productCampaignId;

	@SerializedName("ProductCategoryId")
	private int productCategoryId;

	/**
	 * Both price fields are boxed Doubles and may be null; compare or subtract them only after a
	 * null check.
	 */
	@SerializedName("ProductDiscountedPrice")
	private Double productDiscountedPrice;

	@SerializedName("ProductImage")
	private String productImage;

	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("ProductItemUnitMappingId")
	private int productItemUnitMappingId;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("ProductPrice")
	private Double productPrice;

	/**
	 * Null when the product has no rating in the JSON.
	 */
	@SerializedName("ProductRating")
	private Double productRating;

	/**
	 * Returns the boxed value as it is, so callers get null for items whose JSON omitted the flag.
	 */
	public Boolean getAlreadyAddedInCart() {
		return isAlreadyAddedInCart;
	}

	public String getCampaignName(){
		return campaignName;
	}

	public String getCurrency(){
		return currency;
	}

	public int getCurrentStockQty(){
		return currentStockQty;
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

	public String getOfferName(){
		return offerName;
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
	 * Accepts null, which puts the item back into the flag-unknown state.
	 */
	public void setAlreadyAddedInCart(Boolean isAlreadyAddedInCart) {
		this.isAlreadyAddedInCart = isAlreadyAddedInCart;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Overwrites the parsed quantity; nothing here keeps it non-negative.
	 */
	public void setCurrentStockQty(int currentStockQty) {
		this.currentStockQty = currentStockQty;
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

	public void setOfferName(String offerName) {
		this.offerName = offerName;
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
