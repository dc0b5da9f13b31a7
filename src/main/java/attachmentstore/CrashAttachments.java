package attachmentstore;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;

/** The stored attachment records (table attachments of the SDK database). */
public final class CrashAttachments {
    private CrashAttachments() {
    }

    /** Removes the record with this row id; returns how many rows went. */
    public static int deleteById(long id) {
        DatabaseConnection connection = DatabaseManager.getInstance().getDatabase();
        try {
            return connection.delete("attachments", "_id=?", new String[]{String.valueOf(id)});
        } finally {
            connection.closeDatabase();
        }
    }

    /** Removes the record of the named attachment of one report; returns how many rows went. */
    public static int deleteByNameAndBugId(String name, String bugId) {
        DatabaseConnection connection = DatabaseManager.getInstance().getDatabase();
        try {
            return connection.delete("attachments", "name=? AND report_id=?", new String[]{name, bugId});
        } finally {
            connection.closeDatabase();
        }
    }
}
