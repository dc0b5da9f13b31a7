package app.reprosteps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The steps the user took before a report (screens and taps, newest last) and where their
 * screenshots are kept.
 */
public final class ReproStepsCaptor {
    private static final ReproStepsCaptor INSTANCE = new ReproStepsCaptor();
    private static final ScreenshotsProvider SCREENSHOTS = new ScreenshotsProvider();
    private static final int MAX_STEPS = 100;

    private final List<String> steps = new ArrayList<>();

    private ReproStepsCaptor() {
    }

    public static ReproStepsCaptor getInstance() {
        return INSTANCE;
    }

    public static ScreenshotsProvider getScreenshotsProvider() {
        return SCREENSHOTS;
    }

    public synchronized void addStep(String step) {
        steps.add(step);
        if (steps.size() > MAX_STEPS) {
            steps.remove(0);
        }
    }

    public synchronized String getSteps() {
        return steps.isEmpty() ? null : String.join("\n", steps);
    }

    /** The captured steps as a crash's interactions. */
    public static ReproStepsCaptor getInteractionsProvider() {
        return INSTANCE;
    }

    public String getInteractions() {
        return getSteps();
    }

    /** Where the repro-step screenshots are saved (null until set). */
    public static final class ScreenshotsProvider {
        private volatile File directory;

        public File getDirectory() {
            return directory;
        }

        public void setDirectory(File directory) {
            this.directory = directory;
        }
    }
}
