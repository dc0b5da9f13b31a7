package app.support3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A connection to the SDK's database, held until release().
 */
public final class DatabaseConnection {

    private final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    /** The same, returning at most limit rows (null for all). */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    /** Returns the new row's id, or -1 when the insert failed. */
    public long insert(String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    /** The same delete with the arguments first, as the performance-monitoring stores call it. */
    public int delete(String[] whereArgs, String table, String whereClause) {
        return database.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /**
     * The database stays open for the next connection; release only gives this one up.
     */
    public void release() {
    }

    public void closeDatabase() {
        release();
    }

    public void close() {
        release();
    }
}
