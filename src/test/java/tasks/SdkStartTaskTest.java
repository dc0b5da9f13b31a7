package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.FeatureState;
import app.core.InstabugFacade;
import app.core.SdkState;
import app.diagnostics5.AppStartTracker;
import app.holder.Compressor;
import app.threads.ExecutorHandle;

import binding.SdkBuilder;

import com.instabug.bug.BugPlugin;
import com.instabug.library.core.plugin.PluginsManager;

import com.telvavia.phone.advice.services.NewMyApplication;

import flags.FeatureFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK start as NewMyApplication.onCreate does it: built once per process by task 16 on the
 * "API-executor"; a later build call returns early. Then the rules of the build task itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTaskTest {

    private SdkState stateBefore;
    private boolean buildCalledBefore;

    @Before
    public void keepProcessState() {
        drainApiExecutor();
        stateBefore = SdkBuilder.state;
        buildCalledBefore = SdkBuilder.buildCalled;
    }

    /** The SDK state is process-wide: later tests see what the Applications left. */
    @After
    public void restoreProcessState() {
        drainApiExecutor();
        SdkBuilder.state = stateBefore;
        SdkBuilder.buildCalled = buildCalledBefore;
    }

    /** Waits until every task queued on the API-executor so far has run. */
    private static void drainApiExecutor() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
    }

    @Test
    public void theApplicationBuildsTheSdkOnceAndASecondBuildCallReturnsEarly() {
        NewMyApplication app = (NewMyApplication) RuntimeEnvironment.getApplication();
        // The boot's onCreate ran the SDK step: this Application went to the SDK and the build is
        // marked called.
        assertSame(app, InstabugFacade.appContext);
        assertTrue(SdkBuilder.buildCalled);

        // Robolectric makes a new Application per test in one process, so an earlier test's
        // Application may have made the build. As a fresh process has it, no build called yet and no plugins loaded:
        SdkBuilder.buildCalled = false;
        PluginsManager.plugins = null;
        SdkBuilder.state = SdkState.NOT_BUILT;
        AppStartTracker.buildEndTime = 0L;
        app.onCreate();
        drainApiExecutor();
        assertEquals(SdkState.ENABLED, SdkBuilder.state);
        assertTrue(InstabugFacade.isFeatureEnabled());
        long builtAt = AppStartTracker.buildEndTime;
        long buildRanAt = AppStartTracker.builderBgStart;
        assertTrue(builtAt >= AppStartTracker.buildStartTime);
        assertTrue(AppStartTracker.builderBgEnd >= buildRanAt);
        assertTrue(Compressor.getInstance().preferences.getBoolean("sdk_last_state_enabled", false));
        assertTrue(FeatureFlags.initialized.get());
        assertNotNull(PluginsManager.getPlugin(BugPlugin.class));

        // The second build call returns early: no second build is queued.
        app.onCreate();
        drainApiExecutor();
        assertTrue(SdkBuilder.buildCalled);
        assertEquals(builtAt, AppStartTracker.buildEndTime);
        assertEquals(buildRanAt, AppStartTracker.builderBgStart);
        assertEquals(SdkState.ENABLED, SdkBuilder.state);
    }

    @Test
    public void theBuildRunsOnTheNamedThread() {
        String[] thread = new String[1];
        ExecutorHandle.forName("API-executor").execute(() -> thread[0] = Thread.currentThread().getName());
        drainApiExecutor();
        assertEquals("API-executor", thread[0]);
    }

    @Test
    public void aBlankTokenAbortsTheBuild() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBuilder.state = SdkState.NOT_BUILT;
        AppStartTracker.builderBgEnd = 0L;
        SdkBuilder builder = new SdkBuilder(app, "   ");
        new SdkStartTask(16, builder, FeatureState.ENABLED).run();
        assertEquals(SdkState.NOT_BUILT, SdkBuilder.state);
        assertFalse(builder.built);
        assertEquals(0L, AppStartTracker.builderBgEnd);
    }

    @Test
    public void anyStateButEnabledBuildsDisabled() {
        SdkBuilder builder = new SdkBuilder(RuntimeEnvironment.getApplication(), "app-token");
        new SdkStartTask(16, builder, null).run();
        assertEquals(SdkState.DISABLED, SdkBuilder.state);
        assertTrue(builder.built);
        assertTrue(builder.enabledFeatures.isEmpty());
        assertFalse(Compressor.getInstance().preferences.getBoolean("sdk_last_state_enabled", true));
    }
}
