/*
 * Gson model for one review in a list response. It carries the reviewer's and astrologer's names
 * and login ids, the consultation type, the rating and review text, the astrologer's reply, and
 * approval and moderation flags. Every field is read-only after Gson fills it by reflection.
 * Primitive fields default to 0 or false when their key is absent, and String or object fields
 * stay null.
 */
package com.telvavia.phone.advice.ratingReview.apiResponse;

import com.google.gson.annotations.SerializedName;

public class UserReviewListItem {

    @SerializedName("AstrologerFirstName")
    private String astrologerFirstName;

    @SerializedName("CallLogId")
    private int callLogId;

    @SerializedName("IsReviewResponseApproved")
    private boolean isReviewResponseApproved;

    @SerializedName("UserFirstName")
    private String userFirstName;

    @SerializedName("AstrologerReviewId")
    private int astrologerReviewId;


    @SerializedName("IsApproved")
    private boolean isApproved;

    @SerializedName("ReviewResponse")
    private String reviewResponse;

    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("IsValid")
    private boolean isValid;

    @SerializedName("ConsultationType")
    private String consultationType;

    @SerializedName("CreatedDate")
    private UserReviewCreatedDate createdDate;

    /**
     * Declared as Object, so Gson stores whatever JSON arrives: null, a String, a Double for any
     * number, or a map for an object.
     */
    @SerializedName("ReviewResponseDate")
    private Object reviewResponseDate;

    @SerializedName("Review")
    private String review;

    @SerializedName("AstrologerLastName")
    private String astrologerLastName;

    /**
     * Object-typed like ReviewResponseDate, so callers must check the runtime type before using
     * the value.
     */
    @SerializedName("Remark")
    private Object remark;

    @SerializedName("IsReviewResponseModerated")
    private boolean isReviewResponseModerated;

    @SerializedName("UserLastName")
    private String userLastName;

    @SerializedName("UserLoginId")
    private int userLoginId;

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public int getCallLogId() {
        return callLogId;
    }

    public boolean isIsReviewResponseApproved() {
        return isReviewResponseApproved;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public int getAstrologerReviewId() {
        return astrologerReviewId;
    }


    public boolean isIsApproved() {
        return isApproved;
    }



    public String getReviewResponse() {
        return reviewResponse;
    }


    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }


    public boolean isIsValid() {
        return isValid;
    }



    public String getConsultationType() {
        return consultationType;
    }

    public UserReviewCreatedDate getCreatedDate() {
        return createdDate;
    }

    public Object getReviewResponseDate() {
        return reviewResponseDate;
    }

    public String getReview() {
        return review;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public Object getRemark() {
        return remark;
    }

    public boolean isIsReviewResponseModerated() {
        return isReviewResponseModerated;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public int getRating() {
        return rating;
    }

    public boolean isIsModerated() {
        return isModerated;
    }

    public Object getChatLogId() {
        return chatLogId;
    }

    /**
     * Field order does not matter to Gson, so these fields load the same as those declared above
     * the getters.
     */
    @SerializedName("Rating")
    private int rating;

    @SerializedName("IsModerated")
    private boolean isModerated;


    /**
     * A JSON number here arrives as a Double, not an int, because the field is typed Object.
     */
    @SerializedName("ChatLogId")
    private Object chatLogId;
}
