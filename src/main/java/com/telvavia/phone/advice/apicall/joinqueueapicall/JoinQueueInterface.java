/*
 * Callback pair for the join-queue request: the parsed JoinQueueMainResponse on success, or an
 * error message string.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall;

import com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata.JoinQueueMainResponse;

public interface JoinQueueInterface {

    void setJoinQueueResponse(JoinQueueMainResponse joinQueueMainResponse);

     void setJoinQueueError(String ErrorMessage);
}
