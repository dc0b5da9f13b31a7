package app.db;

import android.content.ContentValues;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import models.UserAttribute;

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

    // Attribute sync: an attribute's row values, updating the stored row of its key, and keeping
    // only the newest rows.
    public static ContentValues toContentValues(UserAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("type", attribute.type);
        values.put("is_anonymous", false);
        return values;
    }

    /** Writes the attribute's value and type into the row of its key; the rows changed. */
    public static int update(UserAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put("value", attribute.value);
        values.put("type", attribute.type);
        DatabaseConnection connection = DatabaseManager.getInstance().getDatabase();
        try {
            return connection.update("user_attributes_table", values, "key = ?", new String[]{attribute.key});
        } finally {
            connection.closeDatabase();
        }
    }

    /** Deletes all but the newest limit rows; the rows deleted. */
    public static int trimTo(int limit) {
        DatabaseConnection connection = DatabaseManager.getInstance().getDatabase();
        try {
            return connection.delete("user_attributes_table",
                    "rowid NOT IN (SELECT rowid FROM user_attributes_table ORDER BY rowid DESC LIMIT ?)",
                    new String[]{String.valueOf(limit)});
        } finally {
            connection.closeDatabase();
        }
    }
}
