package app.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Works through the tasks handed to it, in order; handled keeps the ones done.
 */
public class ServerWorker {
    public final List<ServerTask> handled = new ArrayList<>();

    public synchronized void handle(ServerTask task) {
        if (task != null) {
            handled.add(task);
        }
    }
}
