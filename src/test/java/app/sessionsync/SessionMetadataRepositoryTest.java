package app.sessionsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.database.DatabaseHelper;
import app.dbvalues.DbContentValues;
import app.di3.PreferenceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Session-replay session rows in the SDK core's database: found by any of several statuses, their
 * status moved on and their row dropped by id. (The repository is internal to the module, so Java
 * reaches its members under their module-suffixed names; rows go in the way insertSession writes them.)
 */
@RunWith(RobolectricTestRunner.class)
public class SessionMetadataRepositoryTest {
    private DatabaseHelper database;
    private SessionMetadataRepository repository;

    @Before
    public void openTheCoreDatabase() {
        PreferenceFactory.setContext(RuntimeEnvironment.getApplication());
        database = DatabaseHelper.getInstance();
        repository = new SessionMetadataRepository(database);
        database.delete("session_replay_metadata", null, null);
    }

    private void insert(String uuid, long startTime, long partialId, String status) {
        DbContentValues values = new DbContentValues(8);
        values.putString("suuid", uuid, true);
        values.putLong("start_time", startTime, true);
        values.putLong("partial_id", partialId, true);
        values.putString("status", status, true);
        database.insert("session_replay_metadata", values);
    }

    private static List<String> ids(List<SRSessionMetadata> sessions) {
        List<String> ids = new ArrayList<>();
        for (SRSessionMetadata session : sessions) {
            ids.add(session.getUuid());
        }
        ids.sort(null);
        return ids;
    }

    @Test
    public void sessionsAreFoundByStatusAndMovedOnOrDroppedByTheirId() {
        insert("s1", 1000L, 0L, "RUNNING");
        insert("s2", 2000L, 4294967295L, "OFFLINE");
        insert("s3", 3000L, 1L, "READY_FOR_SYNC");

        assertEquals(Arrays.asList("s1", "s2"), ids(repository.getSessionsByStatus$advice("RUNNING", "OFFLINE")));
        List<SRSessionMetadata> running = repository.getSessionsByStatus$advice("RUNNING");
        assertEquals(1, running.size());
        assertEquals(1000L, running.get(0).getStartTime());
        assertEquals(3, repository.getAllSessions$advice().size());

        repository.updateSessionStatus$advice("s1", "OFFLINE");
        assertEquals(Arrays.asList("s1", "s2"), ids(repository.getSessionsByStatus$advice("OFFLINE")));
        assertTrue(repository.getSessionsByStatus$advice("RUNNING").isEmpty());

        repository.deleteSession$advice("s2");
        assertEquals(Arrays.asList("s1", "s3"), ids(repository.getAllSessions$advice()));
        // A status no row has gives nothing, not an error.
        assertTrue(repository.getSessionsByStatus$advice("SYNCED").isEmpty());
    }
}
