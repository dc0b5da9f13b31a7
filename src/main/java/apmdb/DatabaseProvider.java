package apmdb;

import app.support3.DatabaseConnection;

/** Gives a connection to the SDK database. */
public interface DatabaseProvider {
    DatabaseConnection getDatabase();
}
