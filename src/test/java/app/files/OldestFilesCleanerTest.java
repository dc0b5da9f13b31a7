/*
 * Fills temporary directories with a set number of files of increasing age and checks what
 * OldestFilesCleaner does. It should trim a directory to 100 files by deleting the oldest by
 * modification time, leave a directory of 100 untouched, and do nothing to a directory that does
 * not exist.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bound of a cache directory: past 100 files the oldest go, at 100 nothing does. */
@RunWith(RobolectricTestRunner.class)
public class OldestFilesCleanerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ValidatedFile directoryWith(int count) throws Exception {
        ValidatedFile dir = new ValidatedFile(tmp.getRoot(), "cache-" + count);
        assertTrue(dir.mkdirs());
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "f" + i);
            assertTrue(file.createNewFile());
            // f0 is the oldest, f(count-1) the newest.
            assertTrue(file.setLastModified(1_000_000_000L + i * 1000L));
        }
        return dir;
    }

    @Test
    public void overTheLimitTheOldestFilesAreDeleted() throws Exception {
        // 103 files is 3 over the bound, so exactly f0, f1 and f2, the three with the earliest
        // times, should go, leaving f3 through f102.
        ValidatedFile dir = directoryWith(103);
        new OldestFilesCleaner().invoke(dir);

        assertEquals(100, dir.listFiles().length);
        for (String gone : Arrays.asList("f0", "f1", "f2")) {
            assertFalse(gone + " is among the oldest", new File(dir, gone).exists());
        }
        assertTrue(new File(dir, "f3").exists());
        assertTrue(new File(dir, "f102").exists());
    }

    @Test
    public void atOrUnderTheLimitNothingIsDeleted() throws Exception {
        ValidatedFile full = directoryWith(100);
        new OldestFilesCleaner().invoke(full);
        assertEquals(100, full.listFiles().length);

        // Never created, so the cleaner must neither fail on it nor create it.
        ValidatedFile missing = new ValidatedFile(tmp.getRoot(), "never-made");
        new OldestFilesCleaner().invoke(missing);
        assertFalse(missing.exists());
    }
}
