/*
 * Holds one entry that Gson parses into the deliveredIconImages list of Response: an image URL, a
 * name, and an IsProcessDone flag that is false when the key is absent.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail;

import com.google.gson.annotations.SerializedName;

public class DeliveredIconImagesItem{

	@SerializedName("ImageUrl")
	private String imageUrl;

	@SerializedName("IsProcessDone")
	private boolean isProcessDone;

	@SerializedName("Name")
	private String name;

	public String getImageUrl(){
		return imageUrl;
	}

	public String getName(){
		return name;
	}

	public boolean isIsProcessDone(){
		return isProcessDone;
	}
}
