package persistence;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The transport store's client-health counters: the first drop of a source and reason adds a row,
 * later drops add to its count, and another reason gets its own row.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStoreDropCountTest {

    private static final class Helper extends SQLiteOpenHelper {
        Helper() {
            super(RuntimeEnvironment.getApplication(), null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                    + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static long count(EventStore store, String source, LogEventDropped.Reason reason) {
        Cursor cursor = store.getDatabase().rawQuery(
                "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{source, String.valueOf(reason.getNumber())});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void dropsAddUpPerSourceAndReason() {
        EventStore store = new EventStore(() -> 1000L, new EventStore.Config(86_400_000L, 200), new Helper());

        store.recordLogEventDropped(3, LogEventDropped.Reason.MESSAGE_TOO_OLD, "cct");
        store.recordLogEventDropped(4L, LogEventDropped.Reason.MESSAGE_TOO_OLD, "cct");
        store.recordLogEventDropped(2, LogEventDropped.Reason.CACHE_FULL, "cct");

        assertEquals(7L, count(store, "cct", LogEventDropped.Reason.MESSAGE_TOO_OLD));
        assertEquals(2L, count(store, "cct", LogEventDropped.Reason.CACHE_FULL));
        assertEquals(-1L, count(store, "other", LogEventDropped.Reason.MESSAGE_TOO_OLD));
    }

    @Test
    public void inClauseListsTheIds() {
        assertEquals("(1,2,3)", EventStore.toInClause(java.util.Arrays.asList(1L, 2L, 3L)));
    }
}
