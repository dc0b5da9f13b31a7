/*
 * Gson wrapper holding a ConsultationDetails payload of type ReviewConsultationData and an Errors
 * object of type ReviewError. Neither field has a default, so each stays null when its key is
 * absent from the JSON, and callers need a null check on both before use.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview.databean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.chatreviewapi.ReviewError;

public class ConsultationData {
    @SerializedName("ConsultationDetails")
    @Expose
    private ReviewConsultationData consultationDetails;
    @SerializedName("Errors")
    @Expose
    private ReviewError reviewError;

    public ReviewConsultationData getConsultationDetails() {
        return consultationDetails;
    }

    public ReviewError getReviewError() {
        return reviewError;
    }

    public void setConsultationDetails(ReviewConsultationData consultationDetails) {
        this.consultationDetails = consultationDetails;
    }

    public void setReviewError(ReviewError reviewError) {
        this.reviewError = reviewError;
    }
}
