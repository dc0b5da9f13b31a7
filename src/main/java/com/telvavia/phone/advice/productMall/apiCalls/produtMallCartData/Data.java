/*
 * Holds one cart response that Gson decodes from JSON through the @SerializedName keys, and lets
 * that cart pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel share one format: writeToParcel writes every field in a fixed sequence and the
 * constructor reads that same sequence back, so the two must always change together. Nested
 * objects (user completeness, product lists, shipping address) travel as their own Parcelables.
 * Each boxed Double carries a presence byte so that null survives the round trip. The remaining
 * methods are plain accessors over the fields.
 */
package com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.UserCompletenessResponse;
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem;

/**
 * Amounts are boxed Doubles, so a key missing from the JSON leaves them null, while int fields
 * stay 0 and the boolean stays false; callers must null-check the Double getters before unboxing,
 * or a NullPointerException is thrown.
 */
public class Data implements Parcelable {

	@SerializedName("ShippingAddressCount")
	private int shippingAddressCount;

	@SerializedName("GrossPrice")
	private Double grossPrice;

	@SerializedName("GSTAmount")
	public Double gSTAmount;

	/**
	 * Typed with ListItem from the saved-address package and parcelled as a nested Parcelable, so
	 * it is null whenever the payload has no userShippingAddress object.
	 */
	@SerializedName("userShippingAddress")
	private ListItem userShippingAddress;

	@SerializedName("EnergizingPrice")
	private Double energizingPrice;

	@SerializedName("GSTPercent")
	private Double gSTPercent;

	@SerializedName("Currency")
	private String currency;

	@SerializedName("DefaultShippingAddressId")
	private int defaultShippingAddressId;

	@SerializedName("AstrologerImage")
	private String astrologerImage;

	@SerializedName("ParamEncUrl")
	private String paramEncUrl;

	@SerializedName("DiscountPercent")
	private Double discountPercent;

	@SerializedName("AstrologerName")
	private String astrologerName;

	@SerializedName("NetAmountWithOutGST")
	private Double netAmountWithOutGST;

	@SerializedName("userCompleteness")
	private UserCompletenessResponse userCompleteness;

	/**
	 * The ListOfProducts key maps to a single ListOfProduct object that wraps two lists, so the
	 * payload must carry a JSON object here and not an array.
	 */
	@SerializedName("ListOfProducts")
	private ListOfProduct listOfProducts;

	@SerializedName("NoOfProducts")
	private int noOfProducts;

	@SerializedName("TotalGiftWrapPrice")
	private Double totalGiftWrapPrice;

	@SerializedName("NetPayableAmount")
	private Double netPayableAmount;

	@SerializedName("ShoppingCartId")
	private int shoppingCartId;

	@SerializedName("AstrologerUpSellId")
	private int astrologerUpSellId;

	@SerializedName("DiscountAmount")
	private Double discountAmount;

	@SerializedName("GiftWrapValue")
	private Double giftWrapValue;

	@SerializedName("DeliveryCharges")
	private Double deliveryCharges;

	/**
	 * Kept as text, unlike the numeric DeliveryCharges, so it is parcelled with writeString and
	 * can be null independently of deliveryCharges.
	 */
	@SerializedName("DeliveryFee")
	private String deliveryFee;

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("AlertMessage")
	private String alertMessage;

	/**
	 * The JSON keys are spelled CoupenAmount and CoupenCode while the Java names say coupon; only
	 * these annotation values tie the fields to the payload, so renaming a field is harmless but
	 * editing the key string is not.
	 */
	@SerializedName("CoupenAmount")
	private Double couponAmount;

	@SerializedName("CoupenCode")
	private String couponCode;

	@SerializedName("IsDisplayCouponCode")
	private boolean displayCouponCode;


