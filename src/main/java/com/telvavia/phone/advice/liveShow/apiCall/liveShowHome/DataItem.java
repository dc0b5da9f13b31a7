/*
 * Gson model for one entry of the live show home list. It holds stream, schedule, astrologer and
 * call-to-action fields read from JSON, plus two local flags, playAnimation and isDefaultData,
 * with no serialized name of their own. Boxed fields stay null when their key is missing, and
 * primitive fields stay 0 or false. isHighlightsCTAEnable turns a value that may come as a number
 * or a boolean into one flag.
 */
package com.telvavia.phone.advice.liveShow.apiCall.liveShowHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("Image")
    @Expose
    private String Image;

    public String getImage(){
        return Image;
    }

    public void setImage(String image){
        this.Image=image;
    }

    @SerializedName("AstrologerLiveStreamId")
    private int astrologerLiveStreamId;

    public int getAstrologerLiveStreamId() {
        return astrologerLiveStreamId;
    }

    @SerializedName("Title")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("FromTime")
    @Expose
    private String FromTime;

    public String getFromTime(){
        return FromTime;
    }

    public void setFromTime(String fromTime){
        this.FromTime=fromTime;
    }

    @SerializedName("TopicFirstLine")
    @Expose
    private String TopicFirstLine;

    public String getTopicFirstLine() {
        return TopicFirstLine;
    }

    public void setTopicFirstLine(String topicFirstLine) {
        TopicFirstLine = topicFirstLine;
    }

    @SerializedName("TopicSecondLine")
    @Expose
    private String TopicSecondLine;

    public String getTopicSecondLine() {
        return TopicSecondLine;
    }

    public void setTopicSecondLine(String topicSecondLine) {
        TopicSecondLine = topicSecondLine;
    }

    @SerializedName("AstrologerName")
    private String astrologerName;

    public String getAstrologerName() {
        return astrologerName;
    }

    @SerializedName("ProfileImage")
    private String profileImage;

    public String getProfileImage() {
        return profileImage;
    }

    /**
     * Accepts either key spelling. A boxed Integer, so the getter returns null when neither key is
     * present.
     */
    @SerializedName(value = "AstrologerLoginId", alternate = "AstrologerloginId")
    @Expose
    private Integer astrologerLoginId;

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean playAnimation;

    public boolean isPlayAnimation() {
        return playAnimation;
    }

    public void setPlayAnimation(boolean playAnimation) {
        this.playAnimation = playAnimation;
    }

    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("AstroStatusId")
    private int astroStatusId;

    public int getAstroStatusId() {
        return astroStatusId;
    }

    /**
     * A boxed Boolean, so getFollow can return null as well as true or false.
     */
    @SerializedName("IsFollow")
    @Expose
    private Boolean IsFollow;

    public Boolean getFollow() {
        return IsFollow;
    }

    public void setFollow(Boolean follow) {
        IsFollow = follow;
    }

    // Marks default/placeholder data
    private boolean isDefaultData = false;

    public boolean isDefaultData() {
        return isDefaultData;
    }

    public void setDefaultData(boolean defaultData) {
        isDefaultData = defaultData;
    }

    /**
     * Declared as Object so the value can hold either an Integer or a Boolean.
     */
    @SerializedName("HighlightsCTAEnable")
    @Expose
    private Object HighlightsCTAEnable;

    /**
     * Integer 1 gives true and Integer 0 gives false; Boolean true gives true. Null or any other
     * type, such as a String "1", gives false.
     */
    public boolean isHighlightsCTAEnable() {
        if (HighlightsCTAEnable instanceof Integer) {
            return ((Integer) HighlightsCTAEnable) == 1;
        } else if (HighlightsCTAEnable instanceof Boolean) {
            return (Boolean) HighlightsCTAEnable;
        }
        return false;
    }

    @SerializedName("HighlightsCTAName")
    @Expose
    private String HighlightsCTAName;

    public String getHighlightsCTAName(){
        return HighlightsCTAName;
    }

    @SerializedName("ScheduleDate")
    @Expose
    private String ScheduleDate;

    public String getScheduleDate() {
        return ScheduleDate;
    }

    public void setScheduleDate(String scheduleDate){
        this.ScheduleDate=scheduleDate;
    }

    @SerializedName("ProductCTAName")
    @Expose
    private String ProductCTAName;

    public String getProductCTAName() {
        return ProductCTAName;
    }

    public void setProductCTAName(String productCTAName){
        this.ProductCTAName=productCTAName;
    }

    @SerializedName("ProductCTAImage")
    @Expose
    private String ProductCTAImage;

    public String getProductCTAImage(){
        return ProductCTAImage;
    }

    public void setProductCTAImage(String productCTAImage){
        this.ProductCTAImage=productCTAImage;
    }

    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("IsNotify")
    private int isNotify;

    public int getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(int isNotify) {
        this.isNotify = isNotify;
    }

}
