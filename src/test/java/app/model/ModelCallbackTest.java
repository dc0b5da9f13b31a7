/*
 * Checks the PowerManagementCallback that ModelCallbackFactory builds for a UiModel. The callback
 * writes straight into that model, which starts with no power-save value and a buffer limit of -1.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.power.PowerManagementCallback;
import app.sessioncache.UiModel;

import org.junit.Test;

/** The power callback of a traced screen: the battery level kept only goes down, power-save only turns on. */
public class ModelCallbackTest {

    @Test
    public void keepsTheLowestLevelAndPowerSaveOnceSeen() {
        UiModel model = new UiModel();
        PowerManagementCallback callback = (PowerManagementCallback) new ModelCallbackFactory().apply(model);

        // Reporting false on a fresh model leaves power-save unset rather than false.
        callback.onPowerSaveChanged(false);
        assertNull(model.getPowerSaveMode());
        assertEquals(-1, model.getBufferLimit());

        // The limits 50, 30 and 40 leave 30: the later, higher 40 does not raise the value kept.
        callback.applyLimit(50);
        callback.applyLimit(30);
        callback.applyLimit(40);
        assertEquals(30, model.getBufferLimit());

        callback.onPowerSaveChanged(true);
        // A false after a true does not turn power-save off again.
        callback.onPowerSaveChanged(false);
        assertTrue(model.getPowerSaveMode());
    }
}
