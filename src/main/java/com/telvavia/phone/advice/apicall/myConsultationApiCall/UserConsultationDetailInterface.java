/*
 * Receives either the parsed consultation summary or an error message from MyConsultationApiCall.
 */
package com.telvavia.phone.advice.apicall.myConsultationApiCall;

public interface UserConsultationDetailInterface {
    void getUserConsultationDetailSuccess(UserConsultationDetailSummaryResponse consultationSummaryResponse);
    void getUserConsultationDetailError(String errorMessage);
}
