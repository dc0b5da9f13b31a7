/*
 * Stand-in for the Agora RTM SDK's ResultCallback (the RTM SDK is not served): the outcome of an
 * asynchronous RTM call.
 */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
