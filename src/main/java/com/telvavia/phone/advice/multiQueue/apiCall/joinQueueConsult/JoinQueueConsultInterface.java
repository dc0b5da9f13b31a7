/*
 * Callback contract for a join-queue consultation request: the parsed body on success, or a
 * message to show on failure.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult;

import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.JoinQueueConsultResponse;

public interface JoinQueueConsultInterface {

    void getJoinQueueConsultResponse(JoinQueueConsultResponse joinQueueConsultResponse);

    void getJoinQueueConsultError(String joinQueueConsultError);
}
