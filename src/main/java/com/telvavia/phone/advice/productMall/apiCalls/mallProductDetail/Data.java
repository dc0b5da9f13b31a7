/*
 * Carries what the product-detail reply returns for one product, as Gson fills it from the "Data"
 * object: prices, ratings, cart and wishlist state, stock, descriptions, and lists of sizes,
 * reviews, FAQs, features and visual assets. Gson sets fields from the @SerializedName keys, so
 * accessor names do not affect parsing. Counts and ids mix boxed Integer, which stays null when
 * absent, with primitive int, which falls back to 0, so only the boxed ones need a null check.
 * Each list is null when its key is missing and empty when the reply holds an empty array.
 */
package com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productMall.apiCalls.productFaq.ListProductFAQResponseItem;
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem;

import java.util.List;

/**
 * Distinct from the Data classes in the user-info and express-update packages despite the shared
 * name.
 */
public class Data{

	/**
	 * AverageRating, Rating, RatingNumbers and TotalRatings are four separate keys, each parsed on
	 * its own; nothing here derives one from another.
	 */
	@SerializedName("AverageRating")
	private Double averageRating;

	@SerializedName("TotalRatings")
	private Integer totalRatings;

	@SerializedName("GiftWrapSelected")
	private boolean giftWrapSelected;

	/**
	 * ShoppingCartItemId is a primitive int while ShoppingCartId is a boxed Integer, so a missing
	 * item id reads as 0 but a missing cart id reads as null.
	 */
	@SerializedName("ShoppingCartItemId")
	private int shoppingCartItemId;

	@SerializedName("IsOtherFeatureApplicable")
	private boolean isOtherFeatureApplicable;

	@SerializedName("MadeIn")
	private String madeIn;

	@SerializedName("QualityName")
	private String qualityName;

	@SerializedName("TotalReviews")
	private Integer totalReviews;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("OtherFeatureName")
	private String otherFeatureName;

	@SerializedName("OfferName")
	private String offerName;

	@SerializedName("Rating")
	private Double rating;

	@SerializedName("ShoppingCartId")
	private Integer shoppingCartId;

	/**
	 * Public field, so callers can read or overwrite it directly without the getter and setter;
	 * those accessors keep the lower-case a, as in getaYDiscountPercentage.
	 */
	@SerializedName("AYDiscountPercentage")
	public Double aYDiscountPercentage;

	@SerializedName("Currency")
	private String currency;

	@SerializedName("RatingNumbers")
	private int ratingNumbers;

	@SerializedName("TaxPercentage")
	private Double taxPercentage;

	@SerializedName("ProductBatchNumber")
	private String productBatchNumber;

	/**
	 * ProductQuantity and ProductStockQuantity come from two keys and are never compared here;
	 * both read 0 when absent.
	 */
	@SerializedName("ProductQuantity")
	private int productQuantity;

	@SerializedName("DeeplinkShare")
	private String deeplinkShare;

	@SerializedName("DiscountedPrice")
	private Double discountedPrice;

	@SerializedName("ProductStockQuantity")
	private int productStockQuantity;

	/**
	 * The getter is isAddedInWishlist() and the setter setAddedInWishlist, neither matching the
	 * field name exactly; Gson uses the key only.
	 */
	@SerializedName("IsAddedInWishlist")
	private boolean isAddedInWishlist;

	@SerializedName("ProductItemUnitMappingId")
	private int productItemUnitMappingId;

	@SerializedName("ProductFeatureValue")
	private String productFeatureValue;

	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("IsAddedInCart")
	private boolean isAddedInCart;

	@SerializedName("ProductCategoryId")
	private int productCategoryId;

	@SerializedName("AstrologerUpSellProductDetailId")
	private int astrologerUpSellProductDetailId;

	@SerializedName("ProductShortDescription")
	private String productShortDescription;

	@SerializedName("ShoppingCartItemCount")
	private Integer shoppingCartItemCount;

	@SerializedName("ImageUrl")
	private String imageUrl;

	@SerializedName("ProductLongDescription")
	private String productLongDescription;

	/**
	 * Public like aYDiscountPercentage, so it can be changed directly as well as through
	 * setaYMRPAmount.
	 */
	@SerializedName("AYMRPAmount")
	public Double aYMRPAmount;


