/*
 * Holds one entry of a filter list as read by Gson. Each @SerializedName maps a capitalised JSON
 * key, such as "AstroCategoryId", onto a field, and plain getters and setters expose every field.
 * Besides the mapped values it keeps an isSelected flag that starts false and changes only through
 * setSelected.
 */
package com.telvavia.phone.advice.apicall.filterList.model;

import com.google.gson.annotations.SerializedName;

public class CategoryNameListItem{

	@SerializedName("AstroCategoryId")
	private Integer astrologerCategoryId;

	@SerializedName("AstroTopicId")
	private Integer astrologerTopicId;

	@SerializedName("FilterType")
	private String filterType;

	@SerializedName("GroupName")
	private String groupName;

	@SerializedName("Image")
	private String image;

	@SerializedName("LanguageId")
	private String languageId;

	@SerializedName("Name")
	private String name;
	boolean isSelected = false;

	public Integer getAstrologerCategoryId(){
		return astrologerCategoryId;
	}

	public Integer getAstrologerTopicId(){
		return astrologerTopicId;
	}

	public String getFilterType(){
		return filterType;
	}

	public String getGroupName(){
		return groupName;
	}

	public String getImage(){
		return image;
	}

	public String getLanguageId(){
		return languageId;
	}

	public String getName(){
		return name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setAstrologerCategoryId(Integer astrologerCategoryId) {
		this.astrologerCategoryId = astrologerCategoryId;
	}

	public void setAstrologerTopicId(Integer astrologerTopicId) {
		this.astrologerTopicId = astrologerTopicId;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}
}
