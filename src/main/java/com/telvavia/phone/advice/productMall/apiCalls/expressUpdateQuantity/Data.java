/*
 * Holds the cart line and cart totals that Gson fills from the "Data" object of the express
 * quantity-update reply, one field per JSON key named in its @SerializedName annotation. Gson
 * writes the private fields directly, so getter and setter names play no part in parsing; only the
 * annotation strings must match the server's keys, case included. The amount and percent fields
 * are boxed Double and stay null when a key is missing or null. The int and boolean fields fall
 * back to 0 and false, so an absent id or flag looks the same as a real 0 or false.
 */
package com.telvavia.phone.advice.productMall.apiCalls.expressUpdateQuantity;

import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with the Data classes of the getUserInfo and mallProductDetail packages,
 * so the import decides which one a caller gets.
 */
public class Data{

	/**
	 * CartErrorMessage, ErrorMessage, WarningMessage and Message are four separate keys, and each
	 * field stays null unless its own key is present.
	 */
	@SerializedName("CartErrorMessage")
	private String cartErrorMessage;

	/**
	 * The key "ItemDiscountedAmountPerUnit" fills a field whose name lacks the Item prefix; the
	 * field can be renamed freely, but the key string must stay exactly as the server sends it.
	 */
	@SerializedName("ItemDiscountedAmountPerUnit")
	private Double discountedAmountPerUnit;

	@SerializedName("DeliveryCharges")
	private Double deliveryCharges;

	@SerializedName("DiscountAmount")
	private Double discountAmount;

	@SerializedName("DiscountPercentage")
	private Double discountPercentage;

	@SerializedName("ErrorMessage")
	private String errorMessage;

	/**
	 * Primitive int, so a reply without ExpressCartId leaves 0 here, which cannot be told apart
	 * from a real id of 0.
	 */
	@SerializedName("ExpressCartId")
	private int expressCartId;

	@SerializedName("GiftWrapSelected")
	private boolean giftWrapSelected;

	@SerializedName("GrossAmount")
	private Double grossAmount;

	/**
	 * The field keeps its is prefix, so the getter is isScreenRefreshRequired() while the setter
	 * is setScreenRefreshRequired; Gson matches only the annotated key, not these names.
	 */
	@SerializedName("IsScreenRefreshRequired")
	private boolean isScreenRefreshRequired;

	@SerializedName("ItemAmount")
	private Double itemAmount;

	@SerializedName("ItemAmountPerUnit")
	private Double itemAmountPerUnit;

	@SerializedName("ItemDiscountAmount")
	private Double itemDiscountAmount;

	@SerializedName("ItemDiscountPercent")
	private Double itemDiscountPercent;

	/**
	 * Primitive int, unlike the Double energizing price beside it: an absent day count reads as 0
	 * while an absent price reads as null.
	 */
	@SerializedName("ItemEnergizingDays")
	private int itemEnergizingDays;

	@SerializedName("ItemEnergizingPrice")
	private Double itemEnergizingPrice;

	@SerializedName("ItemGSTAmount")
	private Double itemGSTAmount;

	@SerializedName("ItemGSTPercent")
	private Double itemGSTPercent;

	@SerializedName("ItemGiftWrapPrice")
	private Double itemGiftWrapPrice;

	@SerializedName("ItemNetAmount")
	private Double itemNetAmount;

	@SerializedName("ItemShippingCharges")
	private Double itemShippingCharges;

	@SerializedName("Message")
	private String message;

	@SerializedName("NetAmount")
	private Double netAmount;

	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("ProductItemUnitMappingId")
	private int productItemUnitMappingId;

	@SerializedName("Quantity")
	private int quantity;

	/**
	 * Changing this key string in any way, spelling included, makes Gson skip the server's value
	 * and leave the field null.
	 */
	@SerializedName("TotalEnerginingPrice")
	private Double totalEnerginingPrice;

	@SerializedName("TotalGiftwrapPrice")
	private Double totalGiftwrapPrice;

	@SerializedName("WarningMessage")
	private String warningMessage;

	@SerializedName("ExpressCartItemId")
	private int expressCartItemId;

	/**
	 * The field name starts with a lower-case g, which gives the accessor names getgSTPercentage
	 * and setgSTPercentage.
	 */
	@SerializedName("GSTPercentage")
	private Double gSTPercentage;

	public String getCartErrorMessage(){
		return cartErrorMessage;
	}

	public Double getDeliveryCharges(){
		return deliveryCharges;
	}

	public Double getDiscountAmount(){
		return discountAmount;
	}

	public Double getDiscountPercentage(){
		return discountPercentage;
	}

	public String getErrorMessage(){
		return errorMessage;
	}

	public int getExpressCartId(){
		return expressCartId;
	}

	public boolean isGiftWrapSelected(){
		return giftWrapSelected;
	}

	/**
	 * Returns the boxed value; auto-unboxing a null into a double, for example in arithmetic,
	 * throws NullPointerException, so callers check for null first, and the same holds for every
	 * Double getter here.
	 */
	public Double getGrossAmount(){
		return grossAmount;
	}

	public boolean isScreenRefreshRequired(){
		return isScreenRefreshRequired;
	}

