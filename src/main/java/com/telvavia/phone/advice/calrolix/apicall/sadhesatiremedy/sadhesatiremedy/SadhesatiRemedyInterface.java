/*
 * Callback pair for the sadhesati remedy request: one receives the parsed model, the other an
 * error message to show.
 */
package com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.sadhesatiremedy;

import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.BaseSadhesatiRemedyResponseModel;

public interface SadhesatiRemedyInterface {

    void onSadhesatiRemedySuccess(BaseSadhesatiRemedyResponseModel baseResponseModel);

    void onSadhesatiRemedyError(String mError);
}
