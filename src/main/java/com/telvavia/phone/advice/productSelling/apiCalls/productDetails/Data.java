/*
 * Gson fills this class with one product's details from JSON, and every field also has a setter,
 * so code can build or change an instance after parsing. Lists of VisualAssetsItem and of
 * ListOfProductSizes from the remedyCart package nest inside it. Prices, rating, tax and discount
 * are doubles and counts and ids are ints, so an absent key leaves 0 or false, while strings and
 * lists stay null.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productDetails;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductSizes;

import java.util.List;

public class Data {

	/**
	 * The Java name drops the Is prefix of the JSON key. The SerializedName keeps the mapping, so
	 * renaming the field is harmless, but changing the key string is not.
	 */
	@SerializedName("IsAddedInCart")
	private boolean addedInCart;

	/**
	 * Named with a capital I, unlike the other fields. The getter and setter still use
	 * isOtherFeatureApplicable and setOtherFeatureApplicable, so callers never see the field name.
	 */
	@SerializedName("IsOtherFeatureApplicable")
	private boolean IsOtherFeatureApplicable;

	/**
	 * Stored as a double, while RatingNumbers is a separate int; nothing here derives one from the
	 * other.
	 */
	@SerializedName("Rating")
	private double rating;

	/**
	 * Kept apart from ProductStockQuantity; no code in this class compares the two or caps one by
	 * the other.
	 */
	@SerializedName("ProductQuantity")
	private int productQuantity;

	/**
	 * Amounts are doubles, so sums of them can carry binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	@SerializedName("DiscountedPrice")
	private double discountedPrice;

	@SerializedName("RatingNumbers")
	private int ratingNumbers;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("GiftWrapSelected")
	private boolean giftWrapSelected;

	@SerializedName("ImageUrl")
	private String imageUrl;

	/**
	 * The key's AY prefix is kept in the field name, which gives the getter the lowercase form
	 * getaYDiscountPercentage.
	 */
	@SerializedName("AYDiscountPercentage")
	private double aYDiscountPercentage;

	@SerializedName("OtherFeatureName")
	private String otherFeatureName;

	@SerializedName("ProductBatchNumber")
	private String productBatchNumber;

	@SerializedName("ProductItemUnitMappingId")
	private int productItemUnitMappingId;

	@SerializedName("QualityName")
	private String qualityName;

	/**
	 * Null rather than empty when the key is absent.
	 */
	@SerializedName("VisualAssets")
	private List<VisualAssetsItem> visualAssets;

	@SerializedName("AYMRPAmount")
	private double aYMRPAmount;

	@SerializedName("ProductFeatureValue")
	private String productFeatureValue;

	@SerializedName("AstrologerUpSellProductDetailId")
	private int astrologerUpSellProductDetailId;

	@SerializedName("Currency")
	private String currency;

	/**
	 * Unlike the other keys, this one starts lowercase. Gson matches names exactly, so
	 * ProductSizeDatas in the JSON would leave the list null.
	 */
	@SerializedName("productSizeDatas")
	private List<ListOfProductSizes>productSizeDatas;

	@SerializedName("ProductStockQuantity")
	private int productStockQuantity;

	@SerializedName("ProductCategoryId")
	private int productCategoryId;

	@SerializedName("ProductLongDescription")
	private String productLongDescription;

	@SerializedName("ProductShortDescription")
	private String productShortDescription;

	@SerializedName("AddOnProductName")
	private String addOnProductName;

	/**
	 * Stored as given; this class applies no tax or discount to any price.
	 */
	@SerializedName("TaxPercentage")
	private double taxPercentage;

	@SerializedName("ShoppingCartItemId")
	private int shoppingCartItemId;

	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("RowNum")
	private int rowNum;

	public boolean isAddedInCart() {
		return addedInCart;
	}

	public boolean isOtherFeatureApplicable() {
		return IsOtherFeatureApplicable;
	}

	public double getRating() {
		return rating;
	}

	public int getProductQuantity() {
		return productQuantity;
	}

	public double getDiscountedPrice() {
		return discountedPrice;
	}

	public int getRatingNumbers() {
		return ratingNumbers;
	}

	public String getProductName() {
		return productName;
	}

	public boolean isGiftWrapSelected() {
		return giftWrapSelected;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public double getaYDiscountPercentage() {
		return aYDiscountPercentage;
	}

	public String getOtherFeatureName() {
		return otherFeatureName;
	}

	public String getProductBatchNumber() {
		return productBatchNumber;
	}

	public int getProductItemUnitMappingId() {
		return productItemUnitMappingId;
	}

	public String getQualityName() {
		return qualityName;
	}

	/**
	 * Returns the held list itself, so changes a caller makes to it show up in this object.
	 */
	public List<VisualAssetsItem> getVisualAssets() {
		return visualAssets;
	}

	public double getaYMRPAmount() {
		return aYMRPAmount;
	}

	public String getProductFeatureValue() {
		return productFeatureValue;
	}

	public int getAstrologerUpSellProductDetailId() {
		return astrologerUpSellProductDetailId;
	}

	public String getCurrency() {
		return currency;
	}

	public int getProductStockQuantity() {
		return productStockQuantity;
	}

	public int getProductCategoryId() {
		return productCategoryId;
	}

	public String getProductLongDescription() {
		return productLongDescription;
	}

	public String getProductShortDescription() {
		return productShortDescription;
	}

	public String getAddOnProductName() {
		return addOnProductName;
	}

	public double getTaxPercentage() {
		return taxPercentage;
	}

	public int getShoppingCartItemId() {
		return shoppingCartItemId;
	}

	public int getProductItemId() {
		return productItemId;
	}

	public int getRowNum() {
		return rowNum;
	}

	/**
	 * Writes the capitalised field, so isOtherFeatureApplicable reads back the new value.
	 */
	public void setOtherFeatureApplicable(boolean otherFeatureApplicable) {
		IsOtherFeatureApplicable = otherFeatureApplicable;
	}

	public List<ListOfProductSizes> getProductSizeDatas() {
		return productSizeDatas;
	}

	/**
	 * Stores the caller's list reference as is, so later edits to that list are seen here.
	 */
	public void setProductSizeDatas(List<ListOfProductSizes> productSizeDatas) {
		this.productSizeDatas = productSizeDatas;
	}

	public void setVisualAssets(List<VisualAssetsItem> visualAssets) {
		this.visualAssets = visualAssets;
	}

	/**
	 * Accepts any int, including zero or negatives; no bounds are checked.
	 */
	public void setProductQuantity(int productQuantity) {
		this.productQuantity = productQuantity;
	}

	/**
	 * Only changes this object; nothing here sends the flag anywhere else.
	 */
	public void setAddedInCart(boolean addedInCart) {
		this.addedInCart = addedInCart;
	}

	public void setGiftWrapSelected(boolean giftWrapSelected) {
		this.giftWrapSelected = giftWrapSelected;
	}

	public void setAddOnProductName(String addOnProductName) {
		this.addOnProductName = addOnProductName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setAstrologerUpSellProductDetailId(int astrologerUpSellProductDetailId) {
		this.astrologerUpSellProductDetailId = astrologerUpSellProductDetailId;
	}

	public void setDiscountedPrice(double discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setOtherFeatureName(String otherFeatureName) {
		this.otherFeatureName = otherFeatureName;
	}

	public void setProductBatchNumber(String productBatchNumber) {
		this.productBatchNumber = productBatchNumber;
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public void setProductFeatureValue(String productFeatureValue) {
		this.productFeatureValue = productFeatureValue;
	}

	public void setProductItemId(int productItemId) {
		this.productItemId = productItemId;
	}

	public void setProductItemUnitMappingId(int productItemUnitMappingId) {
		this.productItemUnitMappingId = productItemUnitMappingId;
	}

	public void setProductLongDescription(String productLongDescription) {
		this.productLongDescription = productLongDescription;
	}

	public void setProductShortDescription(String productShortDescription) {
		this.productShortDescription = productShortDescription;
	}

	public void setProductStockQuantity(int productStockQuantity) {
		this.productStockQuantity = productStockQuantity;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public void setRatingNumbers(int ratingNumbers) {
		this.ratingNumbers = ratingNumbers;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public void setShoppingCartItemId(int shoppingCartItemId) {
		this.shoppingCartItemId = shoppingCartItemId;
	}

	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	/**
	 * The AY setters keep a lowercase letter after set, matching their getters.
	 */
	public void setaYDiscountPercentage(double aYDiscountPercentage) {
		this.aYDiscountPercentage = aYDiscountPercentage;
	}

	public void setaYMRPAmount(double aYMRPAmount) {
		this.aYMRPAmount = aYMRPAmount;
	}
}