	public Double getItemAmount(){
		return itemAmount;
	}

	public Double getItemAmountPerUnit(){
		return itemAmountPerUnit;
	}

	public Double getItemDiscountAmount(){
		return itemDiscountAmount;
	}

	public Double getItemDiscountPercent(){
		return itemDiscountPercent;
	}

	public int getItemEnergizingDays(){
		return itemEnergizingDays;
	}

	public Double getItemEnergizingPrice(){
		return itemEnergizingPrice;
	}

	public Double getItemGSTAmount(){
		return itemGSTAmount;
	}

	public Double getItemGSTPercent(){
		return itemGSTPercent;
	}

	public Double getItemGiftWrapPrice(){
		return itemGiftWrapPrice;
	}

	public Double getItemNetAmount(){
		return itemNetAmount;
	}

	public Double getItemShippingCharges(){
		return itemShippingCharges;
	}

	public String getMessage(){
		return message;
	}

	public Double getNetAmount(){
		return netAmount;
	}

	public int getProductItemId(){
		return productItemId;
	}

	public int getProductItemUnitMappingId(){
		return productItemUnitMappingId;
	}

	/**
	 * Returns 0 both when the reply sent a quantity of 0 and when the Quantity key was absent.
	 */
	public int getQuantity(){
		return quantity;
	}

	public Double getTotalEnerginingPrice(){
		return totalEnerginingPrice;
	}

	public Double getTotalGiftwrapPrice(){
		return totalGiftwrapPrice;
	}

	public String getWarningMessage(){
		return warningMessage;
	}

	public int getExpressCartItemId(){
		return expressCartItemId;
	}

	/**
	 * Value read from the ItemDiscountedAmountPerUnit key, not from DiscountAmount or
	 * ItemDiscountAmount.
	 */
	public Double getDiscountedAmountPerUnit() {
        return discountedAmountPerUnit;
    }

    /**
     * Each setter only assigns its field, with no null or range checks, and nothing in this class
     * recomputes one value from another.
     */
    public void setDiscountedAmountPerUnit(Double discountedAmountPerUnit) {
        this.discountedAmountPerUnit = discountedAmountPerUnit;
    }

	public Double getgSTPercentage() {
        return gSTPercentage;
    }

    public void setgSTPercentage(Double gSTPercentage) {
        this.gSTPercentage = gSTPercentage;
    }

    public void setCartErrorMessage(String cartErrorMessage) {
        this.cartErrorMessage = cartErrorMessage;
    }

    public void setDeliveryCharges(Double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpressCartId(int expressCartId) {
        this.expressCartId = expressCartId;
    }

    public void setGiftWrapSelected(boolean giftWrapSelected) {
        this.giftWrapSelected = giftWrapSelected;
    }

    public void setGrossAmount(Double grossAmount) {
        this.grossAmount = grossAmount;
    }

    /**
     * Assigns without this. because the parameter name drops the is prefix and so differs from the
     * field.
     */
    public void setScreenRefreshRequired(boolean screenRefreshRequired) {
        isScreenRefreshRequired = screenRefreshRequired;
    }

    public void setItemAmount(Double itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setItemAmountPerUnit(Double itemAmountPerUnit) {
        this.itemAmountPerUnit = itemAmountPerUnit;
    }

    public void setItemDiscountAmount(Double itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public void setItemDiscountPercent(Double itemDiscountPercent) {
        this.itemDiscountPercent = itemDiscountPercent;
    }

    public void setItemEnergizingDays(int itemEnergizingDays) {
        this.itemEnergizingDays = itemEnergizingDays;
    }

    public void setItemEnergizingPrice(Double itemEnergizingPrice) {
        this.itemEnergizingPrice = itemEnergizingPrice;
    }

    public void setItemGSTAmount(Double itemGSTAmount) {
        this.itemGSTAmount = itemGSTAmount;
    }

    public void setItemGSTPercent(Double itemGSTPercent) {
        this.itemGSTPercent = itemGSTPercent;
    }

    public void setItemGiftWrapPrice(Double itemGiftWrapPrice) {
        this.itemGiftWrapPrice = itemGiftWrapPrice;
    }

    public void setItemNetAmount(Double itemNetAmount) {
        this.itemNetAmount = itemNetAmount;
    }

    public void setItemShippingCharges(Double itemShippingCharges) {
        this.itemShippingCharges = itemShippingCharges;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public void setProductItemUnitMappingId(int productItemUnitMappingId) {
        this.productItemUnitMappingId = productItemUnitMappingId;
    }

    /**
     * Only stores the new count; ItemAmount, NetAmount and the other totals keep the values from
     * the last parsed reply until a new reply replaces them.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalEnerginingPrice(Double totalEnerginingPrice) {
        this.totalEnerginingPrice = totalEnerginingPrice;
    }

    public void setTotalGiftwrapPrice(Double totalGiftwrapPrice) {
        this.totalGiftwrapPrice = totalGiftwrapPrice;
    }

    /**
     * Stores any int, 0 and negatives included.
     */
    public void setExpressCartItemId(int expressCartItemId) {
        this.expressCartItemId = expressCartItemId;
    }
}
