/*
 * Flat record of one cart line and its order totals, filled by Gson from the payload under
 * ProductUpdateSingleResponse's Data key. Amounts, percentages and both flags use boxed Double and
 * Boolean, so an absent or JSON-null key becomes null. Ids, quantity and day counts are primitive
 * int and fall back to 0. Nothing here computes or checks the figures: gross, discount, GST and
 * net values are stored exactly as sent, and any relation between them comes from the server.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallUpdateSingleItem;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;
    @SerializedName("CartErrorMessage")
    private String cartErrorMessage;
    @SerializedName("DeliveryCharges")
    private Double deliveryCharges;
    @SerializedName("DiscountAmount")
    private Double  discountAmount;
    @SerializedName("DiscountPercentage")
    private Double  discountPercentage;
    /**
     * The key and the field name differ here: the JSON key ItemDiscountedAmountPerUnit fills
     * discountedAmountPerUnit, which is read through getDiscountedAmountPerUnit().
     */
    @SerializedName("ItemDiscountedAmountPerUnit")
    private Double  discountedAmountPerUnit;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("GSTPercentage")
    private Double gSTPercentage;
    @SerializedName("GiftWrapSelected")
    private Boolean giftWrapSelected;
    @SerializedName("GrossAmount")
    private Double  grossAmount;
    /**
     * Boxed Boolean, so unlike the primitive IsScreenRefreshRequired flags in the cart add and
     * remove payloads, this one is null when the key is absent.
     */
    @SerializedName("IsScreenRefreshRequired")
    private Boolean isScreenRefreshRequired;
    @SerializedName("ItemAmount")
    private Double  itemAmount;
    @SerializedName("ItemAmountPerUnit")
    private Double  itemAmountPerUnit;
    @SerializedName("ItemDiscountAmount")
    private Double itemDiscountAmount;
    @SerializedName("ItemDiscountPercent")
    private Double itemDiscountPercent;
    @SerializedName("ItemEnergizingDays")
    private int itemEnergizingDays;
    @SerializedName("ItemEnergizingPrice")
    private Double itemEnergizingPrice;
    @SerializedName("ItemGSTAmount")
    private Double itemGSTAmount;
    @SerializedName("ItemGSTPercent")
    private Double  itemGSTPercent;
    @SerializedName("ItemGiftWrapPrice")
    private Double itemGiftWrapPrice;
    @SerializedName("ItemNetAmount")
    private Double itemNetAmount;
    @SerializedName("ItemShippingCharges")
    private Double  itemShippingCharges;
    @SerializedName("Message")
    private String message;
    @SerializedName("NetAmount")
    private Double  netAmount;
    @SerializedName("ProductItemId")
    private int productItemId;
    @SerializedName("ProductItemUnitMappingId")
    private int productItemUnitMappingId;
    /**
     * Primitive int: a missing Quantity key reads as 0, which cannot be told apart from a real
     * quantity of zero.
     */
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("ShoppingCartId")
    private int shoppingCartId;
    @SerializedName("ShoppingCartItemId")
    private int shoppingCartItemId;
    /**
     * The key string must stay exactly TotalEnerginingPrice to match the JSON; changing it leaves
     * this field null.
     */
    @SerializedName("TotalEnerginingPrice")
    private Double totalEnerginingPrice;
    @SerializedName("TotalGiftwrapPrice")
    private Double totalGiftwrapPrice;
    @SerializedName("WarningMessage")
    private String warningMessage;

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    public String getCartErrorMessage() {
        return cartErrorMessage;
    }

    /**
     * Returns the boxed value as stored. Assigning a null result to a primitive double throws
     * NullPointerException, so null-check it first.
     */
    public Double getDeliveryCharges() {
        return deliveryCharges;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public Double getDiscountedAmountPerUnit() {
        return discountedAmountPerUnit;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The getter is named getgSTPercentage, with a lowercase g after get, following the field name
     * gSTPercentage; callers must use that exact spelling.
     */
    public Double getgSTPercentage() {
        return gSTPercentage;
    }

    public Boolean getGiftWrapSelected() {
        return giftWrapSelected;
    }

    public Double getGrossAmount() {
        return grossAmount;
    }

    /**
     * May return null. Using the result directly as an if condition unboxes it and throws
     * NullPointerException when the key was absent.
     */
    public Boolean getScreenRefreshRequired() {
        return isScreenRefreshRequired;
    }

    public Double getItemAmount() {
        return itemAmount;
    }

    public Double getItemAmountPerUnit() {
        return itemAmountPerUnit;
    }

    public Double getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public Double getItemDiscountPercent() {
        return itemDiscountPercent;
    }

    public int getItemEnergizingDays() {
        return itemEnergizingDays;
    }

    public Double getItemEnergizingPrice() {
        return itemEnergizingPrice;
    }

    public Double getItemGSTAmount() {
        return itemGSTAmount;
    }

    public Double getItemGSTPercent() {
        return itemGSTPercent;
    }

    public Double getItemGiftWrapPrice() {
        return itemGiftWrapPrice;
    }

    public Double getItemNetAmount() {
        return itemNetAmount;
    }

    public Double getItemShippingCharges() {
        return itemShippingCharges;
    }

    public String getMessage() {
        return message;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public int getProductItemId() {
        return productItemId;
    }

    public int getProductItemUnitMappingId() {
        return productItemUnitMappingId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public Double getTotalEnerginingPrice() {
        return totalEnerginingPrice;
    }

    public Double getTotalGiftwrapPrice() {
        return totalGiftwrapPrice;
    }

    public String getWarningMessage() {
        return warningMessage;
    }
}
