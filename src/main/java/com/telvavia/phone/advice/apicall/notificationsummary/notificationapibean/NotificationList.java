/*
 * Gson model of one notification's id, titles, description, link and creation time, all read-only
 * after parsing.
 */
package com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the list answer.
 */
public class NotificationList {
    /**
     * Primitive int: a missing NotificationId leaves 0, not null, so a real 0 can't be told apart
     * from an absent id.
     */
    @SerializedName("NotificationId")
    @Expose
    private int notificationId;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("SubTitle")
    @Expose
    private String subTitle;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * A string as sent; nothing here checks that it is a valid URL.
     */
    @SerializedName("DescriptionUrl")
    @Expose
    private String descriptionUrl;
    /**
     * Kept as raw text; nothing here parses it into a date.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    public int getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
