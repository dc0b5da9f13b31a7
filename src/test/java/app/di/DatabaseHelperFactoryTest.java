/*
 * Has DatabaseHelperFactory create a SupportSQLiteOpenHelper from a standard configuration and
 * opens it. It checks that the callback's schema is used and that the file lands in the no-backup
 * files directory.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The work database's open helper as the factory makes it: kept out of backups, opened through the given callback. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperFactoryTest {

    @Test
    public void workDatabaseIsCreatedInTheNoBackupDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        // Version 1 on a fresh file, so the helper calls onCreate, which makes the one table;
        // onUpgrade is not reached.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SupportSQLiteOpenHelper helper = new DatabaseHelperFactory(context).create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("work-test.db").callback(callback).build());

        // getWritableDatabase creates the file and runs onCreate, so the insert finds the table.
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO WorkSpec (id) VALUES ('a')");
        // try-with-resources closes the cursor even when the count assertion fails.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM WorkSpec")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        // The file is looked up by its configured name under getNoBackupFilesDir, which the
        // platform leaves out of automatic backup.
        assertTrue(new File(context.getNoBackupFilesDir(), "work-test.db").exists());
        // Closing releases the database, so the file is not held open after the test.
        helper.close();
    }
}
