package flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's feature switch: off until turned on, stored, and values read back from storage. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void freshFlags() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(FeatureFlags.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        FeatureFlags.initialized.set(false);
        FeatureFlags.setEnabled(false);
    }

    @Test
    public void switchIsOffUntilSetAndTheStoredValueWinsOnInitialize() {
        FeatureFlags.initialize(app);
        assertFalse(FeatureFlags.isEnabled());

        FeatureFlags.setEnabled(true);
        assertTrue(FeatureFlags.isEnabled());
        assertTrue(prefs.getBoolean(FeatureFlags.KEY_ENABLED, false));

        // A failed request turns it off again, and that is stored too.
        FeatureFlags.setEnabled(false);
        assertFalse(prefs.getBoolean(FeatureFlags.KEY_ENABLED, true));

        prefs.edit().putBoolean(FeatureFlags.KEY_ENABLED, true).commit();
        FeatureFlags.initialize(app);
        assertFalse("a second initialize changes nothing", FeatureFlags.isEnabled());
        FeatureFlags.initialized.set(false);
        FeatureFlags.initialize(app);
        assertTrue(FeatureFlags.isEnabled());
    }

    @Test
    public void lookupDecodesStoredValuesAndFlagsMissingOnes() {
        assertFalse("before initialize", FeatureFlags.lookup("icon").flag);

        FeatureFlags.initialize(app);
        prefs.edit().putString("icon", "AQID").putString("broken", "QUJDR").commit();

        FeatureFlags.Entry icon = FeatureFlags.lookup("icon");
        assertTrue(icon.flag);
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) icon.value);

        FeatureFlags.Entry missing = FeatureFlags.lookup("absent");
        assertFalse(missing.flag);
        assertNull(missing.value);
        assertFalse(FeatureFlags.lookup("broken").flag);
    }
}
