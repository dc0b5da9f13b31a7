/*
 * Checks PrefsEditorProvider, whose second argument chooses what invoke returns for a
 * DependencyContainer. Type 0 gives an editor for the container's lazily opened crash preferences,
 * and type 1 gives the minimal preferences file itself. A container built with a null context
 * makes invoke return null for both types rather than throw.
 */
package app.renlatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.dependencies.DependencyContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reporting's preference files: the crash preferences opened once, the minimal file, none without a context. */
@RunWith(RobolectricTestRunner.class)
public class PrefsEditorProviderTest {

    /**
     * Robolectric's application context, which backs the preference files that the tests read
     * directly.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void typeZeroEditsTheCrashPreferencesAndAnyOtherOpensTheMinimalFile() {
        DependencyContainer container = new DependencyContainer(context);

        // The editor writes into the same preferences that lazyPreferences holds, so a committed
        // value reads back there.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) new PrefsEditorProvider(container, 0).invoke();
        editor.putLong("last_crash_at", 42L).commit();
        assertEquals(42L, container.lazyPreferences.getValue().getLong("last_crash_at", 0L));

        // Type 1 returns the preferences and not an editor, and the write is checked against that
        // named file opened in private mode.
        SharedPreferences minimal = (SharedPreferences) new PrefsEditorProvider(container, 1).invoke();
        minimal.edit().putBoolean("crash_reporting", true).commit();
        assertEquals(true, context.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE).getBoolean("crash_reporting", false));
    }

    @Test
    public void withoutAContextThereIsNothingToOpen() {
        DependencyContainer container = new DependencyContainer(null);
        assertNull(new PrefsEditorProvider(container, 0).invoke());
        assertNull(new PrefsEditorProvider(container, 1).invoke());
    }
}
