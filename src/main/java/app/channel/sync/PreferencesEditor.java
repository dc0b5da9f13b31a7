package app.channel.sync;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Editor of a PreferencesStore; each change goes to the wrapped editor, and this editor is
 * returned so calls chain.
 */
public class PreferencesEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor editor;

    public PreferencesEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public PreferencesEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public PreferencesEditor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public PreferencesEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public PreferencesEditor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
