/*
 * Holds one recharge pack as Gson fills it from the JSON keys named in the @SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the fields into a Parcel, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order, so the two methods have to change together. The isSelected flag has
 * no JSON annotations and is set through setSelected, yet it still travels in the parcel.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRechargePackData implements Parcelable {

    /**
     * Keeps its capital initial because the JSON key comes from the annotation, not the field
     * name. setValidTill assigns it without "this." only because the parameter name differs in
     * case.
     */
    @SerializedName("ValidTill")
    @Expose
    private String ValidTill;
    /**
     * Boxed so an absent key stays null. writeToParcel marks that case with a 0 byte instead of
     * writing an int.
     */
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("LoyaltyPoint")
    @Expose
    private String loyaltyPoint;
    /**
     * Boxed to keep three states, which the parcel stores in one byte: 0 for null, 1 for true, 2
     * for false.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Primitive, so a response without this key leaves it false.
     */
    @SerializedName("IsOfferApplied")
    @Expose
    private boolean isOfferApplied;
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    @SerializedName("ExtraTalkTime")
    @Expose
    private ExtraTalkTime extraTalkTime;

   /**
    * Declared with the same type as amount, so both are read back with Amount's class loader.
    */
   @SerializedName("PackAmount")
    @Expose
    private Amount packAmount;

    @SerializedName("NegativeDiscountAmount")
    @Expose
    private NegativeDiscountAmount negativeDiscountAmount;

    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmount rechargeAmount;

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
      * Reads the fields in exactly the order writeToParcel wrote them. A Parcel has no field
      * names, so a swapped or skipped read shifts every later value. It starts with isSelected
      * because writeToParcel writes that byte first.
      */
     public UserRechargePackData(Parcel in) {
        isSelected = in.readByte() != 0;
        ValidTill = in.readString();
        // A 0 presence byte means the id was null and no int follows; any other value means an int
        // follows.
        if (in.readByte() == 0) {
            userRechargePackId = null;
        } else {
            userRechargePackId = in.readInt();
        }
        name = in.readString();
        loyaltyPoint = in.readString();
        byte tmpIsActive = in.readByte();
        // Example: a stored 2 is neither 0 nor 1, so isActive becomes false. A stored 1 gives true
        // and a stored 0 gives null.
        isActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        isOfferApplied = in.readByte() != 0;
        // Each nested object is read with its own class's loader so the Parcel can find that
        // class's CREATOR. A null written by writeParcelable comes back as null.
        amount = in.readParcelable(Amount.class.getClassLoader());
        packAmount = in.readParcelable(Amount.class.getClassLoader());
        negativeDiscountAmount = in.readParcelable(NegativeDiscountAmount.class.getClassLoader());
        serviceTaxPercentage = in.readParcelable(ServiceTaxPercentage.class.getClassLoader());
        serviceTaxAmount = in.readParcelable(ServiceTaxAmount.class.getClassLoader());
        paybleAmount = in.readParcelable(PaybleAmount.class.getClassLoader());
    }

    /**
     * Android reads this static field by name to rebuild instances from a parcel. newArray only
     * sizes an empty array for the framework.
     */
    public static final Creator<UserRechargePackData> CREATOR = new Creator<UserRechargePackData>() {
        @Override
        public UserRechargePackData createFromParcel(Parcel in) {
            return new UserRechargePackData(in);
        }

        @Override
        public UserRechargePackData[] newArray(int size) {
            return new UserRechargePackData[size];
        }
    };

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public ExtraTalkTime getExtraTalkTime() {
        return extraTalkTime;
    }

    public void setExtraTalkTime(ExtraTalkTime extraTalkTime) {
        this.extraTalkTime = extraTalkTime;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    public void setIsOfferApplied(boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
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

    public String getValidTill() {
        return ValidTill;
    }

    public void setValidTill(String validTill) {
        ValidTill = validTill;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

    public Amount getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(Amount packAmount) {
        this.packAmount = packAmount;
    }

    public NegativeDiscountAmount getNegativeDiscountAmount() {
        return negativeDiscountAmount;
    }

    public void setNegativeDiscountAmount(NegativeDiscountAmount negativeDiscountAmount) {
        this.negativeDiscountAmount = negativeDiscountAmount;
    }

    public RechargeAmount getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(RechargeAmount rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public ServiceTaxPercentage getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public void setServiceTaxPercentage(ServiceTaxPercentage serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public ServiceTaxAmount getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public void setServiceTaxAmount(ServiceTaxAmount serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(ValidTill);
        // The presence byte lets the reader tell null from a real id, since writeInt cannot hold
        // null.
        if (userRechargePackId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userRechargePackId);
        }
        dest.writeString(name);
        dest.writeString(loyaltyPoint);
        // The nested ternary maps null to 0, true to 1 and false to 2, matching the decoding in
        // the constructor.
        dest.writeByte((byte) (isActive == null ? 0 : isActive ? 1 : 2));
        dest.writeByte((byte) (isOfferApplied ? 1 : 0));
        // The flags argument is passed on to each nested object's own writeToParcel.
        dest.writeParcelable(amount, flags);
        dest.writeParcelable(packAmount, flags);
        dest.writeParcelable(negativeDiscountAmount, flags);
        dest.writeParcelable(serviceTaxPercentage, flags);
        dest.writeParcelable(serviceTaxAmount, flags);
        dest.writeParcelable(paybleAmount, flags);
    }
}
