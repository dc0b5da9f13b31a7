/*
 * Groups the express cart's products into in-stock and out-of-stock lists, read by Gson and
 * parcelled inside ExpressData. The Parcel constructor reads both lists in the order writeToParcel
 * writes them, and ExpressListOfProductsItem's CREATOR rebuilds each element.
 */
package com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressListOfProduct implements Parcelable {
    @SerializedName("objProductList")
    private List<ExpressListOfProductsItem> objProductList;

    /**
     * The field name capitalises Of, but the server key keeps Outof; only the annotation string
     * has to match.
     */
    @SerializedName("objOutofStockProductList")
    private List<ExpressListOfProductsItem> objOutOfStockProductList;

    public ExpressListOfProduct(Parcel in) {
        // createTypedArrayList returns null for a list written as null, so both getters may return
        // null after unparcelling as well as after Gson.
        objProductList = in.createTypedArrayList(ExpressListOfProductsItem.CREATOR);
        objOutOfStockProductList = in.createTypedArrayList(ExpressListOfProductsItem.CREATOR);
    }

    public List<ExpressListOfProductsItem> getObjOutOfStockProductList() {
        return objOutOfStockProductList;
    }

    public List<ExpressListOfProductsItem> getObjProductList() {
        return objProductList;
    }

    public void setObjOutOfStockProductList(List<ExpressListOfProductsItem> objOutOfStockProductList) {
        this.objOutOfStockProductList = objOutOfStockProductList;
    }

    public void setObjProductList(List<ExpressListOfProductsItem> objProductList) {
        this.objProductList = objProductList;
    }

    public static final Creator<ExpressListOfProduct> CREATOR = new Creator<ExpressListOfProduct>() {
        @Override
        public ExpressListOfProduct createFromParcel(Parcel in) {
            return new ExpressListOfProduct(in);
        }

        @Override
        public ExpressListOfProduct[] newArray(int size) {
            return new ExpressListOfProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The in-stock list must stay first, because the constructor reads it first;
        // writeTypedList marks a null list so it is restored as null.
        dest.writeTypedList(objProductList);
        dest.writeTypedList(objOutOfStockProductList);
    }
}
