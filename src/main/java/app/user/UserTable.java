/*
 * Names the user table and its uuid and last_seen columns beside a given DataCategory; the names
 * are fixed in the constructor, so every instance carries the same ones.
 */
package app.user;

public final class UserTable {

    public final String tableName;

    public final String uuidColumn;

    public final String lastSeenColumn;
    public final DataCategory database;


    public UserTable(DataCategory database) {

        this.tableName = "user";
        this.uuidColumn = "uuid";
        this.lastSeenColumn = "last_seen";
        this.database = database;
    }

}
