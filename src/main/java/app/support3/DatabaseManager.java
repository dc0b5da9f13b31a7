package app.support3;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Hands out connections to the SDK's database once it has been initialized with its open helper.
 */
public final class DatabaseManager {

    private static DatabaseManager instance;

    private final SQLiteOpenHelper helper;

    private DatabaseManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized void init(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager(helper);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseManager is not initialized, call init(..) first");
        }
        return instance;
    }

    public DatabaseConnection getDatabase() {
        return new DatabaseConnection(helper.getWritableDatabase());
    }

    /** The same connection, under the names the SDK's stores ask for it by. */
    public DatabaseConnection openDatabase() {
        return getDatabase();
    }

    public DatabaseConnection getConnection() {
        return getDatabase();
    }

    public DatabaseConnection openConnection() {
        return getDatabase();
    }
}
