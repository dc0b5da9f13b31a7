/*
 * Listener for reactivate-queue results: an error-message callback and a parsed-response callback.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue;

public interface ReactivateQueueInterface {
	void getReactivateQueueResponseError(String message);
	void getReactivateQueueResponseResponse(ReactivateQueueResponse list);
}
