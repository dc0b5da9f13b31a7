/*
 * Builds a sessions directory with two finished sessions and a running one, then checks
 * SessionFileOperation2 in three forms. With a FileOperation(0) it sizes each session except the
 * running one, with an operation and type 1 it runs that operation on the running session's
 * SessionDir, and with type 2 it runs it on the sessions directory itself. The BaseCommand stub
 * supplies only the directory and the running id, and its other members throw, so the calls tested
 * must not use the executor, put, execute or get.
 */
package app.sessionsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.files.Operation;
import app.threads.ExecutorHandle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/** A step on the session-replay directories: the other sessions (not the running one), the running session, or the sessions directory. */
public class SessionFileOperation2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call gives a new stub; root or running may be null to test the missing cases.
     */
    private static BaseCommand directories(File root, String running) {
        return new BaseCommand() {
            @Override public String getCurrentSessionId() { return running; }
            @Override public File sessionsDirectory() { return root; }
            @Override public ExecutorHandle.KeyedExecutor getExecutor() { throw new UnsupportedOperationException(); }
            @Override public void put(String sessionId) { throw new UnsupportedOperationException(); }
            @Override public Future<Object> execute(Operation operation) { throw new UnsupportedOperationException(); }
            @Override public Future<Object> get() { throw new UnsupportedOperationException(); }
        };
    }

    /**
     * Writes zero-filled bytes after making the parent directories, so file sizes are exact.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    @Test
    public void stepsSeeTheOtherSessionsTheRunningOneOrTheDirectory() throws Exception {
        File root = tmp.newFolder("sessions");
        // 10 + 20 = 30 bytes lie outside the running session, and the 400 bytes in live must not
        // count.
        write(new File(root, "old1/logs.txt"), 10);
        write(new File(root, "old2/logs.txt"), 20);
        write(new File(root, "live/logs.txt"), 400);
        BaseCommand dirs = directories(root, "live");

        // The other sessions' size leaves the running session out.
        assertEquals(30L, new SessionFileOperation2(new FileOperation(0), dirs).call());

        List<Object> seen = new ArrayList<>();
        // The recording operation returns its input unchanged, so call returns whatever the step
        // handed it.
        Operation record = input -> {
            seen.add(input);
            return input;
        };
        // For type 1 that input is the SessionDir of live; for type 2 it is root.
        SessionDir running = (SessionDir) new SessionFileOperation2(dirs, record, 1).call();
        assertEquals(new File(root, "live"), running.getDir());
        assertEquals(root, new SessionFileOperation2(dirs, record, 2).call());

        // No running session: no step on it; no sessions directory: the others are an empty list.
        assertNull(new SessionFileOperation2(directories(root, null), record, 1).call());
        // With a null root the size is 0 rather than an exception.
        assertEquals(0L, new SessionFileOperation2(new FileOperation(0), directories(null, "live")).call());
    }
}
