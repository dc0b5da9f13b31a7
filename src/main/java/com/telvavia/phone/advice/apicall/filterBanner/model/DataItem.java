/*
 * Gson-mapped banner entry with display order, country, language, active flag, image URL and text.
 * It has no setters, so values come only from deserialization.
 */
package com.telvavia.phone.advice.apicall.filterBanner.model;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	/**
	 * Defaults to 0 when the JSON omits DisplaySeq.
	 */
	@SerializedName("DisplaySeq")
	private int displaySeq;

	@SerializedName("CountryId")
	private String countryId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("LanguageId")
	private String languageId;

	@SerializedName("BannerUrl")
	private String bannerUrl;

	@SerializedName("BannerText")
	private String bannerText;

	public String getBannerText(){
		return bannerText;
	}

	public String getBannerUrl(){
		return bannerUrl;
	}

	public String getCountryId(){
		return countryId;
	}

	public int getDisplaySeq(){
		return displaySeq;
	}

	public String getLanguageId(){
		return languageId;
	}

	public boolean isIsActive(){
		return isActive;
	}
}
