/*
 * Checks the gate in ContextChecks. callSafely runs a command and callWithDefault runs a getter
 * when SdkBuilder.state is ENABLED, and the tests show them skipped in BUILDING, DISABLED and
 * NOT_BUILT. Each test writes the process-wide state directly, and back() restores it and clears
 * the settings singleton. A gated setter leaves primaryColor untouched, and a gated,
 * null-returning or throwing getter yields the given default. A throwing command is caught at the
 * gate.
 */
package app.calls;

import static org.junit.Assert.assertEquals;

import app.actions.ModeAction;
import app.core.SdkState;
import app.holder.SdkSettings;
import app.numeric.NumberCommand;

import binding.SdkBuilder;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's public calls run only on a built, enabled SDK; otherwise setters skip and getters give their default. */
@RunWith(RobolectricTestRunner.class)
public class ContextChecksTest {

    /** The state is process-wide: the real start's state goes back for the tests after this one. */
    private final SdkState stateBefore = SdkBuilder.state;

    @After
    public void back() {
        SdkBuilder.state = stateBefore;
        // Cleared so that settings changed here do not carry over to later tests in the singleton.
        SdkSettings.instance = null;
    }

    @Test
    public void aSetterRunsOnlyOnceTheSdkIsBuiltAndEnabled() {
        // Read first, so the gated calls can be compared against whatever value the settings start
        // with.
        int before = SdkSettings.getInstance().primaryColor;

        SdkBuilder.state = SdkState.BUILDING;
        // While BUILDING the command must not run, so the colour stays at its earlier value.
        ContextChecks.callSafely("Instabug.setPrimaryColor", new NumberCommand(0xFF112233, 3));
        assertEquals("still building", before, SdkSettings.getInstance().primaryColor);

        SdkBuilder.state = SdkState.DISABLED;
        ContextChecks.callSafely("Instabug.setPrimaryColor", new NumberCommand(0xFF112233, 3));
        assertEquals("disabled", before, SdkSettings.getInstance().primaryColor);

        SdkBuilder.state = SdkState.ENABLED;
        ContextChecks.callSafely("Instabug.setPrimaryColor", new NumberCommand(0xFF112233, 3));
        // Only in ENABLED does the command run and write the colour.
        assertEquals(0xFF112233, SdkSettings.getInstance().primaryColor);

        // A ModeAction run through the same gate can itself change the state, here to DISABLED.
        ContextChecks.callSafely("Instabug.disable", new ModeAction(4));
        assertEquals(SdkState.DISABLED, SdkBuilder.state);
    }

    @Test
    public void aGetterGivesItsDefaultWhenGatedFailingOrNull() {
        SdkBuilder.state = SdkState.NOT_BUILT;
        // In NOT_BUILT the getter is not run and the third argument comes back.
        assertEquals(Locale.CHINA, ContextChecks.callWithDefault("Instabug.getLocale", () -> Locale.FRANCE, Locale.CHINA));

        SdkBuilder.state = SdkState.ENABLED;
        assertEquals(Locale.FRANCE, ContextChecks.callWithDefault("Instabug.getLocale", () -> Locale.FRANCE, Locale.CHINA));
        // A getter that runs but returns null also falls back to the default, as does one that
        // throws.
        assertEquals(Locale.CHINA, ContextChecks.callWithDefault("Instabug.getLocale", () -> null, Locale.CHINA));
        assertEquals(Locale.CHINA, ContextChecks.callWithDefault("Instabug.getLocale", () -> {
            throw new IllegalStateException("no settings");
        }, Locale.CHINA));
    }

    @Test
    public void aFailingCallGoesNoFurtherThanTheGate() {
        // The test passes if no exception escapes, so callSafely must catch the command's throw
        // once past the gate.
        SdkBuilder.state = SdkState.ENABLED;
        ContextChecks.callSafely("Instabug.logUserEvent", () -> {
            throw new IllegalStateException("store closed");
        });
    }
}
