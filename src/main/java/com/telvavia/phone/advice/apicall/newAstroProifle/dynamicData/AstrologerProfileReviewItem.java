/*
 * One user review of an astrologer. Gson fills every field except the hidden flag, which is only
 * ever set locally through its setter.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AstrologerProfileReviewItem implements Serializable {

    @SerializedName("AstrologerReviewId")
    private int astrologerReviewId;

    @SerializedName("UserFirstName")
    private String userFirstName;

    @SerializedName("UserLastName")
    private String userLastName;

    /**
     * A primitive, so a review without this key reads as false.
     */
    @SerializedName("IsCallConsultation")
    private boolean isCallConsultation;

    @SerializedName("UserRating")
    private int userRating;

    @SerializedName("UserReview")
    private String userReview;

    /**
     * Kept as the raw string from the JSON. No date parsing happens here.
     */
    @SerializedName("UserReviewDate")
    private String userReviewDate;

    /**
     * Has no SerializedName, so Gson matches it by its own field name. It starts false and changes
     * only through the setter.
     */
    private boolean hiddenFromUser;

    public int getAstrologerReviewId() {
        return astrologerReviewId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public int getUserRating() {
        return userRating;
    }

    public String getUserReview() {
        return userReview;
    }
    public String getUserReviewDate() {
        return userReviewDate;
    }

    /**
     * Getter keeps the doubled "Is" prefix that comes from the field name.
     */
    public boolean isIsCallConsultation() {
        return isCallConsultation;
    }

    public boolean isHiddenFromUser() {
        return hiddenFromUser;
    }

    /**
     * Marks this review instance as hidden. The change lives only in this object.
     */
    public void setHiddenFromUser(boolean hiddenFromUser) {
        this.hiddenFromUser = hiddenFromUser;
    }
}
