/*
 * Listener for pause-queue results: an error-message callback and a parsed-response callback.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue;

public interface PauseQueueInterface {
	void getPauseQueueResponseError(String message);
	void getPauseQueueResponseResponse(PauseQueueResponse list);
}
