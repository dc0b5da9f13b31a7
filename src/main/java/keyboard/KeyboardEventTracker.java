package keyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Records when the soft keyboard opened or closed, and on which screen (screenTracker gives the
 * current one).
 */
public class KeyboardEventTracker {
    public final ScreenTracker screenTracker;
    public final List<String> events = new ArrayList<>();

    public KeyboardEventTracker(ScreenTracker screenTracker) {
        this.screenTracker = screenTracker;
    }

    public synchronized void logKeyboardEvent(String screen, boolean opened) {
        events.add((opened ? "keyboard opened on " : "keyboard closed on ") + screen);
    }

    /** Names the screen in front. */
    public interface ScreenTracker {
        String currentScreen();
    }
}
