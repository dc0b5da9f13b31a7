/*
 * Callbacks for the resume queue request: the parsed body or an error message.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue;

public interface ResumeQueueInterface {
    void getResumeQueueResponseResponse(ResumeQueueResponse resumeQueueResponse);
    void getResumeQueueResponseError(String errorMsg);
}
