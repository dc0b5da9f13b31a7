/*
 * Describes one product category as parsed by Gson and lets it pass between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, since a Parcel carries no field names; adding or moving a field means changing both
 * together. The CREATOR field is what Android uses to rebuild instances from a Parcel. Nullable
 * Integer and Boolean fields are written with a leading marker byte so that null survives the
 * round trip.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CategoryLookupItem implements Parcelable {

	@SerializedName("CategoryImage")
	private String categoryImage;

	@SerializedName("NumberOfItems")
	private int numberOfItems;

	@SerializedName("ProductCategoryId")
	private Integer productCategoryId;

	@SerializedName("CategoryName")
	private String categoryName;

	@SerializedName("WebUrl")
	private String webUrl;

	@SerializedName("LabelName")
	private String labelName;

	@SerializedName("CategoryType")
	private String categoryType;

	@SerializedName("LabelColorCode")
	private String labelColorCode;

	@SerializedName("IsSignUpRequired")
	private Boolean isSignUpRequired;

	@SerializedName("ProductCampaignId")
	private Integer productCampaignId;

	private boolean isSelected;

	public CategoryLookupItem(Parcel in) {
		categoryImage = in.readString();
		numberOfItems = in.readInt();
		// A 0 marker means the id was null and no int follows; any other byte means an int comes
		// next.
		if (in.readByte() == 0) {
			productCategoryId = null;
		} else {
			productCategoryId = in.readInt();
		}
		categoryName = in.readString();
		webUrl = in.readString();
		labelName = in.readString();
		categoryType = in.readString();
		labelColorCode = in.readString();
		byte tmpIsSignUpRequired = in.readByte();
		// Tri-state byte where 0 gives null, 1 gives true and any other value gives false;
		// writeToParcel writes 2 for false, and 2 is neither 0 nor 1, so it reads back as false.
		isSignUpRequired = tmpIsSignUpRequired == 0 ? null : tmpIsSignUpRequired == 1;
		if (in.readByte() == 0) {
			productCampaignId = null;
		} else {
			productCampaignId = in.readInt();
		}
		isSelected = in.readByte() != 0;
	}

	/**
	 * Android looks this public static field up by the name CREATOR to unparcel the class, so it
	 * must keep that name.
	 */
	public static final Creator<CategoryLookupItem> CREATOR = new Creator<CategoryLookupItem>() {
		@Override
		public CategoryLookupItem createFromParcel(Parcel in) {
			return new CategoryLookupItem(in);
		}

		@Override
		public CategoryLookupItem[] newArray(int size) {
			return new CategoryLookupItem[size];
		}
	};

	public String getCategoryImage(){
		return categoryImage;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public String getCategoryType(){
		return categoryType;
	}

	public String getLabelColorCode(){
		return labelColorCode;
	}

	public String getLabelName(){
		return labelName;
	}

	public int getNumberOfItems(){
		return numberOfItems;
	}

	public Integer getProductCampaignId(){
		return productCampaignId;
	}

	public Integer getProductCategoryId(){
		return productCategoryId;
	}

	public Boolean getSignUpRequired(){
		return isSignUpRequired;
	}

	public String getWebUrl(){
		return webUrl;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCategoryImage(String categoryImage) {
		this.categoryImage = categoryImage;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public void setLabelColorCode(String labelColorCode) {
		this.labelColorCode = labelColorCode;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
	}

	public void setProductCampaignId(Integer productCampaignId) {
		this.productCampaignId = productCampaignId;
	}

	public void setProductCategoryId(Integer productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setSignUpRequired(Boolean signUpRequired) {
		isSignUpRequired = signUpRequired;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(categoryImage);
		dest.writeInt(numberOfItems);
		if (productCategoryId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(productCategoryId);
		}
		dest.writeString(categoryName);
		dest.writeString(webUrl);
		dest.writeString(labelName);
		dest.writeString(categoryType);
		dest.writeString(labelColorCode);
		// Null becomes 0, true becomes 1 and false becomes 2, the values the constructor decodes.
		dest.writeByte((byte) (isSignUpRequired == null ? 0 : isSignUpRequired ? 1 : 2));
		if (productCampaignId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(productCampaignId);
		}
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}
}
