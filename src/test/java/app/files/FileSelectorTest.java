/*
 * Checks how directory selectors answer a FileQuery, using real temporary directories with set
 * modification times. FileSelector picks by its mode, NamedFileFinder picks by name, and
 * FileListCollector and FileNameFilter build lists. Each test wraps a current directory and a list
 * of others in the query helper and compares what invoke returns.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** How the SDK's directory store picks directories: the current one, by name, and the bound of 100. */
public class FileSelectorTest {

    private File root;

    @Before
    public void makeRoot() throws IOException {
        // A fresh root per test is registered for deletion first. deleteOnExit works in reverse
        // order of registration, so the subdirectories registered later go before it.
        root = Files.createTempDirectory("ibg-dirs").toFile();
        root.deleteOnExit();
    }

    /**
     * Creates the directory if needed and stamps its modification time, which is the age the
     * oldest-directory pick in the first test goes by.
     */
    private File dir(String name, long modified) {
        File dir = new File(root, name);
        dir.mkdirs();
        dir.setLastModified(modified);
        dir.deleteOnExit();
        return dir;
    }

    /**
     * Answers with exactly the objects given, so a null current directory or a path that was never
     * created reaches the selector unchanged.
     */
    private static FileQuery query(File current, List<File> others) {
        return new FileQuery() {
            @Override
            public File currentDirectory() {
                return current;
            }

            @Override
            public List<File> otherDirectories() {
                return others;
            }
        };
    }

    @Test
    public void theOldestOtherDirectoryIsPickedOnlyOverOneHundred() {
        List<File> others = new ArrayList<>();
        // d0 to d99 get times from 1,000,000 to 1,099,000 ms, so the directory added later at
        // 1,000 ms is older than all of them.
        for (int i = 0; i < 100; i++) {
            others.add(dir("d" + i, 1_000_000L + i * 1000L));
        }
        FileSelector overLimit = new FileSelector(2);
        assertNull("exactly 100 selects nothing", overLimit.invoke(query(null, others)));

        File oldest = dir("oldest", 1000L);
        others.add(oldest);
        assertEquals(oldest, overLimit.invoke(query(null, others)));
    }

    @Test
    public void theCurrentDirectoryCountsOnlyWhenItExistsInMode0() {
        File missing = new File(root, "gone");
        assertNull(new FileSelector(0).invoke(query(missing, List.of())));
        assertEquals(missing, new FileSelector(1).invoke(query(missing, List.of())));

        File current = dir("current", 5000L);
        assertEquals(current, new FileSelector(0).invoke(query(current, List.of())));
    }

    @Test
    public void namedLookupPrefersTheCurrentDirectoryAndListsFollowTheirMode() {
        File current = dir("span-1", 1L);
        File other = new File(new File(root, "other"), "span-1");
        File second = dir("span-2", 1L);
        FileQuery q = query(current, List.of(other, second));

        assertEquals(current, new NamedFileFinder("span-1").invoke(q));
        assertEquals(second, new NamedFileFinder("span-2").invoke(q));
        assertNull(new NamedFileFinder("span-3").invoke(q));

        assertEquals(List.of(other, second, current), new FileListCollector(0).invoke(q));
        assertEquals(List.of(other, second), new FileListCollector(1).invoke(q));
        assertEquals(List.of(second), new FileNameFilter(List.of("span-2")).invoke(q));
    }
}
