package app.db;

import android.content.ContentValues;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;

/** Writes user attributes to the SDK database (user_attributes_table). */
public final class UserAttributesDbHelper {
    private UserAttributesDbHelper() {
    }

    /** Stores one attribute of the current user; a null key is skipped. Returns the row id, or -1. */
    public static long insert(String key, String value) {
        if (key == null) {
            return -1L;
        }
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        values.put("type", 0);
        values.put("is_anonymous", false);
        DatabaseConnection connection = DatabaseManager.getInstance().getDatabase();
        try {
            return connection.insert("user_attributes_table", values);
        } finally {
            connection.closeDatabase();
        }
    }
}
