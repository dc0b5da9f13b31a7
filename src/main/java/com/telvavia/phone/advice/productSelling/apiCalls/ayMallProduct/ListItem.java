/*
 * Models one product of the mall listing as Gson parses it: pricing, stock and quantity counts,
 * catalogue ids, display text and cart state. Every field has a setter, so an item can be updated
 * in memory after parsing, for example marked as added to the cart or given a new quantity; such
 * changes stay in this object.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct;

import com.google.gson.annotations.SerializedName;

public class ListItem {

    /**
     * The accessors keep the lower-case a of the field name (getaYDiscountPercentage,
     * setaYMRPAmount), so searching for getAY finds nothing.
     */
    @SerializedName("AYDiscountPercentage")
    private double aYDiscountPercentage;

    @SerializedName("AYMRPAmount")
    private double aYMRPAmount;

    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;

    @SerializedName("Currency")
    private String currency;

    /**
     * Discount percentage, MRP amount and discounted price are separate values; nothing here
     * derives one from another.
     */
    @SerializedName("DiscountedPrice")
    private double discountedPrice;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("ProductBatchNumber")
    private String productBatchNumber;

    /**
     * Missing id keys leave these ints at 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("ProductItemId")
    private int productItemId;

    @SerializedName("ProductItemUnitMappingId")
    private int productItemUnitMappingId;

    @SerializedName("ProductName")
    private String productName;

    /**
     * ProductQuantity and ProductStockQuantity are distinct keys; nothing here keeps the quantity
     * within stock, so any such limit is up to the caller.
     */
    @SerializedName("ProductQuantity")
    private int productQuantity;

    @SerializedName("ProductShortDescription")
    private String productShortDescription;

    @SerializedName("ProductStockQuantity")
    private int productStockQuantity;

    @SerializedName("QualityName")
    private String qualityName;

    /**
     * Missing keys leave rating and tax at 0.0, the same as a real zero.
     */
    @SerializedName("Rating")
    private double rating;

    @SerializedName("TaxPercentage")
    private double taxPercentage;

    /**
     * The field name drops the Is of the JSON key; Gson maps by the annotation, so renaming the
     * field keeps the mapping while the key must stay IsAddedInCart.
     */
    @SerializedName("IsAddedInCart")
    private boolean addedInCart;

    /**
     * The field name starts upper-case, so its setter assigns it without this: the parameter
     * shoppingCartItemId differs only in case.
     */
    @SerializedName("ShoppingCartItemId")
    private int ShoppingCartItemId;

    /**
     * Unlike the other fields this one is public, so it can be written directly as well as through
     * setGiftWrapSelected; both change the same value, which is false when the key is absent.
     */
    @SerializedName("GiftWrapSelected")
    public boolean giftWrapSelected;

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductBatchNumber() {
        return productBatchNumber;
    }

    public int getProductItemId() {
        return productItemId;
    }

    public int getProductItemUnitMappingId() {
        return productItemUnitMappingId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public int getProductStockQuantity() {
        return productStockQuantity;
    }

    public String getQualityName() {
        return qualityName;
    }

    public double getRating() {
        return rating;
    }

    public double getaYDiscountPercentage() {
        return aYDiscountPercentage;
    }

    public double getaYMRPAmount() {
        return aYMRPAmount;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public boolean isAddedInCart() {
        return addedInCart;
    }

    public int getShoppingCartItemId() {
        return ShoppingCartItemId;
    }

    public void setaYDiscountPercentage(double aYDiscountPercentage) {
        this.aYDiscountPercentage = aYDiscountPercentage;
    }

    public void setaYMRPAmount(double aYMRPAmount) {
        this.aYMRPAmount = aYMRPAmount;
    }

    public void setAddedInCart(boolean addedInCart) {
        this.addedInCart = addedInCart;
    }

    public void setAstrologerUpSellProductDetailId(int astrologerUpSellProductDetailId) {
        this.astrologerUpSellProductDetailId = astrologerUpSellProductDetailId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductBatchNumber(String productBatchNumber) {
        this.productBatchNumber = productBatchNumber;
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

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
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

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public boolean isGiftWrapSelected() {
        return giftWrapSelected;
    }

    public void setGiftWrapSelected(boolean giftWrapSelected) {
        this.giftWrapSelected = giftWrapSelected;
    }

    public void setShoppingCartItemId(int shoppingCartItemId) {
        ShoppingCartItemId = shoppingCartItemId;
    }
}
