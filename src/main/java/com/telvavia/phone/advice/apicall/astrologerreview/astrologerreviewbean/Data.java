/*
 * Top-level Gson payload of a review response: three rating summaries, the paged review list and a
 * review-permission flag. Each nested object is built from its own key and is null when that key
 * is missing.
 */
package com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The three rating objects have the same fields but separate types, so they are read
     * independently and any one can be null on its own.
     */
    @SerializedName("AstrologerCallRating")
    @Expose
    private AstrologerCallRating astrologerCallRating;
    @SerializedName("AstrologerChatRating")
    @Expose
    private AstrologerChatRating astrologerChatRating;
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;
    /**
     * Carries both the review entries and their Pagination, so the paging details are reached
     * through this object.
     */
    @SerializedName("AstrologerReview")
    @Expose
    private AstrologerReview astrologerReview;
    /**
     * Boxed Boolean, so it is null, not false, when the server leaves it out. Callers must decide
     * how to treat that third state.
     */
    @SerializedName("IsAuthorizeToReview")
    @Expose
    private Boolean isAuthorizeToReview;

    public AstrologerCallRating getAstrologerCallRating() {
        return astrologerCallRating;
    }

    public void setAstrologerCallRating(AstrologerCallRating astrologerCallRating) {
        this.astrologerCallRating = astrologerCallRating;
    }

    public AstrologerChatRating getAstrologerChatRating() {
        return astrologerChatRating;
    }

    public void setAstrologerChatRating(AstrologerChatRating astrologerChatRating) {
        this.astrologerChatRating = astrologerChatRating;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

    public AstrologerReview getAstrologerReview() {
        return astrologerReview;
    }

    public void setAstrologerReview(AstrologerReview astrologerReview) {
        this.astrologerReview = astrologerReview;
    }

    public Boolean getIsAuthorizeToReview() {
        return isAuthorizeToReview;
    }

    public void setIsAuthorizeToReview(Boolean isAuthorizeToReview) {
        this.isAuthorizeToReview = isAuthorizeToReview;
    }

}
