package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import app.dbvalues.DbContentValues;
import app.di.ServiceProvider;
import app.di3.PreferenceFactory;
import app.storage.CursorWrapper;
import app.support3.DatabaseConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK core's database once the SDK has its context: the feature flags kept in it, looked up by
 * bound arguments, trimmed to the newest rows as the cleanup task's statement does, and seen
 * through the database manager's connection too (one database).
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDatabaseTest {

    private static DbContentValues flag(String key, String value) {
        DbContentValues values = new DbContentValues(2);
        values.putString("features_flags_key", key, true);
        values.putString("features_flags_value", value, true);
        return values;
    }

    private static List<String> keys(DatabaseHelper helper, String selection, List<ListToArrayConverter> args) {
        List<String> keys = new ArrayList<>();
        CursorWrapper cursor = helper.query("features_flags", null, selection, args, null, null,
                "features_flags_id ASC", null);
        try {
            while (cursor.cursor.moveToNext()) {
                keys.add(cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key")));
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    @Test
    public void featureFlagsAreKeptLookedUpAndTrimmedToTheNewest() {
        PreferenceFactory.setContext(RuntimeEnvironment.getApplication());
        assertNotNull("the manager is there once the SDK has a context", ServiceProvider.getDatabaseManager());
        DatabaseHelper helper = DatabaseHelper.getInstance();
        helper.delete("features_flags", null, null);

        for (String key : Arrays.asList("dark_mode", "it's on", "chat_v2", "live_v3")) {
            helper.insert("features_flags", flag(key, "true"));
        }
        // A value with a quote is bound, never spliced into the SQL.
        assertEquals(Arrays.asList("it's on"), keys(helper, "features_flags_key = ?",
                Arrays.asList(new ListToArrayConverter("it's on", true))));

        // The cleanup task's trim: everything past the 2 highest ids goes.
        helper.delete("features_flags",
                "features_flags_id IN (SELECT features_flags_id \nFROM features_flags\nORDER BY features_flags_id DESC LIMIT ? OFFSET ?)",
                Arrays.asList(new ListToArrayConverter("-1", true), new ListToArrayConverter("2", true)));
        assertEquals(Arrays.asList("chat_v2", "live_v3"), keys(helper, null, null));

        DatabaseConnection connection = ServiceProvider.getDatabaseManager().getDatabase();
        Cursor cursor = connection.query("features_flags", null, null, null, null);
        try {
            assertEquals(2, cursor.getCount());
        } finally {
            cursor.close();
        }
    }
}
