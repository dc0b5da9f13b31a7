/*
 * Holds the cart totals and related data that Gson fills from the JSON keys named in
 * @SerializedName, and lets them be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must stay in step: each reads back exactly what the other writes,
 * field by field in the same order, with an extra flag byte before the nullable shipping address
 * count. Setters let callers overwrite parsed amounts, such as prices, percentages and charges,
 * after the response arrives and before the object is parcelled.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.remedyCart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem;

import java.util.List;

public class Data implements Parcelable {

    /**
     * Gson leaves any key missing from the JSON at its Java default: null for this list and the
     * object fields, 0 or 0.0 for the primitive numbers.
     */
    @SerializedName("ListOfProducts")
    private List<ListOfProductsItem> listOfProducts;

    @SerializedName("AstrologerImage")
    private String astrologerImage;

    @SerializedName("userWalletResult")
    private UserWalletResult userWalletResult;

    @SerializedName("AstrologerName")
    private String astrologerName;

    @SerializedName("userCompleteness")
    private UserCompletenessResponse userCompleteness;

    /**
     * Boxed Integer, so a missing count stays null rather than 0; the parcel code keeps that
     * difference with a flag byte.
     */
    @SerializedName("ShippingAddressCount")
    private Integer shippingAddressCount;

    @SerializedName("GrossPrice")
    private double grossPrice;

    @SerializedName("GiftWrapValue")
    private double giftWrapValue;

    @SerializedName("EnergizingPrice")
    private double energizingPrice;

    @SerializedName("DeliveryCharges")
    private double deliveryCharges;

    @SerializedName("NetAmountWithOutGST")
    private double netAmountWithOutGST;

    @SerializedName("DiscountPercent")
    private double discountPercent;

    @SerializedName("GSTPercent")
    private double gSTPercent;

    @SerializedName("TotalGiftWrapPrice")
    private double totalGiftWrapPrice;

    @SerializedName("ShoppingCartId")
    private int shoppingCartId;

    @SerializedName("NetPayableAmount")
    private double netPayableAmount;

    @SerializedName("AstrologerUpSellId")
    private int astrologerUpSellId;

    @SerializedName("DiscountAmount")
    private double discountAmount;

    @SerializedName("NoOfProducts")
    private int noOfProducts;

    @SerializedName("ParamEncUrl")
    private String paramEncUrl;

    /**
     * This field is public as well as settable, so code can change it without the setter; either
     * way, the new value is what writeToParcel sends.
     */
    @SerializedName("GSTAmount")
    public double gSTAmount;

    public void setDeliveryCharges(double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    @SerializedName("Currency")
    private String currency;

    /**
     * A ListItem from the saved address package, parsed from the nested JSON object and parcelled
     * as a nested Parcelable.
     */
    @SerializedName("userShippingAddress")
    private ListItem userShippingAddress;

    @SerializedName("ErrorMessage")
    private String errorMessage;


    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Settable so a caller can attach a message to an already parsed instance; it is the last
     * value parcelled.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; reading any field out of order
     * would shift every later value, so a double could be read as an int and everything after it
     * would be garbage.
     */
    public Data(Parcel in) {
        // Parcel returns null here when the list was written as null, so a null product list
        // survives the round trip.
        listOfProducts = in.createTypedArrayList(ListOfProductsItem.CREATOR);
        userShippingAddress = in.readParcelable(ListItem.class.getClassLoader());
        userCompleteness = in.readParcelable(ListItem.class.getClassLoader());
        noOfProducts = in.readInt();
        grossPrice = in.readDouble();
        gSTAmount = in.readDouble();
        netPayableAmount = in.readDouble();
        shoppingCartId = in.readInt();
        astrologerUpSellId = in.readInt();
        discountAmount = in.readDouble();
        energizingPrice = in.readDouble();
        gSTPercent = in.readDouble();
        astrologerImage = in.readString();
        discountPercent = in.readDouble();
        giftWrapValue = in.readDouble();
        totalGiftWrapPrice = in.readDouble();
        netAmountWithOutGST = in.readDouble();
        deliveryCharges = in.readDouble();
        // Flag byte 0 means the count was null and no int follows; any other value means an int
        // follows, e.g. byte 1 then 3 restores a count of 3.
        if(in.readByte()==0){
            shippingAddressCount = null;
        }else{
            shippingAddressCount = in.readInt();
        }
        astrologerName = in.readString();
        currency = in.readString();
        paramEncUrl = in.readString();
        // The last value read matches the last string written; strings may be null, which Parcel
        // writes and reads back as null.
        errorMessage = in.readString();
    }

    /**
     * Android looks up this static field by name to create instances and arrays of them from a
     * parcel; newArray only allocates empty slots.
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


    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object and in what is later parcelled.
     */
    public List<ListOfProductsItem> getListOfProducts(){
        return listOfProducts;
    }

    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public double getGiftWrapValue(){
        return giftWrapValue;
    }

    public void setgSTPercent(double gSTPercent){
        this.gSTPercent = gSTPercent;
    }

    public UserCompletenessResponse getUserCompleteness() {
        return userCompleteness;
    }

    public int getShoppingCartId(){
        return shoppingCartId;
    }

    public Integer getShippingAddressCount() {
        return shippingAddressCount;
    }

    public double getDiscountAmount(){
        return discountAmount;
    }

    public double getNetAmountWithOutGST(){
        return netAmountWithOutGST;
    }

    public void setDiscountPercent(double discountAmount){
        this.discountPercent = discountAmount;
    }

    public void setListOfProducts(List<ListOfProductsItem> listOfProducts) {
        this.listOfProducts = listOfProducts;
    }

    public double getDeliveryCharges(){
        return deliveryCharges;
    }

    public void setEnergizingPrice(double energizingPrice) {
        this.energizingPrice = energizingPrice;
    }

    public int getNoOfProducts(){
        return noOfProducts;
    }

    public int getAstrologerUpSellId(){
        return astrologerUpSellId;
    }

    public void setgSTAmount(double gSTAmount) {
        this.gSTAmount = gSTAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserWalletResult(UserWalletResult userWalletResult) {
        this.userWalletResult = userWalletResult;
    }

    public void setUserShippingAddress(ListItem userShippingAddress) {
        this.userShippingAddress = userShippingAddress;
    }

    public double getEnergizingPrice() {
        return energizingPrice;
    }

    public void setNetAmountWithOutGST(double netAmountWithOutGST) {
        this.netAmountWithOutGST = netAmountWithOutGST;
    }

    public double getNetPayableAmount() {
        return netPayableAmount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public double getgSTPercent() {
        return gSTPercent;
    }

    public double getgSTAmount() {
        return gSTAmount;

    }

    public String getParamEncUrl() {
        return paramEncUrl;
    }

    public void setTotalGiftWrapPrice(double totalGiftWrapPrice) {
        this.totalGiftWrapPrice = totalGiftWrapPrice;
    }

    public void setShippingAddressCount(Integer shippingAddressCount) {
        this.shippingAddressCount = shippingAddressCount;
    }

    public void setUserCompleteness(UserCompletenessResponse userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public double getGrossPrice(){
        return grossPrice;
    }

    public void setNoOfProducts(int noOfProducts) {
        this.noOfProducts = noOfProducts;
    }

    public UserWalletResult getUserWalletResult() {
        return userWalletResult;
    }

    public double getTotalGiftWrapPrice() {
        return  totalGiftWrapPrice;
    }

    public void setNetPayableAmount(double netPayableAmount) {
        this.netPayableAmount = netPayableAmount;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setAstrologerUpSellId(int astrologerUpSellId) {
        this.astrologerUpSellId = astrologerUpSellId;
    }

    public void setAstrologerImage(String astrologerImage) {
        this.astrologerImage = astrologerImage;
    }

    public ListItem getUserShippingAddress() {
        return userShippingAddress;
    }

    public void setGiftWrapValue(double giftWrapValue) {
        this.giftWrapValue = giftWrapValue;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getAstrologerImage() {
        return astrologerImage;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns 0 because nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order here fixes the read order in the Parcel constructor; a field added to
        // one must be added at the same position in the other.
        dest.writeTypedList(listOfProducts);
        // writeParcelable records the object's class name before its contents, so the reading side
        // needs a class loader that can find that class.
        dest.writeParcelable(userShippingAddress, flags);
        dest.writeParcelable(userCompleteness, flags);
        dest.writeInt(noOfProducts);
        dest.writeDouble(grossPrice);
        dest.writeDouble(gSTAmount);
        dest.writeDouble(netPayableAmount);
        dest.writeInt(shoppingCartId);
        dest.writeInt(astrologerUpSellId);
        dest.writeDouble(discountAmount);
        dest.writeDouble(energizingPrice);
        dest.writeDouble(gSTPercent);
        dest.writeString(astrologerImage);
        dest.writeDouble(discountPercent);
        dest.writeDouble(giftWrapValue);
        dest.writeDouble(totalGiftWrapPrice);
        dest.writeDouble(netAmountWithOutGST);
        dest.writeDouble(deliveryCharges);
        // Writes 0 alone for null, or 1 followed by the value, matching the branch in the
        // constructor; writeInt cannot take null, because unboxing a null Integer throws.
        if(shippingAddressCount == null){
            dest.writeByte((byte) (0));
        }else {
            dest.writeByte((byte) (1));
            dest.writeInt(shippingAddressCount);
        }
        dest.writeString(astrologerName);
        dest.writeString(currency);
        dest.writeString(paramEncUrl);
        dest.writeString(errorMessage);
    }



}
