/*
 * Gson model for the "Data" object of a review reply, carrying the review under "ReviewDetails"
 * and problems under "Errors".
 */
package com.telvavia.phone.advice.apicall.chatreviewapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewDataResponse
{

    @SerializedName("ReviewDetails")
    @Expose
    private Data reviewDetails;
    /**
     * Either field may be null when its key is missing from the reply.
     */
    @SerializedName("Errors")
    @Expose
    private ReviewError reviewErrors;

    public Data getReviewDetails() {
        return reviewDetails;
    }

    public ReviewError getReviewErrors() {
        return reviewErrors;
    }

    public void setReviewDetails(Data reviewDetails) {
        this.reviewDetails = reviewDetails;
    }

    public void setReviewErrors(ReviewError reviewErrors) {
        this.reviewErrors = reviewErrors;
    }

}
