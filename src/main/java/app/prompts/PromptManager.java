package app.prompts;

/**
 * Whether an SDK prompt (survey, announcement) is on screen; reset when another takes its place.
 */
public final class PromptManager {
    private static volatile boolean promptShowing;

    private PromptManager() {
    }

    public static void setShowing(boolean showing) {
        promptShowing = showing;
    }

    public static boolean isShowing() {
        return promptShowing;
    }

    public static void reset() {
        promptShowing = false;
    }
}
