/*
 * Nested Data of a remove-coupon reply, bound by Gson through the SerializedName keys and read
 * only through getters.
 */
package com.telvavia.phone.advice.productMall.apiCalls.removeMallCoupon;

import com.google.gson.annotations.SerializedName;

public class Data {

	/**
	 * Typed Object, so Gson accepts any JSON value here; for example, a number arrives as a
	 * Double.
	 */
	@SerializedName("ExpressCartId")
	private Object expressCartId;

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("Message")
	private String message;

	@SerializedName("ShoopingCartId")
	private int shoopingCartId;

	public String getErrorMessage() {
		return errorMessage;
	}

	public Object getExpressCartId() {
		return expressCartId;
	}

	public String getMessage() {
		return message;
	}

	public int getShoopingCartId() {
		return shoopingCartId;
	}

}
