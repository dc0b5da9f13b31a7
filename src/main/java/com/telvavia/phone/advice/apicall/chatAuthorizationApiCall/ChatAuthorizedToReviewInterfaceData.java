/*
 * Gets the result of the review-authorization request: the parsed body on success, or a message
 * string on any error.
 */
package com.telvavia.phone.advice.apicall.chatAuthorizationApiCall;

import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel;

public interface ChatAuthorizedToReviewInterfaceData {
    void isAuthorizeToReviewSuccess(BaseConsultationResponseModel baseAuthorizedToReviewModal);
    void isAuthorizeToReviewError(String message);
}
