/*
 * Nested Data object of a quantity update reply, filled by Gson from the annotated keys. It mixes
 * figures prefixed Item (amounts, discount, GST, gift wrap, energizing and shipping values) with
 * unprefixed ones such as gross, net, discount and delivery amounts, and adds the quantity, the
 * cart, cart item, product item and unit mapping ids, two message fields and two flags. There are
 * no setters, and a key absent from the JSON leaves its field at 0, false or null.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity;

import com.google.gson.annotations.SerializedName;

public class Data {


    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    public String getCartErrorMessage() {
        return cartErrorMessage;
    }

    /**
     * Each amount and percentage getter returns the parsed double as is; none is computed here
     * from the other fields.
     */
    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getGrossAmount() {
        return grossAmount;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public double getItemAmountPerUnit() {
        return itemAmountPerUnit;
    }

    public double getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public double getItemDiscountPercent() {
        return itemDiscountPercent;
    }

    /**
     * Whole number of days, unlike the priced fields around it.
     */
    public int getItemEnergizingDays() {
        return itemEnergizingDays;
    }

    public double getItemEnergizingPrice() {
        return itemEnergizingPrice;
    }

    public double getItemGSTAmount() {
        return itemGSTAmount;
    }

    public double getItemGSTPercent() {
        return itemGSTPercent;
    }

    public double getItemGiftWrapPrice() {
        return itemGiftWrapPrice;
    }

    public double getItemNetAmount() {
        return itemNetAmount;
    }

    public double getItemShippingCharges() {
        return itemShippingCharges;
    }

    public String getMessage() {
        return message;
    }

    public double getNetAmount() {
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

    /**
     * Spelt as in the JSON key TotalEnerginingPrice; renaming the Java field needs the annotation
     * to keep that key, or Gson stops filling it.
     */
    public double getTotalEnerginingPrice() {
        return totalEnerginingPrice;
    }

    public double getTotalGiftwrapPrice() {
        return totalGiftwrapPrice;
    }

    /**
     * The lower-case g follows the field name gSTPercentage; the value comes from the
     * GSTPercentage key.
     */
    public double getgSTPercentage() {
        return gSTPercentage;
    }

    public boolean isGiftWrapSelected() {
        return giftWrapSelected;
    }

    /**
     * Reads the IsScreenRefreshRequired key; false when that key is absent.
     */
    public boolean isScreenRefreshRequired() {
        return isScreenRefreshRequired;
    }

    /**
     * Separate from ErrorMessage below; each is its own key and either may be null.
     */
    @SerializedName("CartErrorMessage")
    private String cartErrorMessage;
    @SerializedName("DeliveryCharges")
    private double deliveryCharges;
    @SerializedName("DiscountAmount")
    private double discountAmount;
    @SerializedName("DiscountPercentage")
    private double discountPercentage;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    /**
     * Gson maps by the annotation, not the field name, so the GSTPercentage key lands here despite
     * the lower-case g.
     */
    @SerializedName("GSTPercentage")
    private double gSTPercentage;
    /**
     * Read through isGiftWrapSelected; false when the key is absent.
     */
    @SerializedName("GiftWrapSelected")
    private boolean giftWrapSelected;
    @SerializedName("GrossAmount")
    private double grossAmount;
    @SerializedName("ItemAmount")
    private double itemAmount;
    @SerializedName("ItemAmountPerUnit")
    private double itemAmountPerUnit;
    @SerializedName("ItemDiscountAmount")
    private double itemDiscountAmount;
    @SerializedName("ItemDiscountPercent")
    private double itemDiscountPercent;
    @SerializedName("ItemEnergizingDays")
    private int itemEnergizingDays;
    /**
     * The blank lines between this annotation and its field do not matter; the annotation still
     * applies to itemEnergizingPrice.
     */
    @SerializedName("ItemEnergizingPrice")


    private double itemEnergizingPrice;
    @SerializedName("ItemGSTAmount")
    private double itemGSTAmount;
    @SerializedName("ItemGSTPercent")
    private double itemGSTPercent;
    @SerializedName("ItemGiftWrapPrice")
    private double itemGiftWrapPrice;
    @SerializedName("ItemNetAmount")
    private double itemNetAmount;
    @SerializedName("ItemShippingCharges")
    private double itemShippingCharges;
    @SerializedName("Message")
    private String message;
    @SerializedName("NetAmount")
    private double netAmount;
    @SerializedName("ProductItemId")
    private int productItemId;
    @SerializedName("ProductItemUnitMappingId")
    private int productItemUnitMappingId;
    /**
     * Int count; 0 if the key is missing.
     */
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("IsScreenRefreshRequired")
    private boolean isScreenRefreshRequired;
    @SerializedName("ShoppingCartId")
    private int shoppingCartId;
    @SerializedName("ShoppingCartItemId")
    private int shoppingCartItemId;
    @SerializedName("TotalEnerginingPrice")
    private double totalEnerginingPrice;
    @SerializedName("TotalGiftwrapPrice")
    private double totalGiftwrapPrice;

}
