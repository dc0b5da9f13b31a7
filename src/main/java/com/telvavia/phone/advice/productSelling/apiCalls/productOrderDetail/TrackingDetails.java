package com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail;

import com.google.gson.annotations.SerializedName;

/**
 * One tracking event of an order: what happened, where, and when. Keys are lower-case, as in
 * the trackingDetails list that holds them.
 */
public class TrackingDetails {

	@SerializedName("details")
	private String details;

	@SerializedName("location")
	private String location;

	@SerializedName("date")
	private String date;

	@SerializedName("time")
	private String time;

	public String getDetails() {
		return details;
	}

	public String getLocation() {
		return location;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}
}
