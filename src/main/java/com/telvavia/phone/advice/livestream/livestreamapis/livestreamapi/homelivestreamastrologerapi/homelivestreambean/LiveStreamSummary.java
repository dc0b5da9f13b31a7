/*
 * Gson model for one live stream, as wrapped by OngoingLiveStream and PastVideoStream: astrologer
 * details, schedule times, images, channel and video links, an access token, counts and flags.
 * Most fields are tied by @SerializedName to exact server keys, and each has a plain getter and
 * setter. Two fields have no annotation at all, and two more lack @Expose. That matters if the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStreamSummary {

    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String AstroCategoryNameDltd;
    /**
     * Primitive double, so a missing or null AstroRating leaves 0.0 rather than null, unlike the
     * boxed Integer fields.
     */
    @SerializedName("AstroRating")
    @Expose
    private double astroRating;
    /**
     * Boxed Integer, so it is null when the key is absent, and unboxing it into an int would then
     * throw a NullPointerException.
     */
    @SerializedName("AstrologerLiveStreamId")
    @Expose
    private Integer astrologerLiveStreamId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("BannerImage")
    @Expose
    private BannerImage bannerImage;
    /**
     * Mapped from the key Channeld as written; only the annotation string decides which key is
     * read, not the field name channelId.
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
     * The key, field and accessors all use Decription, and the annotation string must match the
     * server key exactly for the value to load.
     */
    @SerializedName("Decription")
    @Expose
    private String decription;
    /**
     * Duration, ScheduleDate and Status arrive as plain strings, and this class does no parsing of
     * them.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("ExperienceYear")
    @Expose
    private Integer ExperienceYear;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * FromTime and ToTime are nested objects mapped to LiveStreamTime, which carries three string
     * forms of a time.
     */
    @SerializedName("FromTime")
    @Expose
    private LiveStreamTime fromTime;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * Read from the key AccessToken, so search by that key, not by the field name, when tracing
     * server changes.
     */
    @SerializedName("AccessToken")
    @Expose
    private String liveStreamAccessToken;
    @SerializedName("LiveStreamUrl")
    @Expose
    private String liveStreamUrl;
    /**
     * Package-private, unlike its neighbours, but Gson still maps it through its annotation.
     */
    @SerializedName("MaxDuration")
    @Expose
    String maxDuration;
    @SerializedName("ProfileImage")
    @Expose
    private ProfileImage profileImage;
    @SerializedName("ScheduleDate")
    @Expose
    private String scheduleDate;
    /**
     * Held as a String, while LiveStreamStatusEnum holds int codes, so any comparison between them
     * needs a conversion outside this class.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ThumbnailImage")
    @Expose
    private ThumbnailImage thumbnailImage;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ToTime")
    @Expose
    private LiveStreamTime toTime;
    @SerializedName("TopicFirstLine")
    @Expose
    private String TopicFirstLine;
    @SerializedName("TopicSecondLine")
    @Expose
    private String TopicSecondLine;
    /**
     * Primitive boolean, so a missing IsNotify key reads as false.
     */
    @SerializedName("IsNotify")
    @Expose
    private boolean IsNotify;
    @SerializedName("VedioId")
    @Expose
    private String vedioId;
    @SerializedName("VedioUrl")
    @Expose
    private String vedioUrl;
    /**
     * Primitive int, so an absent ViewsCount reads as 0.
     */
    @SerializedName("ViewsCount")
    @Expose
    private int viewsCount;
    /**
     * Not annotated, so it holds state set in app code. Under default Gson settings a JSON key
     * named playAnimation would still fill it, while Expose-only settings skip it.
     */
    private boolean playAnimation;
    /**
     * Follows the same mapping rules as playAnimation and is written through setDefaultData.
     */
    private boolean isDefaultData;
    /**
     * Primitive boolean taken from IsJson, false when the key is absent.
     */
    @SerializedName("IsJson")
    @Expose
    private boolean isJson;

    @SerializedName("CallCharge")
    double callCharge;

    /**
     * Same rule as callCharge: it is skipped under Expose-only settings and then stays false.
     */
    @SerializedName("IsLiveShowConsultation")
    boolean isLiveShowConsultation;

    public String getAstroCategoryNameDltd() {
        return AstroCategoryNameDltd;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        AstroCategoryNameDltd = astroCategoryNameDltd;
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

    public BannerImage getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(BannerImage bannerImage) {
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

    public Integer getExperienceYear() {
        return ExperienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        ExperienceYear = experienceYear;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLiveStreamAccessToken() {
        return liveStreamAccessToken;
    }

    public void setLiveStreamAccessToken(String liveStreamAccessToken) {
        this.liveStreamAccessToken = liveStreamAccessToken;
    }

    public String getLiveStreamUrl() {
        return liveStreamUrl;
    }

    public void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LiveStreamTime getToTime() {

        return toTime;
    }

    public void setToTime(LiveStreamTime toTime) {
        this.toTime = toTime;
    }

    public String getTopicFirstLine() {
        return TopicFirstLine;
    }

    public void setTopicFirstLine(String topicFirstLine) {
        TopicFirstLine = topicFirstLine;
    }

    public String getTopicSecondLine() {
        return TopicSecondLine;
    }

    public void setTopicSecondLine(String topicSecondLine) {
        TopicSecondLine = topicSecondLine;
    }

    /**
     * The getter and setter drop the Is prefix, so isNotify and setNotify read and write the
     * IsNotify field.
     */
    public boolean isNotify() {
        return IsNotify;
    }

    public void setNotify(boolean notify) {
        IsNotify = notify;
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

    public boolean isPlayAnimation() {
        return playAnimation;
    }

    public void setPlayAnimation(boolean playAnimation) {
        this.playAnimation = playAnimation;
    }

    public boolean isDefaultData() {
        return isDefaultData;
    }

    /**
     * The parameter shadows the field, so this.isDefaultData is required; without it the
     * assignment would only change the parameter.
     */
    public void setDefaultData(boolean isDefaultData) {
        this.isDefaultData = isDefaultData;
    }

    public double getCallCharge() {
        return callCharge;
    }

    public void setCallCharge(double callCharge) {
        this.callCharge = callCharge;
    }

    public boolean isLiveShowConsultation() {
        return isLiveShowConsultation;
    }

    public void setLiveShowConsultation(boolean liveShowConsultation) {
        isLiveShowConsultation = liveShowConsultation;
    }

    public boolean isJson() {
        return isJson;
    }

    public void setJson(boolean json) {
        isJson = json;
    }
}
