package crashes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.SdkState;
import app.events.LifecycleListener;
import app.threads.ExecutorHandle;

import binding.SdkBuilder;

import com.instabug.library.core.plugin.f;
import com.telvavia.phone.advice.services.NewMyApplication;

import fatal.hang.FatalHangManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import providers.ProviderFeature;

/**
 * The SDK start loads the tree's own crash plugin under the SDK's name, and the build's context attaches its
 * crash features (the fatal-hang manager, the exit-reason reporter, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashPluginStartTest {

    private SdkState stateBefore;
    private boolean buildCalledBefore;

    @Before
    public void keepProcessState() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        stateBefore = SdkBuilder.state;
        buildCalledBefore = SdkBuilder.buildCalled;
    }

    @After
    public void restoreProcessState() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        SdkBuilder.state = stateBefore;
        SdkBuilder.buildCalled = buildCalledBefore;
    }

    @Test
    public void theStartLoadsTheCrashPluginAndAttachesItsFeatures() {
        NewMyApplication app = (NewMyApplication) RuntimeEnvironment.getApplication();
        // The plugins load once per process, and the host makes a new Application per test: start as a fresh
        // process does, no build called yet and no plugins loaded.
        SdkBuilder.buildCalled = false;
        SdkBuilder.state = SdkState.NOT_BUILT;
        f.b = null;
        app.onCreate();
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);

        CrashPlugin plugin = (CrashPlugin) f.a(CrashPlugin.class);
        assertEquals("com.instabug.crash.CrashPlugin", plugin.getClass().getName());
        assertSame(app, plugin.appContext.getApplicationContext());
        List<String> features = new ArrayList<>();
        for (LifecycleListener feature : plugin.getDelegates()) {
            features.add(feature.getClass().getSimpleName());
            if (feature instanceof ProviderFeature) {
                assertSame(plugin.appContext, ((ProviderFeature) feature).getContext());
            }
        }
        assertTrue(features.toString(), features.contains(FatalHangManager.class.getSimpleName())
                && features.contains("ExitReasonReporter") && features.contains("ProviderFeature"));
    }
}