	/**
	 * Rebuilds a Data from a Parcel by reading in exactly the order writeToParcel wrote; reading
	 * even one value out of step shifts every later read onto the wrong bytes and garbles the
	 * remaining fields.
	 */
	public Data(Parcel in) {
		// Each nested Parcelable is read with its own class's loader so the Parcel can instantiate
		// it, and a null that writeParcelable wrote comes back as null.
		userCompleteness = in.readParcelable(UserCompletenessResponse.class.getClassLoader());
		listOfProducts = in.readParcelable(ListOfProduct.class.getClassLoader());
		shippingAddressCount = in.readInt();
		// A presence byte of 0 means writeToParcel saw null and wrote no double, so nothing more
		// is read; any other value means a double follows. Example: a grossPrice of 250.0 was
		// written as byte 1 followed by 250.0 and reads back as 250.0.
		if (in.readByte() == 0) {
			grossPrice = null;
		} else {
			grossPrice = in.readDouble();
		}
		if (in.readByte() == 0) {
			gSTAmount = null;
		} else {
			gSTAmount = in.readDouble();
		}
		userShippingAddress = in.readParcelable(ListItem.class.getClassLoader());
		if (in.readByte() == 0) {
			energizingPrice = null;
		} else {
			energizingPrice = in.readDouble();
		}
		if (in.readByte() == 0) {
			gSTPercent = null;
		} else {
			gSTPercent = in.readDouble();
		}
		// readString returns null where writeString was given null, so String fields keep their
		// null state across the round trip.
		currency = in.readString();
		defaultShippingAddressId = in.readInt();
		astrologerImage = in.readString();
		paramEncUrl = in.readString();
		if (in.readByte() == 0) {
			discountPercent = null;
		} else {
			discountPercent = in.readDouble();
		}
		astrologerName = in.readString();
		if (in.readByte() == 0) {
			netAmountWithOutGST = null;
		} else {
			netAmountWithOutGST = in.readDouble();
		}
		noOfProducts = in.readInt();
		if (in.readByte() == 0) {
			totalGiftWrapPrice = null;
		} else {
			totalGiftWrapPrice = in.readDouble();
		}
		if (in.readByte() == 0) {
			netPayableAmount = null;
		} else {
			netPayableAmount = in.readDouble();
		}
		shoppingCartId = in.readInt();
		astrologerUpSellId = in.readInt();
		if (in.readByte() == 0) {
			discountAmount = null;
		} else {
			discountAmount = in.readDouble();
		}
		if (in.readByte() == 0) {
			giftWrapValue = null;
		} else {
			giftWrapValue = in.readDouble();
		}
		if (in.readByte() == 0) {
			deliveryCharges = null;
		} else {
			deliveryCharges = in.readDouble();
		}
		deliveryFee = in.readString();
		errorMessage = in.readString();
		alertMessage = in.readString();
		if (in.readByte() == 0) {
			couponAmount = null;
		} else {
			couponAmount = in.readDouble();
		}
		couponCode = in.readString();
		// The boolean travels as a byte; any nonzero value reads back as true.
		displayCouponCode = in.readByte() != 0;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public String getAstrologerImage() {
		return astrologerImage;
	}

	public String getAstrologerName() {
		return astrologerName;
	}

	public int getAstrologerUpSellId() {
		return astrologerUpSellId;
	}

	/**
	 * Like every Double getter here, this can return null when the key was absent or null was
	 * parcelled.
	 */
	public Double getCouponAmount() {
		return couponAmount;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getCurrency() {
		return currency;
	}

	public int getDefaultShippingAddressId() {
		return defaultShippingAddressId;
	}

	public Double getDeliveryCharges() {
		return deliveryCharges;
	}

	public String getDeliveryFee() {
		return deliveryFee;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public Double getDiscountPercent() {
		return discountPercent;
	}

	public Double getEnergizingPrice() {
		return energizingPrice;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Double getGiftWrapValue() {
		return giftWrapValue;
	}

	public Double getGrossPrice() {
		return grossPrice;
	}

	public ListOfProduct getListOfProducts() {
		return listOfProducts;
	}

	public Double getNetAmountWithOutGST() {
		return netAmountWithOutGST;
	}

	public Double getNetPayableAmount() {
		return netPayableAmount;
	}

	public int getNoOfProducts() {
		return noOfProducts;
	}

	public String getParamEncUrl() {
		return paramEncUrl;
	}

	public int getShippingAddressCount() {
		return shippingAddressCount;
	}

	public int getShoppingCartId() {
		return shoppingCartId;
	}

	public Double getTotalGiftWrapPrice() {
		return totalGiftWrapPrice;
	}

	public UserCompletenessResponse getUserCompleteness() {
		return userCompleteness;
	}

	public ListItem getUserShippingAddress() {
		return userShippingAddress;
	}

	public Double getgSTAmount() {
		return gSTAmount;
	}

	public Double getgSTPercent() {
		return gSTPercent;
	}

	public boolean isDisplayCouponCode() {
		return displayCouponCode;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public void setAstrologerImage(String astrologerImage) {
		this.astrologerImage = astrologerImage;
	}

	public void setAstrologerName(String astrologerName) {
		this.astrologerName = astrologerName;
	}

	public void setAstrologerUpSellId(int astrologerUpSellId) {
		this.astrologerUpSellId = astrologerUpSellId;
	}

	public void setCouponAmount(Double couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDefaultShippingAddressId(int defaultShippingAddressId) {
		this.defaultShippingAddressId = defaultShippingAddressId;
	}

	public void setDeliveryCharges(Double deliveryCharges) {
		this.deliveryCharges = deliveryCharges;
	}

	public void setDeliveryFee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setDiscountPercent(Double discountPercent) {
		this.discountPercent = discountPercent;
	}

	public void setDisplayCouponCode(boolean displayCouponCode) {
		this.displayCouponCode = displayCouponCode;
	}

	public void setEnergizingPrice(Double energizingPrice) {
		this.energizingPrice = energizingPrice;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setGiftWrapValue(Double giftWrapValue) {
		this.giftWrapValue = giftWrapValue;
	}

	public void setGrossPrice(Double grossPrice) {
		this.grossPrice = grossPrice;
	}

	public void setNetAmountWithOutGST(Double netAmountWithOutGST) {
		this.netAmountWithOutGST = netAmountWithOutGST;
	}

	public void setNetPayableAmount(Double netPayableAmount) {
		this.netPayableAmount = netPayableAmount;
	}

	public void setNoOfProducts(int noOfProducts) {
		this.noOfProducts = noOfProducts;
	}

	public void setParamEncUrl(String paramEncUrl) {
		this.paramEncUrl = paramEncUrl;
	}

	public void setShippingAddressCount(int shippingAddressCount) {
		this.shippingAddressCount = shippingAddressCount;
	}

	public void setShoppingCartId(int shoppingCartId) {
		this.shoppingCartId = shoppingCartId;
	}

	public void setTotalGiftWrapPrice(Double totalGiftWrapPrice) {
		this.totalGiftWrapPrice = totalGiftWrapPrice;
	}

	public void setUserCompleteness(UserCompletenessResponse userCompleteness) {
		this.userCompleteness = userCompleteness;
	}

	public void setUserShippingAddress(ListItem userShippingAddress) {
		this.userShippingAddress = userShippingAddress;
	}

	public void setgSTAmount(Double gSTAmount) {
		this.gSTAmount = gSTAmount;
	}

	public void setgSTPercent(Double gSTPercent) {
		this.gSTPercent = gSTPercent;
	}
	/**
	 * Android looks up this static field by name to rebuild Data from a Parcel; createFromParcel
	 * hands the Parcel to the constructor, and newArray sizes arrays of Data for typed-array
	 * reads.
	 */
	public static final Creator<Data> CREATOR = new Creator<Data>() {
		@Override
		public Data createFromParcel(Parcel in) {
			return new Data(in);
		}

		@Override
		public Data[] newArray(int size) {
			return new Data[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 to report no special contents such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// The write order here defines the format and must match the constructor read for read;
		// flags are passed on to each nested Parcelable's own writeToParcel.
		dest.writeParcelable(userCompleteness, flags);
		dest.writeParcelable(listOfProducts, flags);
		dest.writeInt(shippingAddressCount);
		// A null amount is written as the single byte 0 with no double after it; otherwise byte 1
		// is followed by the value, e.g. a discountAmount of 40.0 becomes 1 then 40.0.
		if (grossPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(grossPrice);
		}
		if (gSTAmount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(gSTAmount);
		}
		dest.writeParcelable(userShippingAddress, flags);
		if (energizingPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(energizingPrice);
		}
		if (gSTPercent == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(gSTPercent);
		}
		// writeString accepts null, which the constructor's readString turns back into null.
		dest.writeString(currency);
		dest.writeInt(defaultShippingAddressId);
		dest.writeString(astrologerImage);
		dest.writeString(paramEncUrl);
		if (discountPercent == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(discountPercent);
		}
		dest.writeString(astrologerName);
		if (netAmountWithOutGST == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(netAmountWithOutGST);
		}
		dest.writeInt(noOfProducts);
		if (totalGiftWrapPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(totalGiftWrapPrice);
		}
		if (netPayableAmount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(netPayableAmount);
		}
		dest.writeInt(shoppingCartId);
		dest.writeInt(astrologerUpSellId);
		if (discountAmount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(discountAmount);
		}
		if (giftWrapValue == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(giftWrapValue);
		}
		if (deliveryCharges == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(deliveryCharges);
		}
		dest.writeString(deliveryFee);
		dest.writeString(errorMessage);
		dest.writeString(alertMessage);
		if (couponAmount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(couponAmount);
		}
		dest.writeString(couponCode);
		// Written as 1 or 0 to match the constructor's readByte() != 0 check.
		dest.writeByte((byte) (displayCouponCode ? 1 : 0));
	}

}
