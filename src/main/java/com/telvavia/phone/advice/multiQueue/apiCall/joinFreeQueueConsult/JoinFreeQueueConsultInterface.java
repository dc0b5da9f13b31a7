/*
 * Listener that JoinFreeQueueConsultApiCall reports to. It receives either the parsed reply, or
 * message text (the server's Message or a fallback) despite the parameter name.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeQueueConsult;

public interface JoinFreeQueueConsultInterface {
    void getJoinFreeQueueConsultResponse(JoinFreeConsultationResponse joinFreeConsultationResponse);
    void getJoinFreeQueueConsultError(String errorCode);
}
