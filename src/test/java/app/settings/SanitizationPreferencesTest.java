/*
 * Builds SanitizationPreferences over an AttachmentHandler lambda that returns the test's own
 * preference file, so writes can be checked both in the raw preferences and through a second
 * instance.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import apm.config.AttachmentHandler;
import apm.config.FeatureFlagsProvider;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keyword sanitization's settings: on with the default keywords until set, then what was stored. */
@RunWith(RobolectricTestRunner.class)
public class SanitizationPreferencesTest {

    /**
     * Both instances share this one file, which is how the stored values reach the reopened
     * instance.
     */
    private final SharedPreferences prefs = ApplicationProvider.<Context>getApplicationContext()
            .getSharedPreferences("instabug_apm", Context.MODE_PRIVATE);

    private SanitizationPreferences open() {
        AttachmentHandler handler = () -> prefs;
        return new SanitizationPreferences(new FeatureFlagsProvider() { }, handler);
    }

    @Test
    public void defaultsHoldUntilTheSettingsAreStored() {
        SanitizationPreferences settings = open();
        assertTrue(settings.getKeywordSanitizationFeatureEnabled());
        // Before any write, the default keyword set includes password.
        assertTrue(settings.getIBGSanitizationKeywords().contains("password"));

        // Turning the feature off writes false under the flag key; the check reads it with a
        // default of true, so a missing key would fail.
        settings.setKeywordSanitizationFeatureEnabled(false);
        settings.setIBGSanitizationKeywords(Collections.singleton("pin"));
        assertFalse(prefs.getBoolean("IS_KW_SANITIZATION_FEATURE_ENABLED", true));

        // The reopened instance reads the stored values instead of the defaults: the feature off
        // and only pin as a keyword.
        SanitizationPreferences reopened = open();
        assertFalse(reopened.getKeywordSanitizationFeatureEnabled());
        assertEquals(Collections.singleton("pin"), reopened.getIBGSanitizationKeywords());
    }
}
