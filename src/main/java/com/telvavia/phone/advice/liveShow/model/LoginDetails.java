/*
 * Serializable bundle describing one live-show session for the viewer: stream and chat channel
 * names, stream token, astrologer profile, show scheduling, view count and user identity. The long
 * constructor fixes most values. Afterwards only the user id and name, the consultation and
 * call-button flags, and the live flag can change. The long constructor leaves IsCallCTAEnabled
 * true, isAstroLive FALSE and profileData null through their field initializers.
 */
package com.telvavia.phone.advice.liveShow.model;

import java.io.Serializable;

public class LoginDetails implements Serializable {

    /**
     * Sets the same values the field initializers already give; every other field stays null, 0 or
     * false.
     */
    public LoginDetails() {
        this.astroId = 0;
        this.IsCallCTAEnabled = true;
    }

    /**
     * Many adjacent String and int parameters, so swapping two, such as showDate and showTime,
     * still compiles and silently stores the wrong value; check the order against the assignments
     * below.
     */
    public LoginDetails(String streamChannelName, String chatRoomName, String agoraStreamAccessToken, int astroId, String astroName, int streamId, String userId, String userName, String astrologerProfilePic, double astrologerRating, int astrologerExperience, String showDate, String showTime, String astrologerExpertise, String topicName,
                        int viewCounts, boolean isLiveShowConsultation, String scheduledDate, boolean isJson, String userCountry, String deviceId ) {
        this.streamChannelName = streamChannelName;
        this.chatRoomName = chatRoomName;
        this.agoraStreamAccessToken = agoraStreamAccessToken;
        this.astroId = astroId;
        this.astroName = astroName;
        this.streamId = streamId;
        this.userId = userId;
        this.userName = userName;
        this.astrologerProfilePic = astrologerProfilePic;
        this.astrologerRating = astrologerRating;
        this.astrologerExperience = astrologerExperience;
        this.showDate = showDate;
        this.showTime = showTime;
        this.astrologerExpertise = astrologerExpertise;
        this.topicName = topicName;
        this.viewCounts = viewCounts;
        this.isLiveShowConsultation = isLiveShowConsultation;
        this.scheduledDate = scheduledDate;
        this.isJson = isJson;
        this.userCountry = userCountry;
        this.deviceId = deviceId;
    }

    public String getAgoraStreamAccessToken() {
        return agoraStreamAccessToken;
    }

    public int getAstroId() {
        return astroId;
    }

    public String getAstroName() {
        return astroName;
    }

    public int getAstrologerExperience() {
        return astrologerExperience;
    }

    public String getAstrologerExpertise() {
        return astrologerExpertise;
    }

    public String getAstrologerProfilePic() {
        return astrologerProfilePic;
    }

    public double getAstrologerRating() {
        return astrologerRating;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * A plain boolean getter named getIsJson rather than isJson; it reports the flag passed to the
     * constructor.
     */
    public boolean getIsJson() {
        return isJson;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getStreamChannelName() {
        return streamChannelName;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewCounts() {
        return viewCounts;
    }

    public boolean isCallCTAEnabled() {
        return IsCallCTAEnabled;
    }

    public boolean isLiveShowConsultation() {
        return isLiveShowConsultation;
    }

    public void setCallCTAEnabled(boolean callCTAEnabled) {
        IsCallCTAEnabled = callCTAEnabled;
    }

    public void setLiveShowConsultation(boolean liveShowConsultation) {
        isLiveShowConsultation = liveShowConsultation;
    }

    private String streamChannelName;
    private String chatRoomName;
    private String agoraStreamAccessToken;
    private int astroId = 0;
    private String astroName;
    private int streamId;
    private String userId;
    private String userName;
    private String astrologerProfilePic;
    private double astrologerRating;
    private int astrologerExperience;
    private String showDate;
    private String showTime;
    private String astrologerExpertise;
    private String topicName;
    private int viewCounts;
    private boolean isLiveShowConsultation;
    private String scheduledDate;
    private boolean isJson;
    private String userCountry;
    private String deviceId;
    /**
     * True after either constructor; only setCallCTAEnabled turns it off.
     */
    private boolean IsCallCTAEnabled = true;
    // whether the astrologer is live now; false until set
    private Boolean isAstroLive = Boolean.FALSE;

    /**
     * Returns a Boolean that is null if setAstroLive was given null, so unboxing it in a condition
     * would throw.
     */
    public Boolean isAstroLive() {
        return isAstroLive;
    }

    public void setAstroLive(Boolean astroLive) {
        this.isAstroLive = astroLive;
    }

    // the live screen's texts for this viewer (livethreeMinuteError: shown when a call request
    // times out); null when none were given
    private ProfileData profileData;

    /**
     * Serializing LoginDetails also writes this object, which is why ProfileData implements
     * Serializable.
     */
    public ProfileData getProfileData() {
        return profileData;
    }

    /** Texts the live screen shows; serializable, like LoginDetails. */
    public static class ProfileData implements Serializable {
        /**
         * Public and mutable, so any holder of the ProfileData can change the text; as a static
         * nested class it carries no reference to a LoginDetails and serializes on its own.
         */
        public String livethreeMinuteError;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
