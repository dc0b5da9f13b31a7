/*
 * Drives IgnoredCrashSources, which marks components whose work threw, and FeatureFlags, whose
 * autoLogSetting decides whether a shield report file is written. setUp turns the shield on and
 * finds the report directory under the cache dir. tearDown turns the shield off and resets the
 * ignored set and the flag's static state, so each test starts from the same process-wide state.
 * The last test stores an auto-logging setting through initialize and reads it back through
 * loadIfNecessary after the in-memory value is cleared.
 */
package app.crash7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.collections.AppContextHolder;
import app.collections.FeatureFlags;
import app.errorreport.ErrorReportBuilder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The crash shield of the event-logging core: a component whose work threw is switched off for the
 * rest of the process, and, while automatic logging is on, the throw is kept as a shield report.
 * A plain Application: the real one's instrument start sends and clears the shield reports on its
 * executor while the test looks at them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashShieldTest {
    /**
     * The directory where shield reports are written, under the app's cache dir.
     */
    private File reports;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        reports = new File(app.getCacheDir(), ErrorReportBuilder.DIRECTORY);
        // The shield switch is static; each test starts with it on.
        IgnoredCrashSources.enabled = true;
    }

    @After
    public void tearDown() {
        IgnoredCrashSources.enabled = false;
        IgnoredCrashSources.ignoredObjects.clear();
        // Clearing value and initialized lets the next test load the settings afresh.
        FeatureFlags.autoLogSetting.value = null;
        FeatureFlags.initialized.set(false);
    }

    private File[] reportFiles() {
        File[] files = reports.listFiles();
        // listFiles gives null when the directory is missing or unreadable; that counts as no
        // reports.
        return files == null ? new File[0] : files;
    }

    @Test
    public void aComponentThatThrowsIsSwitchedOffAndReported() throws Exception {
        // Checked first, since the report path in setUp is built from this same application.
        assertSame("the core finds the running application", RuntimeEnvironment.getApplication(), AppContextHolder.getApplicationContext());
        Object logger = new Object();
        assertFalse(IgnoredCrashSources.isCrashing(logger));

        // The shield is on and autoLogSetting is unset, so this throw both marks the object and
        // writes one report.
        IgnoredCrashSources.handleThrowable(logger, new IllegalStateException("bad event"));

        assertTrue(IgnoredCrashSources.isIgnored(logger));
        assertTrue("every call name answers the same", IgnoredCrashSources.isObjectCrashing(logger) && IgnoredCrashSources.isDisabled(logger));
        assertFalse("other components keep running", IgnoredCrashSources.isIgnored(new Object()));
        File[] files = reportFiles();
        assertEquals(1, files.length);
        // One file per report, named with the shield_log_ prefix and holding JSON.
        assertTrue(files[0].getName().startsWith("shield_log_"));
        JSONObject report = new JSONObject(new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
        assertEquals("CrashShield", report.getString("type"));
        // reason is the throwable's toString: the class name, a colon, then the message.
        assertEquals("java.lang.IllegalStateException: bad event", report.getString("reason"));
        assertTrue(report.getJSONArray("callstack").length() > 0);
    }

    @Test
    public void theShieldRecordsNothingWhileOffAndWritesNoReportWithAutoLoggingOff() {
        Object component = new Object();
        IgnoredCrashSources.enabled = false;
        // With the shield off, handle leaves the component unmarked.
        IgnoredCrashSources.handle(component, new RuntimeException());
        assertFalse(IgnoredCrashSources.isIgnored(component));

        IgnoredCrashSources.enabled = true;
        // With auto logging off the component is still marked, but no report file is written.
        FeatureFlags.autoLogSetting.value = Boolean.FALSE;
        IgnoredCrashSources.handle(component, new RuntimeException());
        assertTrue(IgnoredCrashSources.isIgnored(component));
        assertEquals(0, reportFiles().length);
    }

    @Test
    public void aSettingMadeBeforeTheSettingsLoadIsStoredAndReadBack() {
        assertTrue("automatic logging is on by default", FeatureFlags.isEnabled());
        // initialized is reset before initialize, so the FALSE set at run time is stored together
        // with its update time.
        FeatureFlags.initialized.set(false);
        FeatureFlags.autoLogSetting.value = Boolean.FALSE;
        FeatureFlags.autoLogSetting.settingsUpdatedAt = 1234L;
        FeatureFlags.instance.initialize();
        // isActive is false once the setting is FALSE.
        assertFalse(FeatureFlags.isActive());

        // a later process: nothing set at run time, the stored value comes back
        FeatureFlags.initialized.set(false);
        FeatureFlags.autoLogSetting.value = null;
        // With value null and initialized false, loadIfNecessary reads the stored setting back:
        // the value is FALSE again and settingsUpdatedAt is the 1234 stored before.
        FeatureFlags.INSTANCE.loadIfNecessary();
        assertNotNull(FeatureFlags.autoLogSetting.value);
        assertFalse(FeatureFlags.isEnabled());
        assertEquals(1234L, FeatureFlags.autoLogSetting.settingsUpdatedAt);
    }
}
