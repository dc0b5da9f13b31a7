/*
 * Holds one recharge pack from the JSON response, combining an id, a name, loyalty points and
 * currency with four nested money objects plus an Amount, and makes the whole tree Parcelable.
 * Gson builds the nested objects from their own JSON keys after calling the empty constructor.
 * writeToParcel writes flat fields with writeInt and writeString and hands each nested object to
 * writeParcelable, which stores its class name and then calls that object's writeToParcel. The
 * Parcel constructor and readFromParcel undo this in the same order, so each nested class must
 * read back exactly what it wrote or later fields are misread.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRechargePack implements Parcelable {

    /**
     * A primitive int, so a missing or null UserRechargePackId in the JSON leaves 0 rather than
     * null, and 0 cannot be told apart from a real id of zero.
     */
    @SerializedName("UserRechargePackId")
    @Expose
    private int userRechargePackId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * LoyaltyPoint is kept as a string exactly as the JSON gives it, with no numeric conversion in
     * this class.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    private String loyaltyPoint;
    @SerializedName("PackAmount")
    @Expose
    private PackAmount packAmount;
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private ServiceTaxPercentage serviceTaxPercentage;
    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmount serviceTaxAmount;
    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;

    /**
     * No args constructor for use in serialization
     *
     */
    public UserRechargePack() {
    }

    /**
     * Each readParcelable uses the nested class's own loader to resolve the class name written by
     * writeParcelable, then calls that class's CREATOR. A null nested object written earlier is
     * read back as null.
     */
    public UserRechargePack(Parcel in) {
        this.userRechargePackId = in.readInt();
        this.name = in.readString();
        this.amount = ((Amount) in.readParcelable((Amount.class.getClassLoader())));
        this.currency = in.readString();
        this.loyaltyPoint = in.readString();
        this.packAmount = ((PackAmount) in.readParcelable((PackAmount.class.getClassLoader())));
        this.serviceTaxPercentage = ((ServiceTaxPercentage) in.readParcelable((ServiceTaxPercentage.class.getClassLoader())));
        this.serviceTaxAmount = ((ServiceTaxAmount) in.readParcelable((ServiceTaxAmount.class.getClassLoader())));
        this.paybleAmount = ((PaybleAmount) in.readParcelable((PaybleAmount.class.getClassLoader())));
    }

    public static final Creator<UserRechargePack> CREATOR = new Creator<UserRechargePack>() {
        @Override
        public UserRechargePack createFromParcel(Parcel in) {
            return new UserRechargePack(in);
        }

        @Override
        public UserRechargePack[] newArray(int size) {
            return (new UserRechargePack[size]);
        }

    };

    /**
     * Mirrors the constructor so an existing instance can be refilled, and it must stay in step
     * with both the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.userRechargePackId = in.readInt();
        this.name = in.readString();
        this.amount = ((Amount) in.readParcelable((Amount.class.getClassLoader())));
        this.currency = in.readString();
        this.loyaltyPoint = in.readString();
        this.packAmount = ((PackAmount) in.readParcelable((PackAmount.class.getClassLoader())));
        this.serviceTaxPercentage = ((ServiceTaxPercentage) in.readParcelable((ServiceTaxPercentage.class.getClassLoader())));
        this.serviceTaxAmount = ((ServiceTaxAmount) in.readParcelable((ServiceTaxAmount.class.getClassLoader())));
        this.paybleAmount = ((PaybleAmount) in.readParcelable((PaybleAmount.class.getClassLoader())));
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PackAmount getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(PackAmount packAmount) {
        this.packAmount = packAmount;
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

    public ServiceTaxPercentage getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public void setServiceTaxPercentage(ServiceTaxPercentage serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public int getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setUserRechargePackId(int userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passing flags through lets each nested object see the same write flags the caller gave for
     * this pack.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userRechargePackId);
        dest.writeString(name);
        // amount is written third, after the id and name, so the reading side must call
        // readParcelable at that same position.
        dest.writeParcelable(amount, flags);
        dest.writeString(currency);
        dest.writeString(loyaltyPoint);
        dest.writeParcelable(packAmount, flags);
        dest.writeParcelable(serviceTaxPercentage, flags);
        dest.writeParcelable(serviceTaxAmount, flags);
        dest.writeParcelable(paybleAmount, flags);
    }

}
