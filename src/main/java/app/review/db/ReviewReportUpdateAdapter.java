/*
 * One adapter class serving two statements on reviewReport, chosen by mode. Mode 0 deletes by
 * reviewId, and any other value updates the whole row. bind and createQuery must switch on the
 * same mode so the placeholders line up.
 */
package app.review.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReviewReportUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public ReviewReportUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, ((ReviewReport) obj).reviewId);
                return;
            default:
                {
                    ReviewReport report = (ReviewReport) obj;
                    statement.bindLong(1, report.reviewId);
                    statement.bindLong(2, report.astrologerId);
                    // The WHERE clause reuses the same reviewId. So a report (5, 9) sets
                    // astrologerId 9 on row 5, and a row's key never changes.
                    statement.bindLong(3, report.reviewId);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `reviewReport` WHERE `reviewId` = ?";
            default:
                // OR ABORT: a constraint conflict aborts this statement.
                return "UPDATE OR ABORT `reviewReport` SET `reviewId` = ?,`astrologerId` = ? WHERE `reviewId` = ?";
        }
    }
}
