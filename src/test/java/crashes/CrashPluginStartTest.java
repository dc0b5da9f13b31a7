package crashes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.FeatureState;
import app.core.SdkState;
import app.events.LifecycleListener;
import app.threads.ExecutorHandle;

import binding.SdkBuilder;

import com.instabug.library.core.plugin.PluginsManager;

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

import tasks.SdkStartTask;

/**
 * The SDK start's build task loads the tree's own crash plugin under the SDK's name, and the build's context
 * attaches its crash features (the fatal-hang manager, the exit-reason reporter, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashPluginStartTest {

    private SdkState stateBefore;

    @Before
    public void keepProcessState() {
        // The Application's own start runs on the API-executor: let it finish first.
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        stateBefore = SdkBuilder.state;
    }

    @After
    public void restoreProcessState() {
        SdkBuilder.state = stateBefore;
    }

    @Test
    public void theBuildLoadsTheCrashPluginAndAttachesItsFeatures() {
        Application app = RuntimeEnvironment.getApplication();
        // The plugins load once per process (the host makes a new Application per test, and the Application's
        // start runs this task: SdkStartTaskTest): the build task as a fresh process runs it, no plugins loaded.
        PluginsManager.plugins = null;
        SdkBuilder.state = SdkState.NOT_BUILT;
        new SdkStartTask(SdkStartTask.BUILD_SDK, new SdkBuilder(app, "app-token"), FeatureState.ENABLED).run();

        CrashPlugin plugin = (CrashPlugin) PluginsManager.getPlugin(CrashPlugin.class);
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
