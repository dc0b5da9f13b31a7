package anrsync;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import anr.AnrReport;
import app.anr.AnrIncident;
import app.anr.threads.Analytics;
import app.di.ServiceProvider;
import app.di3.PreferenceFactory;
import app.support3.DatabaseConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An ANR incident is kept as a row waiting for upload, and once its logs are sent the attachments
 * step finishes it: its row goes, the others stay.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrAttachmentsTest {

    private static List<String> rows(DatabaseConnection db) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = db.query("anrs_table", null, null, null, "anr_id ASC");
        try {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(cursor.getColumnIndexOrThrow("anr_id")) + ":"
                        + cursor.getInt(cursor.getColumnIndexOrThrow("anr_upload_state")) + ":"
                        + cursor.getString(cursor.getColumnIndexOrThrow("state")));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    @Test
    public void keptIncidentGoesOnceItsLogsAreSentAndTheOthersStay() {
        PreferenceFactory.setContext(RuntimeEnvironment.getApplication());
        DatabaseConnection db = ServiceProvider.getDatabaseManager().getDatabase();
        // The SDK's ANR table as its database creates it.
        db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)");
        db.delete("anrs_table", null, null);

        AnrIncident first = new AnrIncident("anr-1", new File("anr/anr-1.json"));
        Analytics.prepare(first, RuntimeEnvironment.getApplication());
        Analytics.save(first);
        // An id with a quote is bound, never spliced into the SQL.
        Analytics.save(new AnrIncident("it's-2", null));
        assertEquals(List.of("anr-1:0:anr/anr-1.json", "it's-2:0:null"), rows(db));
        assertEquals(true, new File(RuntimeEnvironment.getApplication().getFilesDir(), "anr").isDirectory());

        AnrAttachments.process(new AnrReport("anr-1"));
        assertEquals(List.of("it's-2:0:null"), rows(db));

        AnrAttachments.process(new AnrReport("it's-2"));
        assertEquals(List.of(), rows(db));
    }
}
