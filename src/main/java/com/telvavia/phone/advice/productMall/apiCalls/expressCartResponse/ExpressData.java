/*
 * Holds the express cart's totals, coupon, delivery, address and product data, filled by Gson from
 * the cart reply and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must walk the fields in one identical order, which is not the declaration order,
 * and CREATOR rebuilds instances through that constructor. Each nullable Double travels as a
 * presence byte, followed by the value only when there is one. Strings rely on Parcel's own null
 * handling. The setters change fields that writeToParcel reads directly, so edits made before
 * parcelling are carried across.
 */
package com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.UserCompletenessResponse;
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem;

public class ExpressData implements Parcelable {

    /**
     * Boxed Double rather than double so a missing JSON value stays null; that nullability is why
     * each Double field needs a presence byte when parcelled.
     */
    @SerializedName("NetAmountWithOutGST")
    private Double netAmountWithOutGST;

    @SerializedName("AlertMessage")
    private String alertMessage;

    /**
     * The server key is spelled CoupenAmount; only the annotation string must match it, so the
     * field can be renamed freely but editing the string stops the value from being mapped.
     */
    @SerializedName("CoupenAmount")
    private Double couponAmount;

    /**
     * Same CoupenCode spelling rule as couponAmount applies to this key.
     */
    @SerializedName("CoupenCode")
    private String couponCode;

    @SerializedName("Currency")
    private String currency;

    /**
     * Primitive int: a missing key gives 0, and it is parcelled without a presence byte.
     */
    @SerializedName("DefaultShippingAddressId")
    private int defaultShippingAddressId;

    @SerializedName("DeliveryCharges")
    private Double deliveryCharges;

    /**
     * Arrives as text, while DeliveryCharges is numeric; the two are stored and parcelled
     * separately.
     */
    @SerializedName("DeliveryFee")
    private String deliveryFee;

    @SerializedName("DiscountAmount")
    private Double discountAmount;

    @SerializedName("DiscountPercent")
    private Double discountPercent;

    @SerializedName("EnergizingPrice")
    private Double energizingPrice;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("ExpressCartId")
    private int expressCartId;

    @SerializedName("GiftWrapValue")
    private Double giftWrapValue;

    @SerializedName("GrossPrice")
    private Double grossPrice;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false, as the very last item.
     */
    @SerializedName("IsDisplayCouponCode")
    private boolean displayCouponCode;

    /**
     * Nested Parcelable holding the in-stock and out-of-stock product lists; its own writeToParcel
     * and CREATOR handle the list contents.
     */
    @SerializedName("ListOfProducts")
    private ExpressListOfProduct listOfProducts;

    @SerializedName("NetPayableAmount")
    private Double netPayableAmount;

    @SerializedName("NoOfProducts")
    private int noOfProducts;

    @SerializedName("ParamEncUrl")
    private String paramEncUrl;

    @SerializedName("ShippingAddressCount")
    private int shippingAddressCount;

    @SerializedName("TotalGiftWrapPrice")
    private Double totalGiftWrapPrice;

    /**
     * Type from the productSelling package; writeParcelable requires it to be Parcelable, and
     * readParcelable loads it with its own class loader.
     */
    @SerializedName("userCompleteness")
    private UserCompletenessResponse userCompleteness;

    @SerializedName("userShippingAddress")
    private ListItem userShippingAddress;

    /**
     * The only public field of the class; it is also reached through getgSTAmount and setgSTAmount
     * and is parcelled like the other Doubles.
     */
    @SerializedName("GSTAmount")
    public Double gSTAmount;

