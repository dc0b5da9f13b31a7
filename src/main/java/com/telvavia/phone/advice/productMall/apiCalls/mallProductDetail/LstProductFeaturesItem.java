/*
 * One key/value pair from the lstProductFeatures array; both are strings, null when Gson finds no
 * matching key.
 */
package com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail;

import com.google.gson.annotations.SerializedName;

public class LstProductFeaturesItem{

	@SerializedName("KeyName")
	private String keyName;

	@SerializedName("KeyValue")
	private String keyValue;

	public String getKeyName(){
		return keyName;
	}

	public String getKeyValue(){
		return keyValue;
	}
}
