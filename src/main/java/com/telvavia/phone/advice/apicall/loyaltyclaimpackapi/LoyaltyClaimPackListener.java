/*
 * Receives the outcome of a loyalty claim call: the decoded response on success, otherwise a
 * single message string.
 */
package com.telvavia.phone.advice.apicall.loyaltyclaimpackapi;

import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean.LoyaltyClaimPackMainResponse;

public interface LoyaltyClaimPackListener {
    void setLoyaltyClaimPackResponse(LoyaltyClaimPackMainResponse mAddUserData);
    void getLoyaltyClaimPackError(String message);
}
