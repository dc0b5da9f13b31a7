/*
 * Passes single-entry mode maps to ReproModesApplier and reads the result from the
 * ReproConfigurationsProvider it was given. The provider keeps its state between calls, so one
 * applier can be checked over several calls.
 */
package app.repro3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.reproconfig.ReproConfigurationsProvider;

import java.util.Collections;

import org.junit.Test;

/** Mode 8 of the server's modes: above 0 turns repro steps on, above 1 adds their screenshots. */
public class ReproModesApplierTest {
    @Test
    public void fullModeTurnsOnStepsAndScreenshots() {
        ReproConfigurationsProvider provider = new ReproConfigurationsProvider();
        // The value 2 is above both thresholds, so steps and screenshots are both turned on.
        new ReproModesApplier(provider).applyModes(Collections.singletonMap(8, 2));
        assertTrue(provider.isReproStepsEnabled());
        assertTrue(provider.isReproScreenshotsCaptureEnabled());
    }

    @Test
    public void modeOneKeepsScreenshotsOffAndZeroTurnsAllOff() {
        ReproConfigurationsProvider provider = new ReproConfigurationsProvider();
        ReproModesApplier applier = new ReproModesApplier(provider);
        // The value 1 passes only the steps threshold; a later 0 on the same provider turns steps
        // off again.
        applier.applyModes(Collections.singletonMap(8, 1));
        assertTrue(provider.isReproStepsEnabled());
        assertFalse(provider.isReproScreenshotsCaptureEnabled());
        applier.applyModes(Collections.singletonMap(8, 0));
        assertFalse(provider.isReproStepsEnabled());
    }

    @Test
    public void modesWithoutKeyEightChangeNothing() {
        ReproConfigurationsProvider provider = new ReproConfigurationsProvider();
        ReproModesApplier applier = new ReproModesApplier(provider);
        // Screenshots are turned on first so that the test can see a map without key 8 leave them
        // on rather than reset them.
        applier.applyModes(Collections.singletonMap(8, 2));
        applier.applyModes(Collections.singletonMap(1, 0));
        assertTrue(provider.isReproScreenshotsCaptureEnabled());
    }
}
