/*
 * Keeps a FIFO queue of strings mirrored in one preferences entry. The constructor rebuilds the
 * deque from the stored string. Each successful add or poll changes the deque under its lock, then
 * schedules save on the executor, which rewrites the whole entry.
 */
package app.prefsqueue;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in preferences under key, stored as the items each followed by the
 * separator ("a,b,"). Changes are written on the executor; the queue is locked on its items.
 */
public class PreferencesQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();
    private final Executor executor;

    public PreferencesQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        String stored = preferences.getString(key, "");
        if (stored != null && !stored.isEmpty()) {
            // Pattern.quote makes the separator match literally rather than as a regex; the limit
            // -1 keeps the trailing empty piece, which the empty check then drops, so "a,b," gives
            // a and b.
            for (String item : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
    }

    public boolean add(String item) {
        // Items containing the separator are refused because they would split into several items
        // on reload; empty items are refused because reload would drop them.
        if (item == null || item.isEmpty() || item.contains(separator)) {
            return false;
        }
        synchronized (items) {
            items.add(item);
        }
        executor.execute(this::save);
        return true;
    }

    public String poll() {
        String head;
        synchronized (items) {
            head = items.poll();
        }
        // Polling an empty queue changes nothing, so no save is scheduled.
        if (head != null) {
            executor.execute(this::save);
        }
        return head;
    }

    private void save() {
        synchronized (items) {
            StringBuilder builder = new StringBuilder();
            for (String item : items) {
                builder.append(item).append(separator);
            }
            preferences.edit().putString(key, builder.toString()).commit();
        }
    }
}
