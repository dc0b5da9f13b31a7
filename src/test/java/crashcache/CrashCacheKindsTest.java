package crashcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import anr.AnrHandler;
import anrcache.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

import startup.CrashHandler;

/**
 * Crashes and ANRs wait in one cache; the stale-state cleanup and the syncs tell them apart by the
 * report's error, and only readable reports are left for the sender.
 * A plain Application: the host runs the real one's start again for each test in one process, and
 * its second analytics start throws on a worker thread, a crash report of its own in this cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCacheKindsTest {

    @After
    public void tearDown() {
        AnrHandler.setContext(null);
    }

    @Test
    public void crashAndAnrReportsAreCountedApartAndJunkIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File crash = CrashHandler.writeReport(app, Thread.currentThread(), new IllegalStateException("boom"), 1000L);
        AnrHandler.setContext(app);
        File anr = AnrHandler.report(Thread.currentThread(), new Throwable().getStackTrace());
        File junk = new File(CrashHandler.cacheDir(app), "5_broken.json");
        try (FileWriter out = new FileWriter(junk)) {
            out.write("{not json");
        }

        assertEquals("the crash and the junk file", 2, CacheDirs.getCrashesCount());
        assertTrue("a file that is no report counts with the crashes until dropped", CacheDirs.getCachedCrashes().contains(junk.getName()));
        assertEquals(1, CrashReporter.getAnrsCount());
        assertEquals(anr.getName(), CrashReporter.getCachedAnrs().get(0));

        CacheDirs.prepareCrashes();
        assertFalse(junk.exists());
        assertEquals(1, CacheDirs.getCrashesCount());
        assertEquals(crash.getName(), CacheDirs.getCachedCrashes().get(0));
        assertEquals("ANR reports stay for their sync", 1, CrashReporter.getAnrsCount());
    }
}
