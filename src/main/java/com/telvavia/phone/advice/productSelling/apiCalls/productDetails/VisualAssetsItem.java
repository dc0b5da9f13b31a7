/*
 * Describes one image or video of a product. Gson fills it from JSON, and as a Parcelable it can
 * be written to and rebuilt from an Android Parcel. The Parcel constructor reads the five strings
 * in the exact order that writeToParcel writes them.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class VisualAssetsItem implements Parcelable {

	/**
	 * Kept as a string, not a boolean.
	 */
	@SerializedName("IsMainProductImage")
	private String isMainProductImage;

	@SerializedName("ImageName")
	private String imageName;

	@SerializedName("VideoEmbededcode")
	private String videoEmbededcode;

	@SerializedName("VideoThumbnailImageLink")
	private String videoThumbnailImageLink;

	@SerializedName("YoutubeVideoId")
	private String youtubeVideoId;

	/**
	 * Reads in writeToParcel's order, not in field declaration order; reordering either side
	 * shifts values into the wrong fields.
	 */
	public VisualAssetsItem(Parcel in) {
		imageName = in.readString();
		videoThumbnailImageLink = in.readString();
		isMainProductImage = in.readString();
		videoEmbededcode = in.readString();
		youtubeVideoId = in.readString();
	}

	/**
	 * Android looks up this static CREATOR to rebuild items, and arrays of them, from a Parcel.
	 */
	public static final Creator<VisualAssetsItem> CREATOR = new Creator<VisualAssetsItem>() {
		@Override
		public VisualAssetsItem createFromParcel(Parcel in) {
			return new VisualAssetsItem(in);
		}

		@Override
		public VisualAssetsItem[] newArray(int size) {
			return new VisualAssetsItem[size];
		}
	};

	public String getImageName() {
		return imageName;
	}

	public String getIsMainProductImage() {
		return isMainProductImage;
	}

	public String getVideoEmbededcode() {
		return videoEmbededcode;
	}

	public String getVideoThumbnailImageLink() {
		return videoThumbnailImageLink;
	}

	public String getYoutubeVideoId() {
		return youtubeVideoId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(imageName);
		dest.writeString(videoThumbnailImageLink);
		dest.writeString(isMainProductImage);
		dest.writeString(videoEmbededcode);
		dest.writeString(youtubeVideoId);
	}
}
