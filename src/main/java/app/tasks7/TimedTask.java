/*
 * A task that rewrites the user record for its id with the given timestamp, keeping the stored
 * session count.
 */
package app.tasks7;

import app.user.UserRecord;
import app.session6.SessionStore;

public final class TimedTask implements Task2 {

    public final String id;
    public final long timestamp;

    public TimedTask(String id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String id = this.id;
        UserRecord user = SessionStore.getUserByUuid(id);
        // A user not found yet is written with a session count of 0.
        SessionStore.updateUser(new UserRecord(id, user != null ? user.sessionCount : 0, this.timestamp));
    }

}
