package apmdb;

import app.support3.DatabaseConnection;

/** The performance-monitoring part's handle on the SDK database. */
public class DatabaseManager {
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /** A connection to the SDK database (which must have been initialized). */
    public DatabaseConnection openDatabase() {
        return app.support3.DatabaseManager.getInstance().getDatabase();
    }
}
