package com.telvavia.phone.advice.adapters;

import com.sendbird.android.exception.SendbirdException;

import chat.ErrorCallback;

/**
 * Implements the error callback with an empty body, so any reported SendbirdException is
 * discarded.
 */
public class EmptyErrorHandler implements ErrorCallback {
    @Override
    public void onResult(SendbirdException e) {

    }
}
