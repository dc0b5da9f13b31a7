/*
 * Carries the error and success message texts of a notify-product reply; a key absent from the
 * JSON leaves its getter returning null.
 */
package com.telvavia.phone.advice.productMall.apiCalls.notifyProduct;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("SuccessMessage")
	private String successMessage;

	public String getErrorMessage(){
		return errorMessage;
	}

	public String getSuccessMessage(){
		return successMessage;
	}
}
