package fatal.hang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

import app.hang.report.HangReportEntry;
import app.registry.WeakInstanceRegistry;
import kotlin.Unit;

/**
 * The fatal-hang job: the watchdog finds the main looper blocked past the sensitivity and records one hang. The start's
 * crash plugin attaches FatalHangManager, but nothing in the tree wakes it (no SDK session start) and fatal hangs are
 * off until the features configuration turns them on, so the test starts the detector as the manager does, with a
 * callback of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FatalHangDetectorTest {

    @Test
    public void mainLooperBlockedPastTheSensitivityIsRecordedOnce() throws Exception {
        List<HangReportEntry> hangs = new CopyOnWriteArrayList<>();
        FatalHangDetector detector = new FatalHangDetector(hang -> {
            hangs.add(hang);
            return Unit.INSTANCE;
        });
        detector.start();
        try {
            // The test thread is the main looper's: sleeping, it never runs the detector's tick. Each check of
            // the same block adds 500 ms to the detector's count: wait for the hang, then three more checks.
            long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
            while (hangs.isEmpty() && System.nanoTime() < deadline) {
                Thread.sleep(100);
            }
            long counted = detector.getHangCounter().get();
            while (detector.getHangCounter().get() < counted + 1500 && System.nanoTime() < deadline) {
                Thread.sleep(100);
            }
            assertEquals(1, hangs.size());
            HangReportEntry hang = hangs.get(0);
            long sensitivity = WeakInstanceRegistry.INSTANCE.getConfig().getFatalHangsSensitivity();
            assertEquals("The app\u2019s main thread was unresponsive for more than " + sensitivity + " milliseconds",
                    hang.getMessage());
            JSONObject error = new JSONObject(hang.getMainThreadData()).getJSONObject("error");
            assertEquals("Fatal Hang", error.getString("name"));
            assertTrue(error.getString("stackTrace").contains("mainLooperBlockedPastTheSensitivityIsRecordedOnce"));
            assertTrue(new File(hang.getStateUri().getPath()).isFile());
        } finally {
            detector.interrupt();
        }
    }
}