    @SerializedName("GSTPercent")
    private Double gSTPercent;


    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a field added, moved or
     * removed in one method must change the same way in the other, or every later read takes the
     * wrong bytes.
     */
    public ExpressData(Parcel in) {
        // Presence byte: 0 means null was written and no double follows, any other value means a
        // double follows.
        if (in.readByte() == 0) {
            netAmountWithOutGST = null;
        } else {
            netAmountWithOutGST = in.readDouble();
        }
        // Passes ExpressListOfProduct's class loader so its CREATOR can be found; a null written
        // by writeParcelable comes back as null.
        listOfProducts = in.readParcelable(ExpressListOfProduct.class.getClassLoader());
        // Primitive ints are always written, so they are read without a presence byte.
        noOfProducts = in.readInt();
        shippingAddressCount = in.readInt();
        // Example: grossPrice 250.0 was written as byte 1 then 250.0 and is read back as 250.0; a
        // null grossPrice was written as byte 0 alone, so no double is consumed here.
        if (in.readByte() == 0) {
            grossPrice = null;
        } else {
            grossPrice = in.readDouble();
        }
        expressCartId = in.readInt();
        if (in.readByte() == 0) {
            gSTAmount = null;
        } else {
            gSTAmount = in.readDouble();
        }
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
        // Shipping address comes between netPayableAmount and discountAmount here, as in
        // writeToParcel.
        userShippingAddress = in.readParcelable(ListItem.class.getClassLoader());
        if (in.readByte() == 0) {
            discountAmount = null;
        } else {
            discountAmount = in.readDouble();
        }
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

        // Strings have no presence byte because readString returns the null that writeString
        // recorded.
        currency = in.readString();
        deliveryFee = in.readString();
        // This int sits between the strings deliveryFee and paramEncUrl, matching its place in
        // writeToParcel.
        defaultShippingAddressId = in.readInt();
        paramEncUrl = in.readString();
        errorMessage = in.readString();
        alertMessage = in.readString();
        if (in.readByte() == 0) {
            discountPercent = null;
        } else {
            discountPercent = in.readDouble();
        }
        // userCompleteness is read after discountPercent and before couponAmount, the same slot
        // writeToParcel uses.
        userCompleteness = in.readParcelable(UserCompletenessResponse.class.getClassLoader());
        if (in.readByte() == 0) {
            couponAmount = null;
        } else {
            couponAmount = in.readDouble();
        }
        couponCode = in.readString();
        // Any non-zero byte counts as true; writeToParcel only writes 1 or 0.
        displayCouponCode = in.readByte() != 0;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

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

    public int getExpressCartId() {
        return expressCartId;
    }

    public Double getGiftWrapValue() {
        return giftWrapValue;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    public ExpressListOfProduct getListOfProducts() {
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


    public Double getTotalGiftWrapPrice() {
        return totalGiftWrapPrice;
    }

    public UserCompletenessResponse getUserCompleteness() {
        return userCompleteness;
    }

    public ListItem getUserShippingAddress() {
        return userShippingAddress;
    }

    /**
     * Getter and setter names keep the lower-case g of the field name.
     */
    public Double getgSTAmount() {
        return gSTAmount;
    }

    public Double getgSTPercent() {
        return gSTPercent;
    }

    public boolean isDisplayCouponCode() {
        return displayCouponCode;
    }

    /**
     * Setters only assign the field; the new value is what a later writeToParcel call sends.
     */
    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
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

    public void setExpressCartId(int expressCartId) {
        this.expressCartId = expressCartId;
    }

    public void setGiftWrapValue(Double giftWrapValue) {
        this.giftWrapValue = giftWrapValue;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setListOfProducts(ExpressListOfProduct listOfProducts) {
        this.listOfProducts = listOfProducts;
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
     * Required by Parcelable: createFromParcel rebuilds an ExpressData through the Parcel
     * constructor, and newArray sizes typed arrays of it.
     */
    public static final Creator<ExpressData> CREATOR = new Creator<ExpressData>() {
        @Override
        public ExpressData createFromParcel(Parcel in) {
            return new ExpressData(in);
        }

        @Override
        public ExpressData[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new ExpressData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents; the nested Parcelables are not
        // consulted.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Null becomes byte 0 alone, and a value becomes byte 1 followed by the double; every
        // Double field below repeats this pattern.
        if (netAmountWithOutGST == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(netAmountWithOutGST);
        }
        // A null product list is written as a null Parcelable and comes back as null.
        dest.writeParcelable(listOfProducts, flags);
        dest.writeInt(noOfProducts);
        dest.writeInt(shippingAddressCount);
        if (grossPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(grossPrice);
        }
        // expressCartId goes between grossPrice and gSTAmount, mirrored in the constructor.
        dest.writeInt(expressCartId);
        if (gSTAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(gSTAmount);
        }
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
        // Nested address object is written in its own format, so the reader must use
        // readParcelable at the same point.
        dest.writeParcelable(userShippingAddress, flags);
        if (discountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discountAmount);
        }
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
        // writeString accepts null, so strings get no presence byte.
        dest.writeString(currency);
        dest.writeString(deliveryFee);
        dest.writeInt(defaultShippingAddressId);
        dest.writeString(paramEncUrl);
        dest.writeString(errorMessage);
        dest.writeString(alertMessage);
        if (discountPercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discountPercent);
        }
        // Written after discountPercent and before couponAmount, the slot the constructor reads it
        // from.
        dest.writeParcelable(userCompleteness, flags);
        if (couponAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(couponAmount);
        }
        dest.writeString(couponCode);
        // The boolean becomes byte 1 or 0; the constructor tests it for non-zero.
        dest.writeByte((byte) (displayCouponCode ? 1 : 0));
    }
}
