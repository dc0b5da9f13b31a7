package app.ipc;

/**
 * A later step of a messenger connection: it closes the connection when no request waits on it.
 */
public final class ConnectionTask implements Runnable {
    public final MessengerConnection connection;
    public final int kind;

    public ConnectionTask(MessengerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        connection.unbindIfIdle();
    }
}
