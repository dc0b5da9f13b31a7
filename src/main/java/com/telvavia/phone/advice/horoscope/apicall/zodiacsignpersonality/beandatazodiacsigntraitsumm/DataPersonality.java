/*
 * Holds one personality trait record for a zodiac sign as Gson reads it from the API JSON: trait
 * text, the sign it belongs to, a language id and a set of lucky attributes. @SerializedName binds
 * each field to a PascalCase JSON key. @Expose keeps the field included when Gson is built to read
 * only annotated fields. Gson writes the private fields directly by reflection, and callers read
 * them through the getters.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPersonality{

	/**
	 * Numeric id; if the key is absent, the int stays 0, which cannot be told apart from an
	 * explicit zero.
	 */
	@SerializedName("CmsTraitId")
	@Expose
	private int cmsTraitId;


	@SerializedName("Description")
	@Expose
	private String description;


	/**
	 * Kept as a String, unlike the int ids in this class, so comparisons against it must use
	 * string equality.
	 */
	@SerializedName("LanguageId")
	@Expose
	private String languageId;


	@SerializedName("LuckyColor")
	@Expose
	private String luckyColor;


	@SerializedName("LuckyDay")
	@Expose
	private String luckyDay;


	@SerializedName("LuckyDirection")
	@Expose
	private String luckyDirection;


	@SerializedName("LuckyFlower")
	@Expose
	private String luckyFlower;


	@SerializedName("LuckyGemstone")
	@Expose
	private String luckyGemstone;


	/**
	 * Stored as text rather than a number; any caller needing arithmetic must parse it first.
	 */
	@SerializedName("LuckyNumber")
	@Expose
	private String luckyNumber;


	/**
	 * Held alongside TraitName as received; nothing here checks that the two agree.
	 */
	@SerializedName("TraitEnName")
	@Expose
	private String traitEnName;


	@SerializedName("TraitName")
	@Expose
	private String traitName;


	@SerializedName("ZodiacSignEnName")
	@Expose
	private String zodiacSignEnName;


	@SerializedName("ZodiacSignEnScriptName")
	@Expose
	private String zodiacSignEnScriptName;


	/**
	 * Same default rule as the other ints: a missing key leaves 0.
	 */
	@SerializedName("ZodiacSignId")
	@Expose
	private int zodiacSignId;


	@SerializedName("ZodiacSignName")
	@Expose
	private String zodiacSignName;


	/**
	 * Third int id in this record; a missing key also leaves 0 here.
	 */
	@SerializedName("ZodiacSignTraitDescId")
	@Expose
	private int zodiacSignTraitDescId;


	public int getCmsTraitId(){
		return cmsTraitId;
	}


	public String getDescription(){
		return description;
	}

	public String getLanguageId(){
		return languageId;
	}


	public String getLuckyColor(){
		return luckyColor;
	}


	public String getLuckyDay(){
		return luckyDay;
	}


	public String getLuckyDirection(){
		return luckyDirection;
	}


	public String getLuckyFlower(){
		return luckyFlower;
	}


	public String getLuckyGemstone(){
		return luckyGemstone;
	}


	public String getLuckyNumber(){
		return luckyNumber;
	}


	public String getTraitEnName(){
		return traitEnName;
	}


	public String getTraitName(){
		return traitName;
	}


	public String getZodiacSignEnName(){
		return zodiacSignEnName;
	}


	public String getZodiacSignEnScriptName(){
		return zodiacSignEnScriptName;
	}


	public int getZodiacSignId(){
		return zodiacSignId;
	}


	public String getZodiacSignName(){
		return zodiacSignName;
	}


	public int getZodiacSignTraitDescId(){
		return zodiacSignTraitDescId;
	}


	/**
	 * Setters assign without checks, so null Strings and any int value are accepted. Gson does not
	 * need them, because it fills fields directly.
	 */
	public void setCmsTraitId(int cmsTraitId){
		this.cmsTraitId = cmsTraitId;
	}


	public void setDescription(String description){
		this.description = description;
	}


	public void setLanguageId(String languageId){
		this.languageId = languageId;
	}


	public void setLuckyColor(String luckyColor){
		this.luckyColor = luckyColor;
	}


	public void setLuckyDay(String luckyDay){
		this.luckyDay = luckyDay;
	}


	public void setLuckyDirection(String luckyDirection){
		this.luckyDirection = luckyDirection;
	}


	public void setLuckyFlower(String luckyFlower){
		this.luckyFlower = luckyFlower;
	}


	public void setLuckyGemstone(String luckyGemstone){
		this.luckyGemstone = luckyGemstone;
	}


	public void setLuckyNumber(String luckyNumber){
		this.luckyNumber = luckyNumber;
	}


	public void setTraitEnName(String traitEnName){
		this.traitEnName = traitEnName;
	}


	public void setTraitName(String traitName){
		this.traitName = traitName;
	}


	public void setZodiacSignEnName(String zodiacSignEnName){
		this.zodiacSignEnName = zodiacSignEnName;
	}


	public void setZodiacSignEnScriptName(String zodiacSignEnScriptName){
		this.zodiacSignEnScriptName = zodiacSignEnScriptName;
	}


	public void setZodiacSignId(int zodiacSignId){
		this.zodiacSignId = zodiacSignId;
	}


	public void setZodiacSignName(String zodiacSignName){
		this.zodiacSignName = zodiacSignName;
	}


	public void setZodiacSignTraitDescId(int zodiacSignTraitDescId){
		this.zodiacSignTraitDescId = zodiacSignTraitDescId;
	}
}
