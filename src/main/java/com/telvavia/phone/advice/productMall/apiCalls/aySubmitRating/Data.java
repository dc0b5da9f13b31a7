/*
 * Gson model of the submitted-review payload carried in SubmitRatingResponse, with the review id,
 * rating, review text and status strings.
 */
package com.telvavia.phone.advice.productMall.apiCalls.aySubmitRating;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("ProductReviewId")
	private int productReviewId;

	/**
	 * A boxed Double, so an absent rating stays null and unboxing it throws a
	 * NullPointerException.
	 */
	@SerializedName("Rating")
	private Double rating;

	@SerializedName("Review")
	private String review;

	@SerializedName("Success")
	private String success;

	public String getErrorMessage(){
		return errorMessage;
	}

	public int getProductReviewId(){
		return productReviewId;
	}

	public Double getRating(){
		return rating;
	}

	public String getReview(){
		return review;
	}

	public String getSuccess(){
		return success;
	}
}
