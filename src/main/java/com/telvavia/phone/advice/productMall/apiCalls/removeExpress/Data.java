/*
 * Holds the nested Data object of a remove-express reply. Gson fills each field from the JSON key
 * named in its SerializedName, and the class offers only getters, so callers read parsed values
 * but have no setter to change them.
 */
package com.telvavia.phone.advice.productMall.apiCalls.removeExpress;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("ExpressCartId")
	private int expressCartId;

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("Message")
	private String message;

	@SerializedName("IsScreenRefreshRequired")
	private boolean isScreenRefreshRequired;

	@SerializedName("CartErrorMessage")
	private String cartErrorMessage;

	public String getCartErrorMessage() {
		return cartErrorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public int getExpressCartId() {
		return expressCartId;
	}

	public String getMessage() {
		return message;
	}

	public boolean isIsScreenRefreshRequired() {
		return isScreenRefreshRequired;
	}


}
