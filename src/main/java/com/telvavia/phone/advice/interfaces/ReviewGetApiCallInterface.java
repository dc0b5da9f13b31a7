/*
 * Listener that receives review-list results as a parsed ReviewgetApi bean together with the
 * response string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean.ReviewgetApi;

public interface ReviewGetApiCallInterface {
    void getreviewlistApiDetails(ReviewgetApi reviewgetApi, String response);
}
