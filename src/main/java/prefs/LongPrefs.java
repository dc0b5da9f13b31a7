/*
 * Reads and writes long values by key in a preferences store fetched by a fixed name from
 * PreferenceFactory on every call. If the factory returns null, reads give 0 and writes are
 * dropped; a missing key also reads as 0.
 */
package prefs;

import android.content.Context;

import app.di3.PreferenceFactory;

import app.channel.sync.PreferencesEditor;
import app.channel.sync.PreferencesStore;

public final class LongPrefs {
    public final Context context;

    public LongPrefs(Context context) {
        this.context = context;
    }

    public final long readLong(String key) {
        PreferencesStore prefs = PreferenceFactory.getPreferences(context, "instabug");
        if (prefs != null) {
            return prefs.getLong(key, 0);
        }
        return 0;
    }

    /**
     * Takes the value before the key, the reverse of the usual put order.
     */
    public final void writeLong(long value, String key) {
        PreferencesStore prefs = PreferenceFactory.getPreferences(context, "instabug");
        if (prefs != null) {
            PreferencesEditor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }
}
