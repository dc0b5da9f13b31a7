/*
 * Receives one outcome per request: either the parsed response body or a user-facing error
 * message.
 */
package com.telvavia.phone.advice.apicall.astrologerreview;

import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerReviewResponse;

public interface AstrologerReviewApiInterface {
    public void setAstrologerReviewSuccess(AstrologerReviewResponse getData);

    public void setAstrologerReviewError(String error);
}
