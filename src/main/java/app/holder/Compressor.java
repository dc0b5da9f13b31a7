package app.holder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.channel.sync.PreferencesStore;

/**
 * Holder of the SDK's core settings, kept in the "instabug" preferences. It exists once the SDK
 * build has opened it (init); until then getInstance returns null and callers skip their reads
 * and writes.
 */
public final class Compressor {
    private static volatile Compressor instance;

    /** The core store; preferences and store are the same object. */
    public final PreferencesStore preferences;
    public final PreferencesStore store;
    public final SharedPreferences.Editor editor;

    private Compressor(PreferencesStore preferences) {
        this.preferences = preferences;
        this.store = preferences;
        this.editor = preferences.editor;
    }

    // The private-view collector: the filter analyzed views are matched by, the screenshot hook, and whether a match is walked below
    public Object filter;
    public Object listener;
    public boolean deep;

    public Compressor(int kind, Object filter, Object listener, boolean deep) {
        this.preferences = null;
        this.store = null;
        this.editor = null;
        this.filter = filter;
        this.listener = listener;
        this.deep = deep;
    }

    /** Adds the analyzed views under node (node included) that the filter matches to elements, walking getChildCount/getChild. */
    public void collect(Object node, List<Object> elements, Object targets) {
        if (node == null) {
            return;
        }
        try {
            if ((Boolean) filter.getClass().getMethod("matches", node.getClass()).invoke(filter, node)) {
                elements.add(node);
                if (!deep) {
                    return;
                }
            }
            int count = (Integer) node.getClass().getMethod("getChildCount").invoke(node);
            for (int i = 0; i < count; i++) {
                collect(node.getClass().getMethod("getChild", int.class).invoke(node, i), elements, targets);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the core settings; later calls keep the first holder. */
    public static synchronized Compressor init(Context context) {
        if (instance == null) {
            instance = new Compressor(new PreferencesStore(context.getApplicationContext(), PreferencesStore.CORE_PREFS));
        }
        return instance;
    }

    public static Compressor getInstance() {
        return instance;
    }

    public static Compressor current() {
        return instance;
    }

    public static Compressor v() {
        return instance;
    }

    /** Whether the feature stored under key is on; defaultValue when nothing is stored. */
    public boolean n(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Drops the value stored under key. */
    public void o(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Drops the stored availability of the feature, so its default applies again. */
    public void m(String feature) {
        preferences.edit().remove(feature).apply();
    }
}
