package app.di3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.channel.sync.PreferencesStore;
import app.rating.RatingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feature settings stored in the SDK's core preferences: off by default, switched and kept. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceFactoryTest {

    @Test
    public void aFeatureFlagIsOffUntilSwitchedOnAndTheSwitchIsStoredInTheCoreFile() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceFactory.setContext(app);
        PreferencesStore core = PreferenceFactory.getPreferences(app, "instabug");
        assertSame(core, PreferenceFactory.getPreferences(app, "instabug"));

        assertFalse(RatingConfig.INSTANCE.isEnabled());
        RatingConfig.INSTANCE.setEnabled(true);
        assertTrue(RatingConfig.INSTANCE.isEnabled());
        assertTrue(core.getBoolean("rating_dialog_detection", false));

        // Once read, the value is kept: a later change of the file is not seen.
        core.edit().putBoolean("rating_dialog_detection", false).commit();
        assertTrue(RatingConfig.INSTANCE.isEnabled());
        RatingConfig.INSTANCE.setEnabled(false);
        assertFalse(core.getBoolean("rating_dialog_detection", true));
    }
}
