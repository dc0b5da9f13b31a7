/*
 * Holds one saved delivery address, filled by Gson from the JSON keys named in each SerializedName
 * annotation and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same 21 fields in the same order, writing each boolean as a single
 * byte. CREATOR sends every unparcel through that constructor. Most fields are read-only after
 * parsing; setters exist only for the default flag, the delivery instructions and three flags
 * (selectedAddress, clickDeliveryInstruction, textAdded) that have no JSON key annotation but
 * still travel through the parcel.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ListItem implements Parcelable {

    @SerializedName("CountryId")
    private String countryId;
    @SerializedName("CountryName")
    private String countryName;
    @SerializedName("IsDefault")
    private boolean isDefault;
    @SerializedName("DeliveryInstructions")
    private String deliveryInstructions;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Locality")
    private String locality;
    @SerializedName("StateProvinceId")
    private int stateProvinceId;
    @SerializedName("AddressLine")
    private String addressLine;
    @SerializedName("StateProvinceName")
    private String stateProvinceName;
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("UserLoginId")
    private int userLoginId;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("RowNum")
    private int rowNum;
    @SerializedName("ShippingAddressId")
    private int shippingAddressId;
    @SerializedName("CityId")
    private int cityId;
    @SerializedName("TotalRows")
    private int totalRows;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("AddressType")
    private String addressType;
    /**
     * Has no SerializedName key and is changed only through setSelectedAddress; it is still
     * written to and read from the parcel, so it survives being passed between components.
     */
    private boolean selectedAddress;

    private boolean clickDeliveryInstruction;
    private boolean textAdded;

    /**
     * Leaves every field at its Java default: null strings, 0 ints and false flags.
     */
    public ListItem() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read, for example a string would then be read
     * where an int was written.
     */
    public ListItem(Parcel in) {
        countryId = in.readString();
        countryName = in.readString();
        // Booleans come back as true for any nonzero byte; writeToParcel only ever writes 1 or 0.
        isDefault = in.readByte() != 0;
        deliveryInstructions = in.readString();
        userName = in.readString();
        locality = in.readString();
        stateProvinceId = in.readInt();
        addressLine = in.readString();
        stateProvinceName = in.readString();
        postalCode = in.readString();
        userLoginId = in.readInt();
        cityName = in.readString();
        rowNum = in.readInt();
        shippingAddressId = in.readInt();
        cityId = in.readInt();
        totalRows = in.readInt();
        phoneNumber = in.readString();
        addressType = in.readString();
        // The three flags without JSON keys are read last, matching the tail of writeToParcel.
        selectedAddress = in.readByte() != 0;
        clickDeliveryInstruction = in.readByte() != 0;
        textAdded = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ListItem[size];
        }
    };

    public String getAddressLine() {
        return addressLine;
    }

    public String getAddressType() {
        return addressType;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public String getLocality() {
        return locality;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public int getStateProvinceId() {
        return stateProvinceId;
    }

    public String getStateProvinceName() {
        return stateProvinceName;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isClickDeliveryInstruction() {
        return clickDeliveryInstruction;
    }

    /**
     * Reads isDefault; the matching setter is setDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public boolean isSelectedAddress() {
        return selectedAddress;
    }

    public boolean isTextAdded() {
        return textAdded;
    }

    public void setClickDeliveryInstruction(boolean clickDeliveryInstruction) {
        this.clickDeliveryInstruction = clickDeliveryInstruction;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public void setSelectedAddress(boolean selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setTextAdded(boolean textAdded) {
        this.textAdded = textAdded;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must stay identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(countryId);
        dest.writeString(countryName);
        // Stores the flag as byte 1 for true and 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(deliveryInstructions);
        dest.writeString(userName);
        dest.writeString(locality);
        dest.writeInt(stateProvinceId);
        dest.writeString(addressLine);
        dest.writeString(stateProvinceName);
        dest.writeString(postalCode);
        dest.writeInt(userLoginId);
        dest.writeString(cityName);
        dest.writeInt(rowNum);
        dest.writeInt(shippingAddressId);
        dest.writeInt(cityId);
        dest.writeInt(totalRows);
        dest.writeString(phoneNumber);
        dest.writeString(addressType);
        // The three flags without JSON keys go last, in the same order the constructor reads them.
        dest.writeByte((byte) (selectedAddress ? 1 : 0));
        dest.writeByte((byte) (clickDeliveryInstruction ? 1 : 0));
        dest.writeByte((byte) (textAdded ? 1 : 0));
    }
}
