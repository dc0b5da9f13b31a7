package app.storage;

import android.database.Cursor;

import java.io.Closeable;

/**
 * Holds a query's cursor for readers that take columns by index; closing it closes the cursor.
 */
public final class CursorWrapper implements Closeable {
    public final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    public int getColumnIndexOrThrow(String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public int getInt(int index) {
        return cursor.getInt(index);
    }

    public String getString(int index) {
        return cursor.getString(index);
    }

    @Override
    public void close() {
        cursor.close();
    }
}
