/*
 * Collects a row's column values in insertion order, then copies them into an Android
 * ContentValues, choosing the typed put that matches each value's runtime type.
 */
package app.data;

import android.content.ContentValues;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Column values of a row to write, kept as plain values until turned into ContentValues.
 */
public class ContentValuesWrapper {
    /**
     * Putting a column again keeps its first position but replaces the value.
     */
    public final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Returns this so that puts can be chained.
     */
    public ContentValuesWrapper put(String column, Object value) {
        values.put(column, value);
        return this;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // A null value is written as an explicit SQL NULL rather than skipped.
            if (value == null) {
                contentValues.putNull(entry.getKey());
            } else if (value instanceof Integer) {
                contentValues.put(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                contentValues.put(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                contentValues.put(entry.getKey(), (Boolean) value);
            } else if (value instanceof Double) {
                contentValues.put(entry.getKey(), (Double) value);
            } else if (value instanceof byte[]) {
                contentValues.put(entry.getKey(), (byte[]) value);
            } else {
                // Any other type falls back to its String.valueOf text, so a Float 1.5f is stored
                // as the text 1.5.
                contentValues.put(entry.getKey(), String.valueOf(value));
            }
        }
        return contentValues;
    }
}
