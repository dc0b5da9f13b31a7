package com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue;

/**
 * Receives a leave request's outcome: the parsed reply or a displayable error text.
 */
public interface LeaveMultiQueueInterface {
    void getLeaveMultiQueueResponse(LeaveMultiQueueResponse mAddUserData);
  void getLeaveMultiQueueError(String message);
}
