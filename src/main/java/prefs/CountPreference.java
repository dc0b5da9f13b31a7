package prefs;

/** Reads a stored count (or other preference value) for a key, giving the value to use. */
public interface CountPreference {
    Object apply2(Object key);
}
