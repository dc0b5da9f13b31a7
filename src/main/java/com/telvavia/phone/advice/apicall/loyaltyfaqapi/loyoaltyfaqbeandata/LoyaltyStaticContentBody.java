/*
 * Gson model of one static content block in the loyalty FAQ response, with a heading, a
 * description and an image URL read from "MainHeading", "Description" and "ImageUrl".
 */
package com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyStaticContentBody {
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Stored exactly as received; nothing here checks or loads the URL, and a missing key leaves
     * it null.
     */
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("MainHeading")
    @Expose
    private String mainHeading;

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getMainHeading() {
        return this.mainHeading;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMainHeading(String mainHeading) {
        this.mainHeading = mainHeading;
    }
}
