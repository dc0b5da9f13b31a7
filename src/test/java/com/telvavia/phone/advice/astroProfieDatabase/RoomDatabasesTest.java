/*
 * Checks the review-report Room database and AppDatabase under Robolectric. For reviews, it checks
 * that getInstance returns a singleton. It checks that rows written through ReviewReportDao come
 * back per astrologer, that a repeated reviewId is dropped, and that a row survives closing and
 * reopening the database. closeReviewDatabase runs after every test and empties the static
 * instance, so each test's first getInstance call builds a new object. The reopen test also calls
 * it partway through. For AppDatabase, the test reads only room_master_table and the schema
 * version.
 */
package com.telvavia.phone.advice.astroProfieDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.telvavia.phone.advice.baseCode.roomDatabase.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.review.db.ReviewReport;
import app.review.db.ReviewReportDao;

/** Both Room databases, with their hand-written _Impl classes, against Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class RoomDatabasesTest {

    @After
    public void closeReviewDatabase() {
        if (AstroProfileReviewDataBase.instance != null) {
            AstroProfileReviewDataBase.instance.close();
            AstroProfileReviewDataBase.instance = null;
        }
    }

    /**
     * Sets only the two ids. Every other ReviewReport field keeps its default value.
     */
    private static ReviewReport report(int reviewId, int astrologerId) {
        ReviewReport report = new ReviewReport();
        report.reviewId = reviewId;
        report.astrologerId = astrologerId;
        return report;
    }

    @Test
    public void reviewReportsAreKeptPerAstrologerAndARepeatedReviewIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        AstroProfileReviewDataBase database = AstroProfileReviewDataBase.getInstance(context);
        // A second call with the same context must return the very same object, not a new
        // database.
        assertSame(database, AstroProfileReviewDataBase.getInstance(context));
        ReviewReportDao dao = new ReviewReportDao(database.getReviewReportDao());

        dao.insert(report(1, 7));
        dao.insert(report(2, 7));
        dao.insert(report(3, 9));
        // Same reviewId again: INSERT OR IGNORE keeps the first row.
        dao.insert(report(1, 9));

        // The list is a raw ArrayList, so each element is cast to ReviewReport. Astrologer 7 holds
        // reviews 1 and 2 in that order. The repeated review 1 was ignored, so astrologer 9 holds
        // only review 3. Astrologer 42 gets an empty list, not null.
        ArrayList forSeven = dao.findByAstrologerId(7);
        assertEquals(2, forSeven.size());
        assertEquals(1, ((ReviewReport) forSeven.get(0)).reviewId);
        assertEquals(2, ((ReviewReport) forSeven.get(1)).reviewId);
        assertEquals(1, dao.findByAstrologerId(9).size());
        assertTrue(dao.findByAstrologerId(42).isEmpty());
    }

    @Test
    public void reviewDatabaseIsReopenedFromItsFileWithTheSameSchema() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes review 5 for astrologer 3, then closes and clears the singleton. getInstance on
        // the next statement therefore opens the database again.
        new ReviewReportDao(AstroProfileReviewDataBase.getInstance(context).getReviewReportDao()).insert(report(5, 3));
        closeReviewDatabase();

        // A second open validates the stored identity hash and table shape.
        ReviewReportDao reopened = new ReviewReportDao(AstroProfileReviewDataBase.getInstance(context).getReviewReportDao());
        // The row written before the close is found through the reopened instance.
        assertEquals(1, reopened.findByAstrologerId(3).size());
    }

    @Test
    public void appDatabaseOpensWithOnlyRoomsMasterTable() {
        // AppDatabase's getInstance is reached through its Companion object.
        AppDatabase database = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Room keeps its identity hash in room_master_table, in the row with id 42. That row must
        // exist and hold a non-null hash.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase()
                .query("SELECT identity_hash FROM room_master_table WHERE id = 42")) {
            assertTrue(cursor.moveToFirst());
            assertNotNull(cursor.getString(0));
        }
        assertEquals(1, database.getOpenHelper().getReadableDatabase().getVersion());
    }
}
