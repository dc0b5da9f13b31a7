package app.bugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.di.ServiceProvider;
import app.di3.PreferenceFactory;
import app.review.db.AnalyticsTracker;
import app.storage.LocalDatabase;
import bugs.Bug;
import bugs.BugState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bug reports kept in the SDK's database: the legacy table asks for the move to the encrypted one
 * while it holds reports, and each report moves with its token, state and error.
 */
@RunWith(RobolectricTestRunner.class)
public class BugStoreTest {

    @Test
    public void legacyReportsMoveToTheEncryptedTable() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceFactory.setContext(context);
        ServiceProvider.getDatabaseManager();
        LocalDatabase legacy = new LocalDatabase(24);
        BugStore encrypted = new BugStore("encrypted_bugs_table");
        legacy.deleteAll();
        encrypted.deleteAll();
        assertFalse("an empty legacy table needs no move", AnalyticsTracker.needsEncryptionMigration());

        Bug bug = new Bug("bug-1");
        bug.temporaryServerToken = "token-1";
        bug.state = BugState.LOGS_READY_TO_BE_UPLOADED;
        bug.connectionError = "timeout";
        legacy.insert(bug);
        assertTrue(AnalyticsTracker.needsEncryptionMigration());

        for (Bug report : legacy.fetchBugs(context)) {
            encrypted.insert(report);
            legacy.removeBug(report.id);
        }

        assertFalse("the legacy table is empty once moved", AnalyticsTracker.needsEncryptionMigration());
        List<Bug> moved = encrypted.fetchBugs(context);
        assertEquals(1, moved.size());
        assertEquals("bug-1", moved.get(0).id);
        assertEquals("token-1", moved.get(0).temporaryServerToken);
        assertEquals(BugState.LOGS_READY_TO_BE_UPLOADED, moved.get(0).state);
        assertEquals("timeout", moved.get(0).connectionError);
    }
}
