/*
 * Gson maps the review response payload into this object: the astrologer's review block, the
 * rating block, and the caller's own review. Fields are filled from their @SerializedName keys;
 * accessors are plain.
 */
package com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

public class Data {
    @SerializedName("AstrologerReview")
    @Expose
    private AstrologerReview astrologerReview;
    /**
     * AstrologerRating comes from another package and is reused here unchanged.
     */
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;
    /**
     * List is the same-package review bean, not java.util.List, so UserMyReview maps to one JSON
     * object with that class's fields.
     */
    @SerializedName("UserMyReview")
    @Expose
    private List userMyReview;

    public List getUserMyReview() {
        return userMyReview;
    }

    public void setUserMyReview(List userMyReview) {
        this.userMyReview = userMyReview;
    }

    public AstrologerReview getAstrologerReview() {
        return astrologerReview;
    }

    public void setAstrologerReview(AstrologerReview astrologerReview) {
        this.astrologerReview = astrologerReview;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }
}
