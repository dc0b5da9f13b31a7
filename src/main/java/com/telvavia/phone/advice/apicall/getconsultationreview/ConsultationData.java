/*
 * Gson model for a consultation review response, mapping the "ConsultationDetails" object to
 * ReviewConsultationData and "Errors" to ReviewError. Either field is null when its key is missing
 * from the JSON, so callers check both.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview;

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

    public void setConsultationDetails(ReviewConsultationData consultationDetails) {
        this.consultationDetails = consultationDetails;
    }

    public ReviewError getReviewError() {
        return reviewError;
    }

    public void setReviewError(ReviewError reviewError) {
        this.reviewError = reviewError;
    }
}
