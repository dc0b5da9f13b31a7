/*
 * Drives TextFileLookup through FileOperation against a temporary folder, with a test CacheHolder
 * that counts how often its directory source is asked. Operation 0 creates the id's .txt entry and
 * operation 1 deletes it. Three separate lookups share one holder, so the single resolution shows
 * that the directory is kept in the holder between them.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.files.FileOperation;
import app.files.ValidatedFile;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cache's entries: one id-named .txt file each, made and deleted by the file steps, the directory resolved once. */
@RunWith(RobolectricTestRunner.class)
public class CacheEntryFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A test CacheHolder: getDirectory and setDirectory hold the resolved directory, while
     * getSource returns a source that increments resolved on each call before handing back dir.
     */
    private static final class Cache implements CacheHolder {
        /**
         * Null until setDirectory stores a value.
         */
        ValidatedFile directory;
        final AtomicInteger resolved = new AtomicInteger();
        final ValidatedFile dir;

        Cache(ValidatedFile dir) {
            this.dir = dir;
        }

        @Override
        public ValidatedFile getDirectory() {
            return directory;
        }

        @Override
        public void setDirectory(ValidatedFile directory) {
            this.directory = directory;
        }

        @Override
        public DirectorySource getSource() {
            return () -> {
                resolved.incrementAndGet();
                return dir;
            };
        }
    }

    @Test
    public void anEntryIsMadeOnceAndDeletedByItsId() throws Exception {
        File dir = tmp.newFolder("cache");
        // The holder and the parent passed to invoke name the same folder through separate
        // ValidatedFile objects.
        Cache cache = new Cache(new ValidatedFile(tmp.getRoot(), "cache"));
        ValidatedFile parent = new ValidatedFile(tmp.getRoot(), "cache");

        new FileOperation(new TextFileLookup(cache, "42"), 0).invoke(parent);
        File entry = new File(dir, "42.txt");
        assertTrue(entry.isFile());
        // A second create leaves the existing entry as it is.
        assertTrue(entry.setLastModified(1000L));
        new FileOperation(new TextFileLookup(cache, "42"), 0).invoke(parent);
        // An unchanged modification time shows the second create did not rewrite the file.
        assertEquals(1000L, entry.lastModified());

        new FileOperation(new TextFileLookup(cache, "42"), 1).invoke(parent);
        assertFalse(entry.exists());
        // Three operations and one resolution: the value the source gave was stored through
        // setDirectory and read back by the later lookups.
        assertEquals("the directory is resolved on first use only", 1, cache.resolved.get());
    }

    @Test
    public void noEntryWhileTheDirectoryIsMissing() {
        Cache cache = new Cache(new ValidatedFile(tmp.getRoot(), "absent"));
        // No folder named absent exists under the temporary root, so the lookup yields null.
        assertNull(new TextFileLookup(cache, "7").invoke(new File("ignored")));
    }
}
