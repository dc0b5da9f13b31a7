/*
 * Receives the outcome of a join-queue validation: the parsed body on success, otherwise a message
 * fit to show the user.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation;

import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationResponse;

public interface JoinQueueValidationInterface {

    void getJoinQueueValidationResponse(JoinQueueValidationResponse joinQueueValidationResponse);

    void getJoinQueueValidationError(String joinQueueValidationError);
}
