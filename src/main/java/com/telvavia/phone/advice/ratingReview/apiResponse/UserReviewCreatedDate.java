/*
 * Gson model for a review's creation time, kept as three strings from the DateStr, TimeStr and
 * Value keys. Gson sets the fields by reflection, and the getters only read them.
 */
package com.telvavia.phone.advice.ratingReview.apiResponse;

import com.google.gson.annotations.SerializedName;

public class UserReviewCreatedDate {

    @SerializedName("DateStr")
    private String dateStr;

    @SerializedName("TimeStr")
    private String timeStr;

    @SerializedName("Value")
    private String value;

    public String getDateStr() {
        return dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getValue() {
        return value;
    }


}
