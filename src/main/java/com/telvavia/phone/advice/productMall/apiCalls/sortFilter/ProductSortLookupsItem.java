/*
 * One sort choice, pairing a SortKey with its SortValue and a selected flag that callers set. Gson
 * fills the two keyed strings. The Parcelable methods write sortValue, sortKey, then the flag as a
 * byte, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.telvavia.phone.advice.productMall.apiCalls.sortFilter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ProductSortLookupsItem implements Parcelable {

	@SerializedName("SortValue")
	private String sortValue;

	@SerializedName("SortKey")
	private String sortKey;

	private boolean selected;

	/**
	 * The order must match writeToParcel: value, key, flag. Swapping the two strings on only one
	 * side silently swaps them after a round trip.
	 */
	public ProductSortLookupsItem(Parcel in) {
		sortValue = in.readString();
		sortKey = in.readString();
		selected = in.readByte() != 0;
	}

	public static final Creator<ProductSortLookupsItem> CREATOR = new Creator<ProductSortLookupsItem>() {
		@Override
		public ProductSortLookupsItem createFromParcel(Parcel in) {
			return new ProductSortLookupsItem(in);
		}

		@Override
		public ProductSortLookupsItem[] newArray(int size) {
			return new ProductSortLookupsItem[size];
		}
	};

	public String getSortKey() {
		return sortKey;
	}

	public String getSortValue() {
		return sortValue;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeString(sortValue);
		parcel.writeString(sortKey);
		parcel.writeByte((byte) (selected ? 1 : 0));
	}
}
