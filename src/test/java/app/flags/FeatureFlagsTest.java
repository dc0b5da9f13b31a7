/*
 * Checks that a feature reads as on only when the process-wide SDK state is enabled and its stored
 * switch is on. It also checks that log levels nest, so a higher level turns on every lower one.
 * Both tests change static state, which the After method puts back.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.FeatureState;
import app.core.SdkState;
import app.holder.Compressor;
import app.holder.ConfigProvider;

import binding.SdkBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A feature is on only while the SDK is enabled and its stored state is on (the default). */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    /** The state is process-wide: the real start's state goes back for the tests after this one. */
    private final SdkState stateBefore = SdkBuilder.state;

    @After
    public void back() {
        SdkBuilder.state = stateBefore;
        // The log level is static too; resetting it to LOG_ERRORS keeps the first asserts of
        // logLevelsAreCumulative true whatever ran before.
        FeatureFlags.logLevel = FeatureFlags.LOG_ERRORS;
    }

    @Test
    public void aFeatureFollowsTheSdkStateAndItsStoredSwitch() {
        Compressor.init(RuntimeEnvironment.getApplication());
        Compressor.getInstance().o("REPRO_STEPS");

        // getState reports only the stored switch, still ENABLED here, while isFeatureEnabled also
        // needs the SDK state, so it is false.
        SdkBuilder.state = SdkState.DISABLED;
        assertEquals(FeatureState.ENABLED, FeatureFlags.getState("REPRO_STEPS"));
        assertFalse("SDK off", FeatureFlags.isFeatureEnabled("REPRO_STEPS"));

        SdkBuilder.state = SdkState.ENABLED;
        assertTrue(FeatureFlags.isFeatureEnabled("REPRO_STEPS"));

        ConfigProvider.setFeatureEnabled("REPRO_STEPS", false);
        Compressor.getInstance().preferences.edit().commit();
        assertFalse(FeatureFlags.enabled("REPRO_STEPS"));
        assertEquals(FeatureState.DISABLED, FeatureFlags.getState("REPRO_STEPS"));
        // Switching off one key leaves NETWORK_LOGS at its default of on.
        assertTrue("other features keep their default", FeatureFlags.isEnabled("NETWORK_LOGS"));
    }

    @Test
    public void logLevelsAreCumulative() {
        assertTrue(FeatureFlags.isEnabled(FeatureFlags.LOG_ERRORS));
        assertFalse(FeatureFlags.isEnabled(FeatureFlags.LOG_DEBUG));
        FeatureFlags.logLevel = FeatureFlags.LOG_VERBOSE;
        assertTrue(FeatureFlags.isEnabled(FeatureFlags.LOG_DEBUG));
        assertTrue(FeatureFlags.isEnabled(FeatureFlags.LOG_VERBOSE));
    }
}
