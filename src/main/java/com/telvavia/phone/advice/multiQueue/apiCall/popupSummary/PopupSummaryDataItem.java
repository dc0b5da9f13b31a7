/*
 * Serializable Gson model for one popup summary entry, with key name, language id, description,
 * platform and title all kept as strings. Because it is Serializable, an instance can be put into
 * an Intent or Bundle as a Serializable extra.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.popupSummary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopupSummaryDataItem implements Serializable {

	@SerializedName("keyName")
	private String keyName;

	/**
	 * Kept as a string, so any numeric id in the reply is not parsed.
	 */
	@SerializedName("languageId")
	private String languageId;

	@SerializedName("description")
	private String description;

	@SerializedName("platform")
	private String platform;

	@SerializedName("title")
	private String title;

	public String getDescription(){
		return description;
	}

	public String getKeyName(){
		return keyName;
	}

	public String getLanguageId(){
		return languageId;
	}

	public String getPlatform(){
		return platform;
	}

	public String getTitle(){
		return title;
	}
}
