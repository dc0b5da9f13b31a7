package monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import directories.SpansDirectoryFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session-replay monitoring store: the debounced flush of a session's counters, cleansing, shutdown. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringStoreTest {

    private File root;
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;
    private SpansDirectoryFactory factory;
    private DataStore store;

    @Before
    public void makeStore() throws IOException {
        root = Files.createTempDirectory("sr-store").toFile();
        executor = Executors.newSingleThreadExecutor();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        factory = new SpansDirectoryFactory(() -> root);
        store = new DataStore(executor, factory, scheduler);
        factory.sessionId = "s1";
        store.directory = factory.invoke();
    }

    @After
    public void stop() {
        executor.shutdownNow();
        scheduler.shutdownNow();
    }

    private File sessionDir(String id) {
        File dir = new File(new File(root, "sr-monitoring"), id);
        dir.mkdirs();
        return dir;
    }

    @Test
    public void savedCountersOfASessionAreFlushedOnceWithTheLatest() throws Exception {
        // The flush fires 3 s after the first save on the scheduler's one thread: held until both saves are
        // seen, so a loaded machine doesn't let it fire between them.
        CountDownLatch held = new CountDownLatch(1);
        scheduler.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        SRAnalytics first = new SRAnalytics("s1");
        first.ibgLogsCount = 1;
        store.saveSession(first);
        executor.submit(() -> { }).get(2, TimeUnit.MINUTES);
        ScheduledFuture<?> flush = store.debouncer.pendingFuture;

        SRAnalytics latest = new SRAnalytics("s1");
        latest.ibgLogsCount = 5;
        latest.errors.add("screenshot-failed");
        store.saveSession(latest);
        executor.submit(() -> { }).get(2, TimeUnit.MINUTES);
        assertSame("a pending flush takes the later counters", flush, store.debouncer.pendingFuture);
        assertFalse("nothing is written before the flush", new File(root, "sr-monitoring/s1/analytics.txt").exists());

        held.countDown();
        flush.get(2, TimeUnit.MINUTES);
        executor.shutdown();
        assertTrue(executor.awaitTermination(2, TimeUnit.MINUTES));

        File analytics = new File(sessionDir("s1"), "analytics.txt");
        JSONObject written = new JSONObject(new String(Files.readAllBytes(analytics.toPath()), StandardCharsets.UTF_8));
        assertEquals(5, written.getLong("ibg_logs_count"));
        assertEquals("screenshot-failed", written.getJSONArray("errors").getString(0));
        assertNull(store.debouncer.pendingValue.get());
    }

    @Test
    public void cleansingKeepsTheRunningSessionAndShutdownDropsTheStore() throws Exception {
        sessionDir("s0");
        sessionDir("s1");

        assertTrue(new DataStoreTask(store, 1).call());
        assertFalse(new File(root, "sr-monitoring/s0").exists());
        assertTrue(new File(root, "sr-monitoring/s1").exists());

        assertTrue(new DataStoreTask(store, 0).call());
        assertFalse(new File(root, "sr-monitoring").exists());
        assertNull("the rebuilt store has no running session", store.directory.rootDirectory);
        assertNull(factory.sessionId);
    }

    @Test
    public void irrelevantDirectoriesAreTheEarlierSessionsNotCached() throws IOException {
        sessionDir("s0");
        sessionDir("s1");
        sessionDir("s2");
        sessionDir("s3");
        new File(root, "sr-monitoring/notes.txt").createNewFile();

        List<String> picked = new ArrayList<>();
        for (SpanDirectory dir : new IrrelevantDirectoryFilter(new ArrayList<>(Arrays.asList("s2"))).invoke(store.directory)) {
            picked.add(dir.sessionId);
        }
        picked.sort(null);
        assertEquals(Arrays.asList("s0", "s3"), picked);

        List<String> none = new ArrayList<>();
        for (SpanDirectory dir : new IrrelevantDirectoryFilter(new ArrayList<>(Arrays.asList("s0", "s2", "s3"))).invoke(store.directory)) {
            none.add(dir.sessionId);
        }
        assertTrue(none.isEmpty());
    }
}
