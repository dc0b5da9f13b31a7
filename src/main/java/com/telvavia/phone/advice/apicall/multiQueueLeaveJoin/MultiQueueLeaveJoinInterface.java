/*
 * Receives the results of MultiQueueLeaveJoinApiCall: the parsed response together with the three
 * values the caller passed in, or an error message.
 */
package com.telvavia.phone.advice.apicall.multiQueueLeaveJoin;

public interface MultiQueueLeaveJoinInterface {
    void getPopularAstrologerResponse(MultiQueueLeaveJoinResponse popularAstrologerResponse,
                                      boolean JoinQueueOrLeave,
                                      String leaveJoinAstrologerName,
                                      String headingMessage);
    void getPopularAstrologerError(String errorMessage);
}
