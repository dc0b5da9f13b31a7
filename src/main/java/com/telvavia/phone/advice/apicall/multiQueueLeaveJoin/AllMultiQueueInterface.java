/*
 * Callback pair for the multi-queue summary request: the parsed response or an error message ready
 * to display.
 */
package com.telvavia.phone.advice.apicall.multiQueueLeaveJoin;

public interface AllMultiQueueInterface {
    void getAllMultiAstrologerResponse(MultiQueueLeaveJoinResponse response);
    void getAllMultiAstrologerError(String message);
}
