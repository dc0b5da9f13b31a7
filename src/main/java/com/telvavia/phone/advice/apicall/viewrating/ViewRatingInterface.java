package com.telvavia.phone.advice.apicall.viewrating;

import com.telvavia.phone.advice.apicall.viewrating.viewratingbean.BaseRatingResponseModel;

/**
 * Receives a rating request's outcome: the parsed model on success, otherwise an error message.
 */
public interface ViewRatingInterface {
    void onViewRatingdata(BaseRatingResponseModel mBaseRatingResponseModel);
    void onViewRatingError(String errorMsg);
}
