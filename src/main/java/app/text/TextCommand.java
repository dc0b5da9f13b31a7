package app.text;

import app.functional.FunctionalTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Applies one text value to the SDK; kind 13 logs it as a user event, kept with its time among
 * the last MAX_USER_EVENTS events that a report carries.
 */
public final class TextCommand implements FunctionalTask {
    public static final int MAX_USER_EVENTS = 1000;

    private static final Deque<UserEvent> userEvents = new ArrayDeque<>();

    public final String text;
    public final int kind;

    /** A logged user event: its name and the wall-clock time it was logged. */
    public static final class UserEvent {
        public final String name;
        public final long time;

        UserEvent(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    public TextCommand(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 13 || text == null || text.trim().isEmpty()) {
            return;
        }
        synchronized (userEvents) {
            userEvents.addLast(new UserEvent(text, System.currentTimeMillis()));
            while (userEvents.size() > MAX_USER_EVENTS) {
                userEvents.removeFirst();
            }
        }
    }

    /** The logged user events, oldest first. */
    public static List<UserEvent> getUserEvents() {
        synchronized (userEvents) {
            return new ArrayList<>(userEvents);
        }
    }
}
