package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The SDK's database as its tasks use it: prepare opens it (writable) if needed; failures are
 * logged under the database's tag.
 */
public class DatabaseWrapper {
    public static final String TAG = "IBG-DB";

    private final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public DatabaseWrapper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public synchronized void prepare() {
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    public void logFailure(String message) {
        Log.e(TAG, message);
    }
}
