/*
 * Holds one comment and its sent time as plain strings, mapped by Gson to the JSON keys SentTime
 * and Comments inside the analytics request.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics;

import com.google.gson.annotations.SerializedName;

public class CommentsItem {

	@SerializedName("SentTime")
	private String sentTime;

	@SerializedName("Comments")
	private String comments;

	public String getComments() {
		return comments;
	}

	public String getSentTime() {
		return sentTime;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setSentTime(String sentTime) {
		this.sentTime = sentTime;
	}
}