	/**
	 * This key starts with a lower-case letter, unlike most keys here; Gson matches case exactly,
	 * so a reply using "ProductSizeDatas" would leave this list null.
	 */
	@SerializedName("productSizeDatas")
	private List<ProductSizeDatasItem> productSizeDatas;

	@SerializedName("lstProductReviewResponse")
	private List<DetailReviewResponse> lstProductReviewResponse;

	/**
	 * The field name differs from the key: JSON lstProductFAQResponse fills
	 * listProductFAQResponse, with elements of the productFaq package's item type.
	 */
	@SerializedName("lstProductFAQResponse")
	private List<ListProductFAQResponseItem> listProductFAQResponse;

	@SerializedName("lstProductFeatures")
	private List<LstProductFeaturesItem> lstProductFeatures;

	/**
	 * Elements use VisualAssetsItem from the productSelling package, so that class's annotated
	 * keys decide how each entry here parses.
	 */
	@SerializedName("VisualAssets")
	private List<VisualAssetsItem> visualAssets;

	@SerializedName("AddOnProductName")
	private String addOnProductName;

	public Double getAverageRating(){
		return averageRating;
	}

	/**
	 * Returns the boxed Integer, which is null when TotalRatings was absent; unboxing it to int
	 * then throws NullPointerException.
	 */
	public Integer getTotalRatings(){
		return totalRatings;
	}

	public boolean isGiftWrapSelected(){
		return giftWrapSelected;
	}

	public int getShoppingCartItemId(){
		return shoppingCartItemId;
	}

	public boolean isOtherFeatureApplicable(){
		return isOtherFeatureApplicable;
	}

	public String getMadeIn(){
		return madeIn;
	}

	public String getQualityName(){
		return qualityName;
	}

	public Integer getTotalReviews(){
		return totalReviews;
	}

	public String getProductName(){
		return productName;
	}

	public String getOtherFeatureName(){
		return otherFeatureName;
	}

	public String getOfferName(){
		return offerName;
	}

	public Double getRating(){
		return rating;
	}

	public Integer getShoppingCartId(){
		return shoppingCartId;
	}

	public Double getaYDiscountPercentage(){
		return aYDiscountPercentage;
	}

	public String getCurrency(){
		return currency;
	}

	public int getRatingNumbers(){
		return ratingNumbers;
	}

	public Double getTaxPercentage(){
		return taxPercentage;
	}

	public String getProductBatchNumber(){
		return productBatchNumber;
	}

	public int getProductQuantity(){
		return productQuantity;
	}

	public String getDeeplinkShare(){
		return deeplinkShare;
	}

	public Double getDiscountedPrice(){
		return discountedPrice;
	}

	public int getProductStockQuantity(){
		return productStockQuantity;
	}

	public boolean isAddedInWishlist(){
		return isAddedInWishlist;
	}

	public int getProductItemUnitMappingId(){
		return productItemUnitMappingId;
	}

	public String getProductFeatureValue(){
		return productFeatureValue;
	}

	public int getProductItemId(){
		return productItemId;
	}

	public boolean isAddedInCart(){
		return isAddedInCart;
	}

	public int getProductCategoryId(){
		return productCategoryId;
	}

	public int getAstrologerUpSellProductDetailId(){
		return astrologerUpSellProductDetailId;
	}

	public String getProductShortDescription(){
		return productShortDescription;
	}

