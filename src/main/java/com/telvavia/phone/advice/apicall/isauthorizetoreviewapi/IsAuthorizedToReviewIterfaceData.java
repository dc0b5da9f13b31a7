/*
 * Callback pair whose success method receives an IsAuthorizeForReviewData and whose error method
 * receives a String.
 */
package com.telvavia.phone.advice.apicall.isauthorizetoreviewapi;

import com.telvavia.phone.advice.apicall.isauthorizetoreviewapi.authorizebean.IsAuthorizeForReviewData;

public interface IsAuthorizedToReviewIterfaceData {

    void isAuthorizeToReviewError(String modelError);
    void isAuthorizeToReviewSuccess(IsAuthorizeForReviewData addUserData);
}
