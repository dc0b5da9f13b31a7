package app.review.db;

import androidx.room.RoomDatabase;

/**
 * The review-report DAO of AstroProfileReviewDataBase as Room generates it: the database and the
 * entity adapters that ReviewReportDao runs its statements through.
 */
public final class AnalyticsTracker {
    public final Object database;
    public final Object insertionAdapter;
    public final Object deletionAdapter;
    public final Object updateAdapter;

    public AnalyticsTracker(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ReviewReportInsertAdapter(database);
        this.deletionAdapter = new ReviewReportUpdateAdapter(database, 0);
        this.updateAdapter = new ReviewReportUpdateAdapter(database, 1);
    }

    // The chat database open: its kind, the listener told of an upgrade, the latch counted down once open
    public int kind;
    public Object listener;
    public Object latch;

    public AnalyticsTracker(int kind, Object listener, Object latch) {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
        this.updateAdapter = null;
        this.kind = kind;
        this.listener = listener;
        this.latch = latch;
    }
}
