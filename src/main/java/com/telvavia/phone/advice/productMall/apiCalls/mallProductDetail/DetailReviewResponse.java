/*
 * One review entry from the product-detail reply's lstProductReviewResponse array, filled by Gson;
 * the review date stays a raw string that is not parsed here, and AstrologerResponse is null when
 * the reply has none.
 */
package com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail;

import com.google.gson.annotations.SerializedName;

public class DetailReviewResponse{

	@SerializedName("UserReviewDate")
	private String userReviewDate;

	@SerializedName("UserFirstName")
	private String userFirstName;

	@SerializedName("UserLastName")
	private String userLastName;

	@SerializedName("ProductReviewId")
	private int productReviewId;

	@SerializedName("AstrologerResponse")
	private String astrologerResponse;

	@SerializedName("Review")
	private String review;

	/**
	 * Primitive int, so a review without a Rating key reads as 0.
	 */
	@SerializedName("Rating")
	private int rating;

	public String getUserReviewDate(){
		return userReviewDate;
	}

	public String getUserFirstName(){
		return userFirstName;
	}

	public String getUserLastName(){
		return userLastName;
	}

	public int getProductReviewId(){
		return productReviewId;
	}

	public String getAstrologerResponse(){
		return astrologerResponse;
	}

	public String getReview(){
		return review;
	}

	public int getRating(){
		return rating;
	}
}
