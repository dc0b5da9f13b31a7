package app.user;

/**
 * One row of the SDK's user table: the user's uuid, how many sessions it had and when it was last
 * seen.
 */
public final class UserRecord {
    public final Object uuid;
    public final int sessionCount;
    public final long lastSeen;

    public UserRecord(String uuid, int sessionCount, long lastSeen) {
        this.uuid = uuid;
        this.sessionCount = sessionCount;
        this.lastSeen = lastSeen;
    }
}
