/*
 * Installs a UserStepsManager as the shared instance, with an executor that runs each task on the
 * calling thread so steps appear at once. Tab selections from a Material TabLayout are then sent
 * to a TabSelectionLogger tagged wallet.
 */
package app.repro3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A selected tab is logged as a repro step ("tag - Tab #n", one-based) while steps are captured, and not otherwise. */
@RunWith(RobolectricTestRunner.class)
public class TabSelectionLoggerTest {

    /**
     * The manager sits in a static field, so it is cleared after each test to keep it out of
     * others.
     */
    @After
    public void clearManager() {
        UserStepsManager.instance = null;
    }

    @Test
    public void aSelectedTabIsRecordedOnlyWhileCapturing() {
        UserStepsManager manager = new UserStepsManager(Runnable::run);
        UserStepsManager.instance = manager;
        // TabLayout needs a Material Components theme, so the context is wrapped in one.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        TabSelectionLogger logger = new TabSelectionLogger("wallet");

        // Before startCapturing, a selection adds no step.
        logger.onTabSelected(tabs.getTabAt(1));
        assertTrue(manager.getSteps().isEmpty());

        manager.startCapturing();
        logger.onTabSelected(tabs.getTabAt(1));
        UserStep step = (UserStep) manager.getSteps().get(0);
        assertEquals("TAB_SELECT", step.type);
        // The tab at index 1 is shown as Tab #2, and the step's details hold the Tab class name.
        assertEquals("wallet - Tab #2", step.label);
        assertEquals(TabLayout.Tab.class.getName(), step.details);
    }
}
