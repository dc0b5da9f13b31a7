/*
 * Models one filter group from the sort/filter lookup: a label, currency text, min and max range
 * strings, an id, a multi-select flag and a nested list of ProductFiltersItem options. It also
 * carries a count and a selected flag that callers change through setters. Gson fills the
 * annotated fields from JSON. Parcelable support lets the object travel between Android
 * components: writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The nested options pass through
 * their own CREATOR.
 */
package com.telvavia.phone.advice.productMall.apiCalls.sortFilter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductFilterLookupsItem implements Parcelable {

	@SerializedName("KeyFilterValue")
	private String keyFilterValue;

	@SerializedName("Currency")
	private String currency;

	@SerializedName("CurrencySymbol")
	private String currencySymbol;

	@SerializedName("MinRange")
	private String minRange;

	@SerializedName("MaxRange")
	private String maxRange;

	@SerializedName("ProductFilterId")
	private int productFilterId;

	/**
	 * Has no SerializedName, so Gson fills it only from a key spelled exactly "count"; otherwise
	 * it stays 0 until setCount stores a value.
	 */
	private int count;

	@SerializedName("IsMultiSelectionAllowed")
	private boolean isMultiSelectionAllowed;

	@SerializedName("productFilters")
	private List<ProductFiltersItem> productFilters;

	/**
	 * Selection state changed through setSelected. It survives parceling, but without
	 * SerializedName Gson matches it only from a key named "selected".
	 */
	private boolean selected;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either side
	 * shifts every later value into the wrong field.
	 */
	public ProductFilterLookupsItem(Parcel in) {
		keyFilterValue = in.readString();
		currency = in.readString();
		currencySymbol = in.readString();
		minRange = in.readString();
		maxRange = in.readString();
		productFilterId = in.readInt();
		count = in.readInt();
		// Booleans travel as a byte, and any nonzero byte reads back as true.
		isMultiSelectionAllowed = in.readByte() != 0;
		// Rebuilds the nested options with ProductFiltersItem.CREATOR; a null list written by
		// writeTypedList comes back as null, and an empty one comes back empty.
		productFilters = in.createTypedArrayList(ProductFiltersItem.CREATOR);
		selected = in.readByte() != 0;
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild instances and typed arrays from a Parcel.
	 */
	public static final Creator<ProductFilterLookupsItem> CREATOR = new Creator<ProductFilterLookupsItem>() {
		@Override
		public ProductFilterLookupsItem createFromParcel(Parcel in) {
			return new ProductFilterLookupsItem(in);
		}

		@Override
		public ProductFilterLookupsItem[] newArray(int size) {
			return new ProductFilterLookupsItem[size];
		}
	};

	public int getCount() {
		return count;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public String getKeyFilterValue() {
		return keyFilterValue;
	}

	public String getMaxRange() {
		return maxRange;
	}

	public String getMinRange() {
		return minRange;
	}

	public int getProductFilterId() {
		return productFilterId;
	}

	public List<ProductFiltersItem> getProductFilters() {
		return productFilters;
	}

	public boolean isIsMultiSelectionAllowed() {
		return isMultiSelectionAllowed;
	}

	public boolean isSelected() {
		return selected;
	}


	public void setCount(int count) {
		this.count = count;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		// Returns no flags, because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeString(keyFilterValue);
		parcel.writeString(currency);
		parcel.writeString(currencySymbol);
		parcel.writeString(minRange);
		parcel.writeString(maxRange);
		parcel.writeInt(productFilterId);
		parcel.writeInt(count);
		parcel.writeByte((byte) (isMultiSelectionAllowed ? 1 : 0));
		parcel.writeTypedList(productFilters);
		parcel.writeByte((byte) (selected ? 1 : 0));
	}
}
