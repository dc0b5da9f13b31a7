/*
 * Callback pair for a consultation review request: the parsed response on success, a message
 * string on error.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview;

import com.telvavia.phone.advice.apicall.getconsultationreview.databean.BaseConsultationResponseModel;

public interface ApiCallConsultationInterface {

    void onconsultationreviewdata(BaseConsultationResponseModel data);
    void onconsultationreviewError(String data);
}
