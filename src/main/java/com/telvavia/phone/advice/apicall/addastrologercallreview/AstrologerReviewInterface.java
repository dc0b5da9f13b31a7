/*
 * Receives a review submission's outcome: the parsed body, or an error message to show.
 */
package com.telvavia.phone.advice.apicall.addastrologercallreview;

import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;

public interface AstrologerReviewInterface {
    void onAstrologerReviewData(ChatApiMain chatApiMain);

    void onAstrologerReviewError(String errorMessage);
}
