/*
 * Carries one viewer's live-show session record, which Gson serialises into the analytics request
 * body with each field written under the JSON key in its SerializedName annotation. Callers fill
 * it through the setters before passing it to the analytics call. The int fields and isShared are
 * primitives, so any left unset are sent as 0 or false rather than omitted.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveShowAnalyticsRequest {

	@SerializedName("AgoraUId")
	private int agoraUId;

	@SerializedName("Comments")
	private List<CommentsItem> comments;

	@SerializedName("DeviceId")
	private String deviceId;

	@SerializedName("DeviceType")
	private String deviceType;

	/**
	 * Join and leave times are plain strings; their format is whatever the caller supplies.
	 */
	@SerializedName("JoinTime")
	private String joinTime;

	@SerializedName("LeaveTime")
	private String leaveTime;

	@SerializedName("LiveStreamId")
	private int liveStreamId;

	/**
	 * Written through setShared and read through isIsShared; the JSON key stays IsShared.
	 */
	@SerializedName("IsShared")
	private boolean isShared;

	@SerializedName("UserLoginId")
	private int userLoginId;

	@SerializedName("UserType")
	private String userType;

	public int getAgoraUId() {
		return agoraUId;
	}

	public List<CommentsItem> getComments() {
		return comments;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getJoinTime() {
		return joinTime;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public int getLiveStreamId() {
		return liveStreamId;
	}

	public int getUserLoginId() {
		return userLoginId;
	}

	public String getUserType() {
		return userType;
	}

	public boolean isIsShared() {
		return isShared;
	}

	public void setAgoraUId(int agoraUId) {
		this.agoraUId = agoraUId;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list appear in the request.
	 */
	public void setComments(List<CommentsItem> comments) {
		this.comments = comments;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setJoinTime(String joinTime) {
		this.joinTime = joinTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public void setLiveStreamId(int liveStreamId) {
		this.liveStreamId = liveStreamId;
	}

	public void setShared(boolean isShared) {
		this.isShared = isShared;
	}

	public void setUserLoginId(int userLoginId) {
		this.userLoginId = userLoginId;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
