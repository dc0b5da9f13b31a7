/*
 * Takes one session through SessionFileOperation, whose second argument picks the step. Type 1
 * looks the named session up in a sessions directory, type 2 makes a .txt batch file named after
 * the id, and type 0 deletes the named session.
 */
package app.sessionsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.files.ValidatedFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/** The session file steps: a batch file made in a batches directory made first, a session dir found only when there, then deleted. */
public class SessionFileOperationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createsFindsAndDeletesSessionFiles() throws Exception {
        File sessions = tmp.newFolder("sessions");
        // Before anything exists, the lookup returns null.
        assertNull(new SessionFileOperation("s1", 1).invoke(sessions));

        ValidatedFile batches = new ValidatedFile(new File(sessions, "s1"), "batches");
        // Neither the batches directory nor s1 exists yet; making b7.txt creates them, and the
        // lookup that follows then finds s1.
        new SessionFileOperation("b7", 2).invoke(batches);
        assertTrue(new File(batches, "b7.txt").isFile());

        SessionDir found = (SessionDir) new SessionFileOperation("s1", 1).invoke(sessions);
        assertEquals(new File(sessions, "s1"), found.getDir());

        // The delete removes s1 along with the batches directory inside it.
        new SessionFileOperation("s1", 0).invoke(sessions);
        assertFalse(new File(sessions, "s1").exists());
    }
}
