package com.telvavia.phone.advice.adapters;

import app.request.CommandResult;
import app.request.RequestResult;
import app.socket.CommandCallback;

/**
 * Handler for marking the channel read: a failure is printed, like a failed list load's.
 */
public class MarkAsReadHandler implements CommandCallback {

    @Override
    public void onResponse(RequestResult response) {
        if (response instanceof CommandResult) {
            ((CommandResult) response).getError().printStackTrace();
        }
    }
}
