/*
 * One selectable option inside a filter group, with its own id, the id of its parent filter, a
 * label and a selected flag. Gson fills the annotated fields. Parcelable support lets the option
 * be written into a Parcel and rebuilt from one, including as an element of
 * ProductFilterLookupsItem's typed list.
 */
package com.telvavia.phone.advice.productMall.apiCalls.sortFilter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ProductFiltersItem implements Parcelable {

	@SerializedName("ParentProductFilterId")
	private int parentProductFilterId;

	@SerializedName("KeyFilterValue")
	private String keyFilterValue;

	@SerializedName("ProductFilterId")
	private int productFilterId;

	/**
	 * Selection flag changed through setSelected; Gson maps it only from a key named "selected",
	 * since it has no SerializedName.
	 */
	private boolean selected;

	/**
	 * Reads int, string, int, then byte, mirroring writeToParcel; the two methods must change
	 * together, or later fields pick up the wrong bytes.
	 */
	public ProductFiltersItem(Parcel in) {
		parentProductFilterId = in.readInt();
		keyFilterValue = in.readString();
		productFilterId = in.readInt();
		// Turns the byte back into a boolean, so any nonzero value means selected.
		selected = in.readByte() != 0;
	}

	public static final Creator<ProductFiltersItem> CREATOR = new Creator<ProductFiltersItem>() {
		@Override
		public ProductFiltersItem createFromParcel(Parcel in) {
			return new ProductFiltersItem(in);
		}

		@Override
		public ProductFiltersItem[] newArray(int size) {
			return new ProductFiltersItem[size];
		}
	};

	public String getKeyFilterValue() {
		return keyFilterValue;
	}

	public int getParentProductFilterId() {
		return parentProductFilterId;
	}

	public int getProductFilterId() {
		return productFilterId;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		// Returns no flags, because nothing here is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeInt(parentProductFilterId);
		parcel.writeString(keyFilterValue);
		parcel.writeInt(productFilterId);
		parcel.writeByte((byte) (selected ? 1 : 0));
	}
}
