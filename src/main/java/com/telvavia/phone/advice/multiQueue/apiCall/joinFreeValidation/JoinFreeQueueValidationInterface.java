/*
 * Listener for JoinFreeQueueValidationApiCall. It receives the parsed validation reply, or message
 * text (the server's Message or a fallback) despite the parameter name.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation;

public interface JoinFreeQueueValidationInterface {
    void getJoinFreeQueueValidationResponse(JoinFreeValidationResponse joinFreeValidationResponse);
    void getJoinFreeQueueValidationError(String errorCode);
}
