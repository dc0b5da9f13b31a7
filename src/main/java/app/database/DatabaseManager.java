package app.database;

/**
 * The SDK's database manager as the stores of this package name it: the one that hands out
 * connections to the SDK's database.
 */
public final class DatabaseManager {
    private DatabaseManager() {
    }

    public static app.support3.DatabaseManager getInstance() {
        return app.support3.DatabaseManager.getInstance();
    }
}
