package app.repro3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Steps are kept only while capturing, in order, the oldest dropped past the limit. */
public class UserStepsManagerTest {

    @Test
    public void stepsAreKeptOnlyWhileCapturing() {
        UserStepsManager manager = new UserStepsManager(Runnable::run);
        manager.addStep("tap", "before start", null);
        assertEquals(0, manager.getSteps().size());

        manager.startCapturing();
        manager.addStep("tap", "Send", null);
        manager.pauseCapturing();
        manager.addStep("tap", "while paused", null);
        manager.resumeCapturing();
        manager.addVisualUserStep("swipe", "list", "RecyclerView", "Home", "42");
        manager.attachScreenshot("file:///shot.png");

        assertEquals(2, manager.getSteps().size());
        UserStep latest = manager.getLatestStep();
        assertEquals("swipe", latest.type);
        assertEquals("RecyclerView Home 42", latest.details);
        assertEquals("file:///shot.png", latest.screenshotUri);

        manager.stopCapturing();
        assertEquals(8, manager.getState());
        manager.reset();
        assertNull(manager.getLatestStep());
    }

    @Test
    public void oldestStepsAreDroppedPastTheLimit() {
        UserStepsManager manager = new UserStepsManager(Runnable::run);
        manager.startCapturing();
        for (int i = 0; i < UserStepsManager.MAX_STEPS + 5; i++) {
            manager.addStep("tap", "step " + i, null);
        }
        assertEquals(UserStepsManager.MAX_STEPS, manager.getSteps().size());
        assertEquals("step 5", ((UserStep) manager.getSteps().get(0)).label);
    }
}
