/*
 * Callback pair that delivers either the redial consultation result or an error message, each with
 * a flag.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue;

public interface MqRedialConsultationInterface {
    void getMqRedialConsultationResponse(MultiQueueRedialConsultationResponse redialConsultationResponse, Boolean isFromResume);
    void getMqRedialConsultationError(String errorMsg, Boolean isFromResume);
}
