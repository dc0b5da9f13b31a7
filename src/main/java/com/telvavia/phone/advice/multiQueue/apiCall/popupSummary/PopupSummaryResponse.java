/*
 * Serializable Gson model for a popup summary reply: a list of PopupSummaryDataItem under data,
 * plus isSuccess, message and success.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.popupSummary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopupSummaryResponse implements Serializable {

	@SerializedName("data")
	private List<PopupSummaryDataItem> data;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("message")
	private String message;

	@SerializedName("success")
	private String success;

	/**
	 * Null when the reply has no data key, since Gson leaves absent fields unset; the items
	 * themselves serialize because PopupSummaryDataItem implements Serializable.
	 */
	public List<PopupSummaryDataItem> getData(){
		return data;
	}

	public boolean isIsSuccess(){
		return isSuccess;
	}

	public String getMessage(){
		return message;
	}

	public String getSuccess(){
		return success;
	}
}