	public Integer getShoppingCartItemCount(){
		return shoppingCartItemCount;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getProductLongDescription(){
		return productLongDescription;
	}

	public Double getaYMRPAmount(){
		return aYMRPAmount;
	}

	/**
	 * Returns the field's own list, not a copy, so a caller that adds or removes items changes
	 * this object's data.
	 */
	public List<ProductSizeDatasItem> getProductSizeDatas(){
		return productSizeDatas;
	}

	public List<DetailReviewResponse> getLstProductReviewResponse(){
		return lstProductReviewResponse;
	}

	public List<ListProductFAQResponseItem> getListProductFAQResponse(){
		return listProductFAQResponse;
	}

	public List<LstProductFeaturesItem> getLstProductFeatures(){
		return lstProductFeatures;
	}

	public List<VisualAssetsItem> getVisualAssets(){
		return visualAssets;
	}

	public String getAddOnProductName() {
		return addOnProductName;
	}

	/**
	 * Setters from here on only assign their field and do no null, range or consistency checks.
	 */
	public void setAddOnProductName(String addOnProductName) {
		this.addOnProductName = addOnProductName;
	}

	public void setAverageRating(Double averageRating) {
		this.averageRating = averageRating;
	}

	public void setTotalRatings(Integer totalRatings) {
		this.totalRatings = totalRatings;
	}

	public void setGiftWrapSelected(boolean giftWrapSelected) {
		this.giftWrapSelected = giftWrapSelected;
	}

	public void setShoppingCartItemId(int shoppingCartItemId) {
		this.shoppingCartItemId = shoppingCartItemId;
	}

	public void setOtherFeatureApplicable(boolean otherFeatureApplicable) {
		isOtherFeatureApplicable = otherFeatureApplicable;
	}

	public void setMadeIn(String madeIn) {
		this.madeIn = madeIn;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public void setTotalReviews(Integer totalReviews) {
		this.totalReviews = totalReviews;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setOtherFeatureName(String otherFeatureName) {
		this.otherFeatureName = otherFeatureName;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public void setShoppingCartId(Integer shoppingCartId) {
		this.shoppingCartId = shoppingCartId;
	}

	public void setaYDiscountPercentage(Double aYDiscountPercentage) {
		this.aYDiscountPercentage = aYDiscountPercentage;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setRatingNumbers(int ratingNumbers) {
		this.ratingNumbers = ratingNumbers;
	}

	public void setTaxPercentage(Double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public void setProductBatchNumber(String productBatchNumber) {
		this.productBatchNumber = productBatchNumber;
	}

	public void setProductQuantity(int productQuantity) {
		this.productQuantity = productQuantity;
	}

	public void setDeeplinkShare(String deeplinkShare) {
		this.deeplinkShare = deeplinkShare;
	}

	public void setDiscountedPrice(Double discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	/**
	 * Stores any int, negative included; nothing here caps ProductQuantity against it.
	 */
	public void setProductStockQuantity(int productStockQuantity) {
		this.productStockQuantity = productStockQuantity;
	}

	public void setAddedInWishlist(boolean addedInWishlist) {
		isAddedInWishlist = addedInWishlist;
	}

	public void setProductItemUnitMappingId(int productItemUnitMappingId) {
		this.productItemUnitMappingId = productItemUnitMappingId;
	}

	public void setProductFeatureValue(String productFeatureValue) {
		this.productFeatureValue = productFeatureValue;
	}

	public void setProductItemId(int productItemId) {
		this.productItemId = productItemId;
	}

	public void setAddedInCart(boolean addedInCart) {
		isAddedInCart = addedInCart;
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public void setAstrologerUpSellProductDetailId(int astrologerUpSellProductDetailId) {
		this.astrologerUpSellProductDetailId = astrologerUpSellProductDetailId;
	}

	public void setProductShortDescription(String productShortDescription) {
		this.productShortDescription = productShortDescription;
	}

	public void setShoppingCartItemCount(Integer shoppingCartItemCount) {
		this.shoppingCartItemCount = shoppingCartItemCount;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setProductLongDescription(String productLongDescription) {
		this.productLongDescription = productLongDescription;
	}

	public void setaYMRPAmount(Double aYMRPAmount) {
		this.aYMRPAmount = aYMRPAmount;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through
	 * getProductSizeDatas.
	 */
	public void setProductSizeDatas(List<ProductSizeDatasItem> productSizeDatas) {
		this.productSizeDatas = productSizeDatas;
	}

	public void setLstProductReviewResponse(List<DetailReviewResponse> lstProductReviewResponse) {
		this.lstProductReviewResponse = lstProductReviewResponse;
	}

	public void setListProductFAQResponse(List<ListProductFAQResponseItem> listProductFAQResponse) {
		this.listProductFAQResponse = listProductFAQResponse;
	}

	public void setLstProductFeatures(List<LstProductFeaturesItem> lstProductFeatures) {
		this.lstProductFeatures = lstProductFeatures;
	}

	public void setVisualAssets(List<VisualAssetsItem> visualAssets) {
		this.visualAssets = visualAssets;
	}
}
