package incidents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import anrdb.AnrDbHelper;
import app.crash.CrashMetadata;
import app.database.DatabaseHelper;
import app.di3.PreferenceFactory;
import app.report.AttachmentType;
import app.support3.DatabaseManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An ANR found in a past session's trace file: the incident made from the trace and the session's
 * record, kept in the ANRs table and later marked there as uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrIncidentFactoryTest {

    private static final String DUMP = ""
            + "----- pid 1234 at 2026-12-14 21:00:00 -----\n"
            + "DALVIK THREADS (2):\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1 dsCount=0\n"
            + "  at com.example.Foo.bar(Foo.java:10)\n"
            + "\n"
            + "\"worker\" daemon prio=4 tid=2 Runnable\n"
            + "  | group=\"main\"\n"
            + "  at com.example.Work.run(Work.java:5)\n"
            + "\n"
            + "----- end 1234 -----\n";

    @Test
    public void migratedSessionBecomesAStoredIncidentWithItsRecordAndScreenshots() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceFactory.setContext(context);
        DatabaseHelper.getInstance();
        CrashMetadata record = new CrashMetadata(7L);
        File screenshots = new File(context.getCacheDir(), "repro-7");
        assertTrue(screenshots.mkdirs() || screenshots.isDirectory());

        AnrIncident anr = AnrIncidentFactory.create(context,
                new ByteArrayInputStream(DUMP.getBytes(StandardCharsets.UTF_8)), record, 1765000000000L,
                "session-7", screenshots, true);

        assertEquals("1765000000000", anr.id);
        assertTrue(anr.isBackground);
        assertEquals("main", new JSONObject(anr.mainThreadData).getJSONObject("thread").getString("threadName"));
        assertEquals("session-7", record.getSessionId());
        assertTrue("the record is written to the incident's state file", anr.getStateFile(context).length() > 0);
        assertEquals(1, record.getRegistry().getAttachments().size());
        assertEquals(AttachmentType.VISUAL_USER_STEPS, record.getRegistry().getAttachments().get(0).type);

        anr.state = 1;
        anr.syncVersion = "v2";
        assertTrue(AnrDbHelper.insert(anr) > 0);
        ContentValues uploaded = new ContentValues();
        uploaded.put("anr_upload_state", 3);
        assertEquals(1, AnrDbHelper.update(anr.id, uploaded));

        Cursor row = DatabaseManager.getInstance().openDatabase().query("anrs_table", null, null, null, null);
        try {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(3, row.getInt(row.getColumnIndexOrThrow("anr_upload_state")));
            assertEquals("v2", row.getString(row.getColumnIndexOrThrow("anr_version")));
            assertEquals(anr.threadsData, row.getString(row.getColumnIndexOrThrow("anr_rest_of_threads_data")));
        } finally {
            row.close();
        }
    }
}
