package com.sendbird.android.exception;

/** Stand-in for the chat SDK's network error (not served): code 800120, with the failure as cause. */
public class SendbirdNetworkException extends SendbirdException {
    public static final int NETWORK_ERROR = 800120;

    public SendbirdNetworkException(String message, Throwable cause) {
        super(message, cause, NETWORK_ERROR);
    }
}
