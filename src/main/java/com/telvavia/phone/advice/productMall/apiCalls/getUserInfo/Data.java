/*
 * Gson target for the user-info reply's Data object; all three fields are strings, so CountryId
 * arrives as text and each is null when absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.getUserInfo;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("CountryId")
	private String countryId;

	@SerializedName("MobileNumber")
	private String mobileNumber;

	@SerializedName("UserName")
	private String userName;

	public String getCountryId(){
		return countryId;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public String getUserName(){
		return userName;
	}
}
