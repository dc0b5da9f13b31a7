/*
 * Gson model of the coupon result inside MallApplyCouponResponse. It has no setters, so its values
 * come only from parsing, and it exposes the applied flag with the coupon code, type, value and
 * messages.
 */
package com.telvavia.phone.advice.productMall.apiCalls.applyCoupon;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("CouponCode")
	private String CouponCode;

	@SerializedName("CouponDiscountType")
	private String CouponDiscountType;

	/**
	 * Filled from the IsApplied key; reads as false when the key is absent.
	 */
	@SerializedName("IsApplied")
	private boolean applied;

	/**
	 * Kept as text, so any arithmetic with the coupon value must parse it first.
	 */
	@SerializedName("CouponValue")
	private String couponValue;

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("Message")
	private String message;

	@SerializedName("SuccessPopupMessage")
	private String successPopupMessage;

	public String getCouponCode(){
		return CouponCode;
	}

	public String getCouponDiscountType(){
		return CouponDiscountType;
	}

	public String getCouponValue(){
		return couponValue;
	}

	public String getErrorMessage(){
		return errorMessage;
	}

	public String getMessage(){
		return message;
	}

	public String getSuccessPopupMessage(){
		return successPopupMessage;
	}

	public boolean isApplied(){
		return applied;
	}
}
