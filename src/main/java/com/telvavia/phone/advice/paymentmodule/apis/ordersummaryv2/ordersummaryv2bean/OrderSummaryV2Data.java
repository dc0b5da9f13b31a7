/*
 * Holds one order summary parsed by Gson from JSON and lets it travel between Android components
 * as a Parcelable. Money amounts are nested objects, identifiers are nullable Integers, and a set
 * of fields ending in Str carry no Gson annotation, so their values come through the setters or
 * the Parcel. writeToParcel and the Parcel constructor must visit the same fields in the same
 * order, because a Parcel stores values one after another with no field names. The order is nested
 * amounts first, then ids and strings, then the loyalty flag, message, total string and discount
 * code. CREATOR is the entry point Android uses to rebuild the object.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummaryV2Data implements Parcelable {

    /**
     * Filled from the JSON key BaseAmount. Although it is declared first, it is the eighth value
     * written to the Parcel, after negativeDiscountAmount, and the reader takes it from that same
     * position.
     */
    @SerializedName("BaseAmount")
    @Expose
    private BaseAmount baseAmount;

    public BaseAmount getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(BaseAmount baseAmount) {
        this.baseAmount = baseAmount;
    }

    /**
     * The first value written to and read from the Parcel; a nested Parcelable that stays null
     * when the key is absent from the JSON.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;

    /**
     * Although declared near the top, this is the last value in the Parcel, written after
     * totalAmountStr; adding a field after it means adding it after it in both writeToParcel and
     * the Parcel constructor.
     */
    @SerializedName("DiscountCode")
    @Expose
    private String discountCode;

    @SerializedName("ExtraTalkTime")
    @Expose
    private ExtraTalkTime extraTalkTime;

    @SerializedName("LoyaltyMessage")
    @Expose
    private String loyaltyMessage;

    @SerializedName("LoyaltyPoint")
    @Expose
    private String loyaltyPoint;

    @SerializedName("NegativeDiscountAmount")
    @Expose
    private NegativeDiscountAmount negativeDiscountAmount;

    /**
     * Has no SerializedName or Expose annotation, so it is not mapped to any of the capitalised
     * JSON keys above; like the other Str fields it still survives parceling because writeToParcel
     * and the Parcel constructor handle it.
     */
    private String negativeDiscountAmountStr;
    @SerializedName("OrderId")
    @Expose
    private String orderId;

    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;

    @SerializedName("PaymentGateway")
    @Expose
    private String paymentGateway;

    @SerializedName("PositiveDiscountAmount")
    @Expose
    private PositiveDiscountAmount positiveDiscountAmount;

    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmount rechargeAmount;

    /**
     * Unannotated display string set through its setter; written to the Parcel right after
     * negativeDiscountAmountStr.
     */
    private String rechargeAmountStr;
    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmount serviceTaxAmount;

    /**
     * A boxed Integer so that a missing JSON value stays null; the Parcel code keeps that null
     * apart from zero with a presence byte.
     */
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private Integer serviceTaxPercentage;

    /**
     * These unannotated strings are parceled in the order negativeDiscountAmountStr,
     * rechargeAmountStr, serviceTaxPercentageStr, serviceTaxAmountStr, talktimeStr, extraTalkStr,
     * which differs from their declaration order here.
     */
    private String serviceTaxPercentageStr;
    private String serviceTaxAmountStr;
    private String talktimeStr;
    private String extraTalkStr;

    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;

    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;

    @SerializedName("UserLastName")
    @Expose
    private String userLastName;

    /**
     * Nullable like the other Integer ids; a null here is written as a single 0 byte with no int
     * after it.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    @SerializedName("UserRechargeId")
    @Expose
    private Integer userRechargeId;

    @SerializedName("UserRechargeOrderId")
    @Expose
    private Integer userRechargeOrderId;

    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    @SerializedName("UserRechargePackName")
    @Expose
    private String userRechargePackName;

    /**
     * A primitive, so it is false when the JSON has no IsShowLoyalty key. Its accessors are named
     * isShowLoyalty and setShowLoyalty.
     */
    @SerializedName("IsShowLoyalty")
    @Expose
    private boolean isShowLoyalty;

    /**
     * Unannotated; parceled after loyaltyMessage and before discountCode.
     */
    private String totalAmountStr;

    /**
     * Gives Gson a no-argument constructor, so a fresh instance starts with every reference field
     * null and isShowLoyalty false before the JSON values are applied.
     */
    public OrderSummaryV2Data() {
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public RechargeAmount getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(RechargeAmount rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    public ServiceTaxAmount getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public void setServiceTaxAmount(ServiceTaxAmount serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public ExtraTalkTime getExtraTalkTime() {
        return extraTalkTime;
    }

    public void setExtraTalkTime(ExtraTalkTime extraTalkTime) {
        this.extraTalkTime = extraTalkTime;
    }

    public PositiveDiscountAmount getPositiveDiscountAmount() {
        return positiveDiscountAmount;
    }

    public void setPositiveDiscountAmount(PositiveDiscountAmount positiveDiscountAmount) {
        this.positiveDiscountAmount = positiveDiscountAmount;
    }

    public NegativeDiscountAmount getNegativeDiscountAmount() {
        return negativeDiscountAmount;
    }

    public void setNegativeDiscountAmount(NegativeDiscountAmount negativeDiscountAmount) {
        this.negativeDiscountAmount = negativeDiscountAmount;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    /**
     * Returns the String field typed as Object, so a caller that needs String methods has to cast
     * it or call toString.
     */
    public Object getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    /**
     * Typed as Object like getUserFirstName, although the field and its setter use String.
     */
    public Object getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public Integer getUserRechargeOrderId() {
        return userRechargeOrderId;
    }

    public void setUserRechargeOrderId(Integer userRechargeOrderId) {
        this.userRechargeOrderId = userRechargeOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getUserRechargeId() {
        return userRechargeId;
    }

    public void setUserRechargeId(Integer userRechargeId) {
        this.userRechargeId = userRechargeId;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

    public String getUserRechargePackName() {
        return userRechargePackName;
    }

    public void setUserRechargePackName(String userRechargePackName) {
        this.userRechargePackName = userRechargePackName;
    }

    public Integer getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public void setServiceTaxPercentage(Integer serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public String getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getNegativeDiscountAmountStr() {
        return negativeDiscountAmountStr;
    }

    public void setNegativeDiscountAmountStr(String negativeDiscountAmountStr) {
        this.negativeDiscountAmountStr = negativeDiscountAmountStr;
    }

    public String getRechargeAmountStr() {
        return rechargeAmountStr;
    }

    public void setRechargeAmountStr(String rechargeAmountStr) {
        this.rechargeAmountStr = rechargeAmountStr;
    }

    public String getServiceTaxPercentageStr() {
        return serviceTaxPercentageStr;
    }

    public void setServiceTaxPercentageStr(String serviceTaxPercentageStr) {
        this.serviceTaxPercentageStr = serviceTaxPercentageStr;
    }

    public String getServiceTaxAmountStr() {
        return serviceTaxAmountStr;
    }

    public void setServiceTaxAmountStr(String serviceTaxAmountStr) {
        this.serviceTaxAmountStr = serviceTaxAmountStr;
    }

    public String getTalktimeStr() {
        return talktimeStr;
    }

    public void setTalktimeStr(String talktimeStr) {
        this.talktimeStr = talktimeStr;
    }

    public String getExtraTalkStr() {
        return extraTalkStr;
    }

    public void setExtraTalkStr(String extraTalkStr) {
        this.extraTalkStr = extraTalkStr;
    }

    public boolean isShowLoyalty() {
        return isShowLoyalty;
    }

    /**
     * Sets the same flag that isShowLoyalty reads and that writeToParcel stores as one byte.
     */
    public void setShowLoyalty(boolean showLoyalty) {
        isShowLoyalty = showLoyalty;
    }

    public String getLoyaltyMessage() {
        return loyaltyMessage;
    }

    public void setLoyaltyMessage(String loyaltyMessage) {
        this.loyaltyMessage = loyaltyMessage;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back in the same
     * sequence. Any change in order or count here must be made there too, or each later read takes
     * the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested amount is written by writeParcelable, which records the object's class and
        // its own fields; the matching readParcelable below rebuilds it through that class's
        // CREATOR.
        dest.writeParcelable(this.createdDate, flags);
        dest.writeParcelable(this.rechargeAmount, flags);
        dest.writeParcelable(this.paybleAmount, flags);
        dest.writeParcelable(this.serviceTaxAmount, flags);
        dest.writeParcelable(this.extraTalkTime, flags);
        dest.writeParcelable(this.positiveDiscountAmount, flags);
        dest.writeParcelable(this.negativeDiscountAmount, flags);
        dest.writeParcelable(this.baseAmount, flags);
        // A Parcel has no null int, so each nullable Integer is written as a presence byte: 0
        // alone for null, or 1 followed by the int. For example, userLoginId 42 writes 1 and then
        // 42, and null writes just 0.
        if (this.userLoginId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userLoginId);
        }
        // writeString accepts null, so the String fields need no presence byte.
        dest.writeString(this.userFirstName);
        dest.writeString(this.userLastName);
        if (this.userRechargeOrderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userRechargeOrderId);
        }
        dest.writeString(this.orderId);
        if (this.userRechargeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userRechargeId);
        }
        if (this.userRechargePackId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userRechargePackId);
        }
        dest.writeString(this.userRechargePackName);
        if (this.serviceTaxPercentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serviceTaxPercentage);
        }
        dest.writeString(this.loyaltyPoint);
        dest.writeString(this.paymentGateway);
        dest.writeString(this.transactionStatus);
        dest.writeString(this.negativeDiscountAmountStr);
        dest.writeString(this.rechargeAmountStr);
        dest.writeString(this.serviceTaxPercentageStr);
        dest.writeString(this.serviceTaxAmountStr);
        dest.writeString(this.talktimeStr);
        dest.writeString(this.extraTalkStr);
        // The boolean is stored as one byte, 1 for true and 0 for false, and is read back as true
        // for any non-zero byte.
        dest.writeByte(isShowLoyalty ? (byte) 1 : (byte) 0);
        dest.writeString(loyaltyMessage);
        dest.writeString(totalAmountStr);
        dest.writeString(this.discountCode);
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them; the
     * Creator is its only caller in this file.
     */
    public OrderSummaryV2Data(Parcel in) {
        // Each nested read passes that type's class loader so readParcelable can find the class it
        // recorded and use its CREATOR.
        this.createdDate = in.readParcelable(CreatedDate.class.getClassLoader());
        this.rechargeAmount = in.readParcelable(RechargeAmount.class.getClassLoader());
        this.paybleAmount = in.readParcelable(PaybleAmount.class.getClassLoader());
        this.serviceTaxAmount = in.readParcelable(ServiceTaxAmount.class.getClassLoader());
        this.extraTalkTime = in.readParcelable(ExtraTalkTime.class.getClassLoader());
        this.positiveDiscountAmount = in.readParcelable(PositiveDiscountAmount.class.getClassLoader());
        this.negativeDiscountAmount = in.readParcelable(NegativeDiscountAmount.class.getClassLoader());
        this.baseAmount = in.readParcelable(BaseAmount.class.getClassLoader());
        // Reads the presence byte first: on 0 the field is set to null and no int is consumed,
        // which keeps the next readString in line with what was written.
        if (in.readByte() == 0) {
            this.userLoginId = null;
        } else {
            this.userLoginId = in.readInt();
        }
        this.userFirstName = in.readString();
        this.userLastName = in.readString();
        if (in.readByte() == 0) {
            this.userRechargeOrderId = null;
        } else {
            this.userRechargeOrderId = in.readInt();
        }
        this.orderId = in.readString();
        if (in.readByte() == 0) {
            this.userRechargeId = null;
        } else {
            this.userRechargeId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.userRechargePackId = null;
        } else {
            this.userRechargePackId = in.readInt();
        }
        this.userRechargePackName = in.readString();
        if (in.readByte() == 0) {
            this.serviceTaxPercentage = null;
        } else {
            this.serviceTaxPercentage = in.readInt();
        }
        this.loyaltyPoint = in.readString();
        this.paymentGateway = in.readString();
        this.transactionStatus = in.readString();
        this.negativeDiscountAmountStr = in.readString();
        this.rechargeAmountStr = in.readString();
        this.serviceTaxPercentageStr = in.readString();
        this.serviceTaxAmountStr = in.readString();
        this.talktimeStr = in.readString();
        this.extraTalkStr = in.readString();
        // Any non-zero byte means true, matching the 1 that writeToParcel writes for true.
        this.isShowLoyalty = in.readByte() != 0;
        this.loyaltyMessage = in.readString();
        this.totalAmountStr = in.readString();
        // The last value in the Parcel, read after totalAmountStr just as it was written.
        this.discountCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need special handling.
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels the class; createFromParcel
     * hands the Parcel to the Parcel constructor.
     */
    public static final Creator<OrderSummaryV2Data> CREATOR = new Creator<OrderSummaryV2Data>() {
        @Override
        public OrderSummaryV2Data createFromParcel(Parcel source) {
            return new OrderSummaryV2Data(source);
        }

        @Override
        public OrderSummaryV2Data[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null.
            return new OrderSummaryV2Data[size];
        }
    };
}
