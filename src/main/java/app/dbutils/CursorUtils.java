package app.dbutils;

import app.storage.CursorWrapper;

public final class CursorUtils {

    private CursorUtils() {
    }

    /**
     * The column must exist; a null value in it reads as null.
     */
    public static String getString(CursorWrapper cursorWrapper, String column) {
        return cursorWrapper.getString(cursorWrapper.getColumnIndexOrThrow(column));
    }
}
