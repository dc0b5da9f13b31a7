/*
 * Holds a database helper, three data-access objects and an open flag.
 */
package app.channel;

import app.groupchannel.BaseChannelDaoImpl;
import app.logging2.LogTag;
import app.logging2.Logger2;
import app.message.send.MessageDaoImpl;
import user.data.UserDao;

public final class DatabaseHelper {
    public DatabaseHelper2 dbHelper;
    public boolean isOpen;
    public BaseChannelDaoImpl sessionCache;
    public MessageDaoImpl store;
    public UserDao syncer;

    /**
     * Synchronized so overlapping closes run one at a time; a missing helper is skipped, but
     * isOpen is cleared either way.
     */
    public final synchronized void close2() {
        Logger2.log(LogTag.DB, ">> DB::close()");
        DatabaseHelper2 databaseHelper2 = this.dbHelper;
        if (databaseHelper2 != null) {
            databaseHelper2.close();
        }
        this.isOpen = false;
    }
}
