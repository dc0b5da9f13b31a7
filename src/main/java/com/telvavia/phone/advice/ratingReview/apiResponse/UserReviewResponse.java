package com.telvavia.phone.advice.ratingReview.apiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson envelope for the review list call, holding a Status string, the Data payload and
 * a Message typed Object that may hold any JSON value.
 */
public class UserReviewResponse{

	@SerializedName("Message")
	private Object message;

	@SerializedName("Data")
	private UserReviewData data;

	@SerializedName("Status")
	private String status;

	public Object getMessage() {
		return message;
	}

	public UserReviewData getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}


}
