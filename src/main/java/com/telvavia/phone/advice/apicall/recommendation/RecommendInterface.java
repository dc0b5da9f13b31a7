/*
 * Receives ApiCallRecommend's results: the parsed body on a 2xx response, or a server Message or
 * string-resource text on error.
 */
package com.telvavia.phone.advice.apicall.recommendation;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;

public interface RecommendInterface {
    void getRecommendSuccess(MainlistdataBrifv2 listmodel);
    void getRecommendError(String message);
}
