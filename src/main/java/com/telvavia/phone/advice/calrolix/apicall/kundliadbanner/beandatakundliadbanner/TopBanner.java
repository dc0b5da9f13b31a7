package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of the top slider. clickAction names the screen a tap opens (an empty one makes the
 * banner inert); payload and the astroCategory / astroTopic pair carry that screen's category or
 * topic. isSignUp is the text "true" for banners that need a signed-in user.
 */
public class TopBanner {

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("Heading")
    @Expose
    private String heading;

    @SerializedName("ClickAction")
    @Expose
    private String clickAction;

    @SerializedName("ClickUrl")
    @Expose
    private String clickUrl;

    @SerializedName("IsSignUp")
    @Expose
    private String isSignUp;

    @SerializedName("Payload")
    @Expose
    private Payload payload;

    @SerializedName("AstroCategory")
    @Expose
    private AstroCategory astroCategory;

    @SerializedName("AstroTopic")
    @Expose
    private AstroTopic astroTopic;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeading() {
        return heading;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    public Payload getPayload() {
        return payload;
    }

    public AstroCategory getAstroCategory() {
        return astroCategory;
    }

    public AstroTopic getAstroTopic() {
        return astroTopic;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setIsSignUp(String isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setAstroCategory(AstroCategory astroCategory) {
        this.astroCategory = astroCategory;
    }

    public void setAstroTopic(AstroTopic astroTopic) {
        this.astroTopic = astroTopic;
    }
}
