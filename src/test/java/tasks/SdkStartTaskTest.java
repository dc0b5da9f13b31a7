package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.FeatureState;
import app.core.SdkState;
import app.diagnostics5.AppStartTracker;
import app.holder.Compressor;
import app.threads.ExecutorHandle;

import binding.SdkBuilder;

import flags.FeatureFlags;

import invocation.Feature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK start as NewMyApplication.onCreate does it: a builder, the build-once check, the flags,
 * and task 16 on the "API-executor".
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTaskTest {

    private Application app;

    @Before
    public void resetProcessState() {
        app = RuntimeEnvironment.getApplication();
        SdkBuilder.buildCalled = false;
        SdkBuilder.state = SdkState.NOT_BUILT;
        AppStartTracker.buildEndTime = 0L;
        AppStartTracker.builderBgEnd = 0L;
    }

    /** The Application's steps (NewMyApplication.onCreate, SDK part); true when it queued a build. */
    private boolean startSdk(String token, FeatureState state) {
        SdkBuilder builder = new SdkBuilder(app, token);
        builder.features = new Feature[]{Feature.NONE};
        AppStartTracker.buildStartTime = System.currentTimeMillis();
        if (SdkBuilder.buildCalled) {
            return false;
        }
        SdkBuilder.buildCalled = true;
        FeatureFlags.initialize((Application) builder.application);
        ExecutorHandle.forName("API-executor").execute(new SdkStartTask(16, builder, state));
        AppStartTracker.buildEndTime = System.currentTimeMillis();
        return true;
    }

    /** Waits until every task queued on the API-executor so far has run. */
    private static void drainApiExecutor() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
    }

    @Test
    public void buildsOnceOnTheApiExecutorAndASecondCallReturnsEarly() {
        assertTrue(startSdk("app-token", FeatureState.ENABLED));
        long firstEnd = AppStartTracker.buildEndTime;
        assertFalse(startSdk("app-token", FeatureState.ENABLED));
        drainApiExecutor();

        assertEquals(SdkState.ENABLED, SdkBuilder.state);
        assertEquals(firstEnd, AppStartTracker.buildEndTime);
        assertTrue(AppStartTracker.builderBgEnd >= AppStartTracker.builderBgStart);
        assertTrue(Compressor.getInstance().preferences.getBoolean("sdk_last_state_enabled", false));
        assertTrue(FeatureFlags.initialized.get());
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
        assertTrue(startSdk("   ", FeatureState.ENABLED));
        drainApiExecutor();
        assertEquals(SdkState.NOT_BUILT, SdkBuilder.state);
        assertEquals(0L, AppStartTracker.builderBgEnd);
    }

    @Test
    public void anyStateButEnabledBuildsDisabled() {
        SdkBuilder builder = new SdkBuilder(app, "app-token");
        new SdkStartTask(16, builder, null).run();
        assertEquals(SdkState.DISABLED, SdkBuilder.state);
        assertTrue(builder.built);
        assertTrue(builder.enabledFeatures.isEmpty());
        assertFalse(Compressor.getInstance().preferences.getBoolean("sdk_last_state_enabled", true));
    }
}
