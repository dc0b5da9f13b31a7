package app.core;

import static org.junit.Assert.assertEquals;

import app.holder.Compressor;
import app.holder.ConfigProvider;

import featureconfig.FeatureConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The built settings' switches are stored by feature name; values that are not true or false are left. */
@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchesTest {

    @Test
    public void onlyTrueOrFalseSwitchesAreStored() {
        Compressor.init(RuntimeEnvironment.getApplication());
        Map<String, Object> values = new HashMap<>();
        values.put("SURVEYS", false);
        values.put("FEATURE_REQUESTS", true);
        values.put("SESSIONS", "off");

        FeatureFlags.update(new FeatureConfig(values));

        assertEquals(FeatureState.DISABLED, ConfigProvider.getFeatureState("SURVEYS", true));
        assertEquals(FeatureState.ENABLED, ConfigProvider.getFeatureState("FEATURE_REQUESTS", false));
        assertEquals("a text value is no switch", FeatureState.DISABLED, ConfigProvider.getFeatureState("SESSIONS", false));
    }
}
