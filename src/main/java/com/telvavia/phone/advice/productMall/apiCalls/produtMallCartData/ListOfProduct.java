/*
 * Holds the product section of a cart as two lists of ListOfProductsItem, one keyed objProductList
 * and one keyed objOutofStockProductList, filled either by Gson or from a Parcel. writeToParcel
 * writes the two lists in that order and the Parcel constructor reads them back in the same order,
 * rebuilding each item through ListOfProductsItem.CREATOR.
 */
package com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListOfProduct implements Parcelable {

	@SerializedName("objProductList")
	private List<ListOfProductsItem> objProductList;

	@SerializedName("objOutofStockProductList")
	private List<ListOfProductsItem> objOutOfStockProductList;

	/**
	 * createTypedArrayList returns null where writeTypedList was given null, so either list can be
	 * null after unparcelling as well as after JSON decoding with a missing key.
	 */
	public ListOfProduct(Parcel in) {
		objProductList = in.createTypedArrayList(ListOfProductsItem.CREATOR);
		objOutOfStockProductList = in.createTypedArrayList(ListOfProductsItem.CREATOR);
	}

	public List<ListOfProductsItem> getObjOutOfStockProductList() {
		return objOutOfStockProductList;
	}

	public List<ListOfProductsItem> getObjProductList() {
		return objProductList;
	}

	public void setObjOutOfStockProductList(List<ListOfProductsItem> objOutOfStockProductList) {
		this.objOutOfStockProductList = objOutOfStockProductList;
	}

	public void setObjProductList(List<ListOfProductsItem> objProductList) {
		this.objProductList = objProductList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ListOfProduct> CREATOR = new Creator<ListOfProduct>() {
		@Override
		public ListOfProduct createFromParcel(Parcel in) {
			return new ListOfProduct(in);
		}

		@Override
		public ListOfProduct[] newArray(int size) {
			return new ListOfProduct[size];
		}
	};

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeTypedList(objProductList);
		dest.writeTypedList(objOutOfStockProductList);
	}


}
