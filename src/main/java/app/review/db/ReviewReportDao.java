/*
 * Reads and writes reviewReport rows through Room, taking the database and insert adapter from the
 * shared holder object. insert wraps a single insertion in a transaction. findByAstrologerId runs
 * a parameterised select and maps each cursor row into a new ReviewReport.
 */
package app.review.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class ReviewReportDao {
    public final AnalyticsTracker holder;

    public ReviewReportDao(AnalyticsTracker analyticsTracker) {
        this.holder = analyticsTracker;
    }

    public final void insert(ReviewReport report) {
        AnalyticsTracker analyticsTracker = this.holder;
        RoomDatabase database = (RoomDatabase) analyticsTracker.database;
        // Refuses to run inside a suspending transaction. endTransaction in the finally block
        // rolls back unless setTransactionSuccessful was reached, so an exception from the insert
        // leaves nothing written.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((ReviewReportInsertAdapter) analyticsTracker.insertionAdapter).insertAndReturnId(report);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final ArrayList findByAstrologerId(int i) {
        AnalyticsTracker analyticsTracker = this.holder;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from reviewReport WHERE astrologerId=?", 1);
        // Binds the astrologer id to the query's single placeholder, index 1.
        acquire.bindLong(1, i);
        RoomDatabase database = (RoomDatabase) analyticsTracker.database;
        database.assertNotSuspendingTransaction();
        // Runs outside a transaction with no copy of the cursor and no cancellation signal.
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "reviewId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "astrologerId");
            // The list is sized from the row count; no matching rows yield an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ReviewReport reviewReport = new ReviewReport();
                reviewReport.reviewId = query.getInt(columnIndexOrThrow);
                reviewReport.astrologerId = query.getInt(columnIndexOrThrow2);
                arrayList.add(reviewReport);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released back to Room's pool even when a column
            // lookup throws.
            query.close();
            acquire.release();
        }
    }
}
