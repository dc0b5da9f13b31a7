/*
 * One banner of the mall home, parsed by Gson from JSON and editable through setters afterwards;
 * every field is a reference type, so any key absent from the JSON leaves null.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMall;

import com.google.gson.annotations.SerializedName;

public class YogiiMallBannersItem{

	@SerializedName("AstroType")
	private String astroType;

	/**
	 * Integer, so it can be null when the key is missing.
	 */
	@SerializedName("AstroTypeId")
	private Integer astroTypeId;

	@SerializedName("ClickAction")
	private String clickAction;

	/**
	 * Stored as text, so comparing ranks as Strings orders "10" before "9"; parse them to numbers
	 * before sorting.
	 */
	@SerializedName("DisplayRank")
	private String displayRank;

	@SerializedName("ImageUrl")
	private String imageUrl;

	/**
	 * Boolean rather than boolean, so getRequiredSignUp can return null, and testing it directly
	 * in an if unboxes it and throws on null.
	 */
	@SerializedName("IsRequiredSignUp")
	private Boolean isRequiredSignUp;

	@SerializedName("WebUrl")
	private String webUrl;

	@SerializedName("WebViewHeading")
	private String webViewHeading;

	public String getAstroType(){
		return astroType;
	}

	public Integer getAstroTypeId(){
		return astroTypeId;
	}

	public String getClickAction(){
		return clickAction;
	}

	public String getDisplayRank(){
		return displayRank;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public Boolean getRequiredSignUp(){
		return isRequiredSignUp;
	}

	public String getWebUrl(){
		return webUrl;
	}

	public String getWebViewHeading(){
		return webViewHeading;
	}

	public void setAstroType(String astroType) {
		this.astroType = astroType;
	}

	public void setAstroTypeId(Integer astroTypeId) {
		this.astroTypeId = astroTypeId;
	}

	public void setClickAction(String clickAction) {
		this.clickAction = clickAction;
	}

	public void setDisplayRank(String displayRank) {
		this.displayRank = displayRank;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setRequiredSignUp(Boolean requiredSignUp) {
		isRequiredSignUp = requiredSignUp;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public void setWebViewHeading(String webViewHeading) {
		this.webViewHeading = webViewHeading;
	}
}
