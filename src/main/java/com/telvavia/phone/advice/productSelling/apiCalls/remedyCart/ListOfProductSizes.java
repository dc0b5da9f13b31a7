/*
 * Holds one product size option, parsed by Gson from JSON keys such as UnitName and
 * ProductSizeValue and carried between Android components as a Parcelable. The Parcel constructor
 * reads the id, value, short name and unit name in the same order writeToParcel writes them, so
 * the two must change together.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.remedyCart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ListOfProductSizes implements Parcelable {

    @SerializedName("UnitName")
    private String UnitName;

    @SerializedName("ProductSizeValue")
    private String ProductSizeValue;

    @SerializedName("ShortName")
    private String ShortName;

    @SerializedName("ProductSizeId")
    private int ProductSizeId;

    /**
     * Rebuilds from a parcel; the order of id, value, short name and unit name must match
     * writeToParcel, or strings land in the wrong fields.
     */
    public ListOfProductSizes(Parcel in) {
        ProductSizeId = in.readInt();
        ProductSizeValue = in.readString();
        ShortName = in.readString();
        UnitName = in.readString();
    }

    public static final Creator<ListOfProductSizes> CREATOR = new Creator<ListOfProductSizes>() {
        @Override
        public ListOfProductSizes createFromParcel(Parcel in) {
            return new ListOfProductSizes(in);
        }

        @Override
        public ListOfProductSizes[] newArray(int size) {
            return new ListOfProductSizes[size];
        }
    };

    public int getProductSizeId() {
        return ProductSizeId;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getProductSizeValue() {
        return ProductSizeValue;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(ProductSizeId);
        dest.writeString(ProductSizeValue);
        dest.writeString(ShortName);
        dest.writeString(UnitName);
    }
}
