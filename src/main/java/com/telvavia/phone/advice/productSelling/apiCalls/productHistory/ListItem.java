/*
 * Holds one order-history entry decoded by Gson from the JSON keys named in the SerializedName
 * annotations, and lets that entry pass between Android components as a Parcelable. Gson fills the
 * private fields directly, and the getters and setters expose them. The Parcel constructor and
 * writeToParcel mirror each other field for field. A Parcel carries no field names, so both
 * methods must keep the same order and the same read and write types. Any new field must go in at
 * the matching position in both.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productHistory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ListItem  implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild entries from a Parcel.
     * createFromParcel hands the whole Parcel to the constructor. newArray only allocates an array
     * of nulls of the requested length, so a size of 3 gives three null slots.
     */
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
    /**
     * Field values come straight from the JSON response. A key missing from the response leaves
     * its field at the Java default: 0 for numbers, false for booleans, and null for strings and
     * the boxed rating.
     */
    @SerializedName("UserRechargeOrderId")
    private int userRechargeOrderId;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("TrackingNumber")
    private String trackingNumber;
    @SerializedName("ModifiedOn")
    private String modifiedOn;
    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("OrderNumber")
    private String orderNumber;
    @SerializedName("UserLoginId")
    private int userLoginId;
    @SerializedName("TotalAmount")
    private double totalAmount;
    @SerializedName("RowNum")
    private int rowNum;
    @SerializedName("ProductOrderDetailId")
    private int productOrderDetailId;
    @SerializedName("ShippingAddressId")
    private int shippingAddressId;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("OrderStatus")
    private String orderStatus;
    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;
    @SerializedName("TotalRows")
    private int totalRows;
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("AstrologerName")
    private String astrologerName;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("OrderStatusId")
    private int orderStatusId;
    @SerializedName("Notes")
    private String notes;
    /**
     * These two flags travel through the Parcel as single bytes, 1 for true and 0 for false.
     */
    @SerializedName("IsDisplayTrackbutton")
    private boolean displayTrackButton;
    @SerializedName("IsDisplayRatebutton")
    private boolean displayRatebutton;
    @SerializedName("ProductImage")
    private String productImage;
    /**
     * Boxed Double rather than double, so a missing rating stays null instead of becoming 0.0; the
     * Parcel code keeps the two apart with a presence byte.
     */
    @SerializedName("Rating")
    private Double rating;
    @SerializedName("Review")
    private String review;
    @SerializedName("TrackingUrl")
    private String trackingUrl;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Reading one field out of place
     * shifts every later field, which gives wrong values or a failed read rather than an error
     * that names the field.
     */
    public ListItem(Parcel in) {
        userRechargeOrderId = in.readInt();
        productName = in.readString();
        trackingNumber = in.readString();
        modifiedOn = in.readString();
        astrologerLoginId = in.readInt();
        quantity = in.readInt();
        orderNumber = in.readString();
        userLoginId = in.readInt();
        totalAmount = in.readDouble();
        rowNum = in.readInt();
        productOrderDetailId = in.readInt();
        shippingAddressId = in.readInt();
        orderDate = in.readString();
        orderStatus = in.readString();
        astrologerUpSellProductDetailId = in.readInt();
        totalRows = in.readInt();
        createdOn = in.readString();
        astrologerName = in.readString();
        currency = in.readString();
        orderStatusId = in.readInt();
        notes = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written for each flag.
        displayTrackButton = in.readByte() != 0;
        displayRatebutton = in.readByte() != 0;
        productImage = in.readString();
        // The presence byte decides whether a double follows. A 0 means the writer sent nothing
        // more for rating, so reading a double here would consume the bytes meant for review.
        if (in.readByte() == 0) {
            rating = null;
        } else {
            rating = in.readDouble();
        }
        // review and trackingUrl come after the optional rating, so they are only read from the
        // right position if the presence byte was handled first.
        review = in.readString();
        trackingUrl = in.readString();
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    public void setAstrologerUpSellProductDetailId(int astrologerUpSellProductDetailId) {
        this.astrologerUpSellProductDetailId = astrologerUpSellProductDetailId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isDisplayRatebutton() {
        return displayRatebutton;
    }

    public void setDisplayRatebutton(boolean displayRatebutton) {
        this.displayRatebutton = displayRatebutton;
    }

    public boolean isDisplayTrackButton() {
        return displayTrackButton;
    }

    public void setDisplayTrackButton(boolean displayTrackButton) {
        this.displayTrackButton = displayTrackButton;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductOrderDetailId() {
        return productOrderDetailId;
    }

    public void setProductOrderDetailId(int productOrderDetailId) {
        this.productOrderDetailId = productOrderDetailId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns null when no rating was supplied, so a caller unboxing to double must check for null
     * first to avoid a NullPointerException.
     */
    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    public int getUserRechargeOrderId() {
        return userRechargeOrderId;
    }

    public void setUserRechargeOrderId(int userRechargeOrderId) {
        this.userRechargeOrderId = userRechargeOrderId;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the exact order the Parcel constructor reads them. flags goes unused
     * because no field is itself Parcelable. writeString accepts null and reads it back as null,
     * so null strings survive the round trip.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(userRechargeOrderId);
        dest.writeString(productName);
        dest.writeString(trackingNumber);
        dest.writeString(modifiedOn);
        dest.writeInt(astrologerLoginId);
        dest.writeInt(quantity);
        dest.writeString(orderNumber);
        dest.writeInt(userLoginId);
        dest.writeDouble(totalAmount);
        dest.writeInt(rowNum);
        dest.writeInt(productOrderDetailId);
        dest.writeInt(shippingAddressId);
        dest.writeString(orderDate);
        dest.writeString(orderStatus);
        dest.writeInt(astrologerUpSellProductDetailId);
        dest.writeInt(totalRows);
        dest.writeString(createdOn);
        dest.writeString(astrologerName);
        dest.writeString(currency);
        dest.writeInt(orderStatusId);
        dest.writeString(notes);
        dest.writeByte((byte) (displayTrackButton ? 1 : 0));
        dest.writeByte((byte) (displayRatebutton ? 1 : 0));
        dest.writeString(productImage);
        // For example, a rating of 4.5 writes byte 1 and then 4.5, while null writes only byte 0,
        // which keeps null distinct from 0.0 when the entry is rebuilt.
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(rating);
        }
        dest.writeString(review);
        dest.writeString(trackingUrl);
    }
}
