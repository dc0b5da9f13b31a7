/*
 * Handles the result of one socket connect for a request. The first callback logs the connection
 * and closes the socket if the task is already cancelled. Otherwise it either reports the
 * exception through a static helper on the owner, or stores the socket on the attempt and task and
 * hands control back to the owner. A later callback with a socket detaches and closes that socket,
 * then throws AssertionError.
 */
package network3;

import app.helpers.MultiModeAction;
import app.helpers.SessionProvider;
import app.callback.ConnectionHandler;
import stream.DataSink;

public final class ConnectCallback implements ConnectionHandler {
    public final com.instabug.featuresrequest.ui.custom.SharedViewBinding owner;
    /**
     * Set on the first callback; any later callback with a non-null socket takes the
     * double-connect path.
     */
    public boolean connected;
    public final FileSource request;
    public final CancellableTask task;
    public final app.misc.OwnerBoundStep parser;
    public final ConnectionAttempt attempt;
    public final int id;

    public ConnectCallback(com.instabug.featuresrequest.ui.custom.SharedViewBinding owner, FileSource request, CancellableTask task, app.misc.OwnerBoundStep parser, ConnectionAttempt attempt, int id) {
        this.owner = owner;
        this.request = request;
        this.task = task;
        this.parser = parser;
        this.attempt = attempt;
        this.id = id;
    }

    @Override
    public final void onConnect(Exception exception, Object connected) {
        DataSink socket = (DataSink) connected;
        // A null socket always enters this branch, even after a first callback, so the close calls
        // below never see null.
        if (!this.connected || socket == null) {
            this.connected = true;
            this.request.log("socket connected");
            CancellableTask task = this.task;
            // If the task was cancelled while connecting, its socket is closed and no further work
            // is done.
            if (task.isCancelled()) {
                if (socket != null) {
                    socket.close();
                    return;
                }
                return;
            }
            // When a pending task is set, the task's cancelable is cancelled before the result is
            // handled.
            if (task.pending != null) {
                task.cancelable.cancel();
            }
            if (exception != null) {
                com.instabug.featuresrequest.ui.custom.SharedViewBinding.v(owner, task, exception, null, this.request, this.parser);
                return;
            } else {
                // Both the attempt and the task keep the socket, so CancellableTask.cancel can
                // close it later.
                this.attempt.stream = socket;
                task.sink = socket;
                owner.D(this.request, this.id, this.task, this.parser, this.attempt);
                return;
            }
        }
        // Data and error callbacks are replaced before closing, so nothing more reaches the old
        // handlers.
        socket.setCallback(new MultiModeAction(2));
        socket.setErrorCallback(new SessionProvider(2));
        socket.close();
        throw new AssertionError("double connect callback");
    }
}
