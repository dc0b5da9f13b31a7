/*
 * Describes one live stream entry as Gson reads it from JSON: first and last name, rating and
 * experience, stream and chat identifiers and URLs, schedule times, topic lines, images and
 * counters. Each field is tied to a JSON key by @SerializedName, and the accessors only store and
 * return values, with no checks and no derived results. The class implements Serializable, and
 * every nested class it declares (banner, profile and thumbnail images and LiveStreamTime)
 * implements it too. LiveStreamAstrologerBeanData carries a list of these entries for each page.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStreamAstrologerBean implements Serializable {

    /**
     * Package-private, as are isLiveShowConsultation and callCharge, so code in this package can
     * read or write it without the accessors. It is kept as the raw string and never parsed to a
     * number.
     */
    @SerializedName("MaxDuration")
    @Expose
    String maxDuration;
    @SerializedName("IsJson")
    @Expose
    private boolean isJson;
    @SerializedName("IsLiveShowConsultation")
    boolean isLiveShowConsultation;
    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String AstroCategoryNameDltd;
    /**
     * Integer rather than int, so a missing key leaves null, and getExperienceYear() must be
     * null-checked before it is unboxed.
     */
    @SerializedName("ExperienceYear")
    @Expose
    private Integer ExperienceYear;
    @SerializedName("AccessToken")
    @Expose
    private String liveStreamAccessToken;
    /**
     * Primitive double: a missing or null AstroRating leaves 0.0, so a zero rating and an absent
     * one look the same.
     */
    @SerializedName("AstroRating")
    @Expose
    private double astroRating;
    /**
     * Both integer ids, astrologerLiveStreamId and astrologerLoginId, stay null when absent and
     * need a null check before unboxing.
     */
    @SerializedName("AstrologerLiveStreamId")
    @Expose
    private Integer astrologerLiveStreamId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("BannerImage")
    @Expose
    private LiveStreamBannerImage bannerImage;
    /**
     * The JSON key is Channeld, not ChannelId. Changing the key here would stop Gson from filling
     * channelId from responses that use that spelling.
     */
    @SerializedName("Channeld")
    @Expose
    private String channelId;
    @SerializedName("ChannelUrl")
    @Expose
    private String channelUrl;
    @SerializedName("ChatRoomId")
    @Expose
    private String chatRoomId;
    /**
     * As with VedioId and VedioUrl, the key must match the JSON spelling exactly, and the
     * accessors keep the same spelling.
     */
    @SerializedName("Decription")
    @Expose
    private String decription;
    /**
     * Duration is a raw string, like MaxDuration, and nothing here converts or compares the two.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * FromTime and ToTime are nested LiveStreamTime objects, each holding three string forms.
     * Nothing checks that one comes before the other.
     */
    @SerializedName("FromTime")
    @Expose
    private LiveStreamTime fromTime;
    /**
     * Primitive booleans such as isFollow and isNotify read as false when the key is absent or
     * null.
     */
    @SerializedName("IsFollow")
    @Expose
    private boolean isFollow;
    @SerializedName("IsNotify")
    @Expose
    private boolean isNotify;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("LiveStreamUrl")
    @Expose
    private String liveStreamUrl;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ProfileImage")
    @Expose
    private LiveStreamProfileImage profileImage;
    /**
     * ScheduleDate, State and Status are held as received, as unparsed strings.
     */
    @SerializedName("ScheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Resolves to the ThumbnailImage of this package, whose image is an Object, not to the
     * String-typed ThumbnailImage of homelivestreambean.
     */
    @SerializedName("ThumbnailImage")
    @Expose
    private ThumbnailImage thumbnailImage;
    @SerializedName("ToTime")
    @Expose
    private LiveStreamTime toTime;
    @SerializedName("TopicFirstLine")
    @Expose
    private String topicFirstLine;
    @SerializedName("TopicSecondLine")
    @Expose
    private String topicSecondLine;
    @SerializedName("VedioId")
    @Expose
    private String vedioId;
    @SerializedName("VedioUrl")
    @Expose
    private String vedioUrl;
    /**
     * A missing or null ViewsCount leaves 0.
     */
    @SerializedName("ViewsCount")
    @Expose
    private int viewsCount;

  @SerializedName("CallCharge")
  double callCharge;

  public String getAstroCategoryNameDltd() {
        return AstroCategoryNameDltd;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.AstroCategoryNameDltd = astroCategoryNameDltd;
    }

  public String getLiveStreamAccessToken() {
        return liveStreamAccessToken;
    }

    public void setLiveStreamAccessToken(String liveStreamAccessToken) {
        this.liveStreamAccessToken = liveStreamAccessToken;
    }

  public String getMaxDuration() {
    return maxDuration;
  }

  public void setMaxDuration(String maxDuration) {
    this.maxDuration = maxDuration;
  }

  public Integer getExperienceYear() {
        return ExperienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.ExperienceYear = experienceYear;
    }

    public double getAstroRating() {
        return astroRating;
    }

    public void setAstroRating(double astroRating) {
        this.astroRating = astroRating;
    }

    public Integer getAstrologerLiveStreamId() {
        return astrologerLiveStreamId;
    }

    public void setAstrologerLiveStreamId(Integer astrologerLiveStreamId) {
        this.astrologerLiveStreamId = astrologerLiveStreamId;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public LiveStreamBannerImage getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(LiveStreamBannerImage bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public LiveStreamTime getFromTime() {
        return fromTime;
    }

    public void setFromTime(LiveStreamTime fromTime) {
        this.fromTime = fromTime;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    /**
     * This second accessor pair works on the primitive isNotify field. The getter autoboxes, and
     * setIsNotify(null) throws NullPointerException on unboxing.
     */
    public Boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLiveStreamUrl() {
        return liveStreamUrl;
    }

    public void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads the same field as getIsNotify(), so both pairs always see the same value.
     */
    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public LiveStreamProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(LiveStreamProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ThumbnailImage getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(ThumbnailImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public LiveStreamTime getToTime() {
        return toTime;
    }

    public void setToTime(LiveStreamTime toTime) {
        this.toTime = toTime;
    }

    public String getTopicFirstLine() {
        return topicFirstLine;
    }

    public void setTopicFirstLine(String topicFirstLine) {
        this.topicFirstLine = topicFirstLine;
    }

    public String getTopicSecondLine() {
        return topicSecondLine;
    }

    public void setTopicSecondLine(String topicSecondLine) {
        this.topicSecondLine = topicSecondLine;
    }

    public String getVedioId() {
        return vedioId;
    }

    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

  /**
   * Returns the IsJson flag as received; nothing in this class uses it to change how other fields
   * are read.
   */
  public boolean isJson() {
    return isJson;
  }

  public void setJson(boolean json) {
    isJson = json;
  }

  public boolean isLiveShowConsultation() {
    return isLiveShowConsultation;
  }

  public void setLiveShowConsultation(boolean liveShowConsultation) {
    isLiveShowConsultation = liveShowConsultation;
  }
  public double getCallCharge() {
    return callCharge;
  }

  public void setCallCharge(double callCharge) {
    this.callCharge = callCharge;
  }
}
