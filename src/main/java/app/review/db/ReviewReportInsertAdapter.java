/*
 * Room insertion adapter for reviewReport; each insert binds reviewId and then astrologerId.
 */
package app.review.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReviewReportInsertAdapter extends EntityInsertionAdapter {
    public ReviewReportInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE: inserting a reviewId that already exists is skipped silently and the existing
        // row is kept.
        return "INSERT OR IGNORE INTO `reviewReport` (`reviewId`,`astrologerId`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ReviewReport report = (ReviewReport) obj;
        statement.bindLong(1, report.reviewId);
        statement.bindLong(2, report.astrologerId);
    }
}
