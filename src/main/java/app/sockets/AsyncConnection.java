package app.sockets;

/**
 * A connected socket whose reading starts only once its user is ready (start).
 */
public class AsyncConnection {
    public volatile boolean started;
    public Runnable reader;

    public AsyncConnection(Runnable reader) {
        this.reader = reader;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (reader != null) {
            reader.run();
        }
    }
}
