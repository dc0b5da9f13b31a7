package sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs recorded sessions to the server: server holds the sessions waiting to be sent.
 */
public class SessionsSyncController {
    public final Server server = new Server();

    /** The sessions waiting for upload; reset drops them, flush hands them to the uploader. */
    public static class Server {
        public final List<Object> pending = new ArrayList<>();
        public final List<Object> sent = new ArrayList<>();

        public synchronized void reset() {
            pending.clear();
        }

        public synchronized void flush() {
            sent.addAll(pending);
            pending.clear();
        }
    }
}
