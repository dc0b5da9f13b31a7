/*
 * Receives the multi-queue astrologer result: either a parsed response or a displayable error
 * message.
 */
package com.telvavia.phone.advice.apicall.joinMultipleAstrologer;

public interface JoinMultiQueueAstrologerInterface {
    void getJoinMultiAstrologerResponse(JoinMultipleAstrologerResponse mResponse);

    void  getJoinMultiAstrologerError(String error);
}
