package com.telvavia.phone.advice.apicall.addastrologercallreview;

import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;

/**
 * Receives the outcome of a review sent through ApiCallAstroReview: the parsed body, or a message
 * for display.
 */
public interface AstroReviewInterface {
    void onAstroReviewdata(ChatApiMain chatApiMain);

    void onAstroReviewError(String message);
}
