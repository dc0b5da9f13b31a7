/*
 * Builds fixture files in a temporary folder and checks which of them each AnrFileFilter type
 * accepts, how the AnrLineMatcher predicates judge single dump lines, and where AnrCacheDirectory
 * points as the current session changes. The filter test adds files step by step, so each later
 * assertion also shows that the earlier fixtures are not picked up.
 */
package anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;

/** The background-ANR session files: which names each filter takes, and the dump line rules. */
public class AnrFileRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filtersPickBaselineValidatedAndSessionFiles() throws Exception {
        File root = folder.getRoot();
        // A second call must return the same file, so the baseline lives at a fixed path inside
        // the bg_anr directory.
        File baseline = AnrTraces.INSTANCE.createBaselineFile(root);
        assertEquals(baseline, AnrTraces.INSTANCE.createBaselineFile(root)); // kept, not made again
        new File(baseline.getParentFile(), "trace-vld.txt").createNewFile();
        new File(root, "bg_anr_file").createNewFile(); // a file, not the directory

        // Type 2 matches only the bg_anr directory: the plain file bg_anr_file sits beside it with
        // a similar name, but the count of one shows that it is rejected.
        File[] dirs = root.listFiles(new AnrFileFilter(2));
        assertEquals(1, dirs.length);
        assertEquals("bg_anr", dirs[0].getName());
        assertEquals("trace-bl.txt", dirs[0].listFiles(new AnrFileFilter(0))[0].getName());
        assertEquals("trace-vld.txt", dirs[0].listFiles(new AnrFileFilter(1))[0].getName());

        // There is one file for each suffix, plus s5-xyz, which no type may take. The bg_anr
        // directory and bg_anr_file are still in root, so each single match below also shows that
        // they are ignored.
        String[] names = {"s1-vld", "s2-osd", "s3-bl", "s4-sst", "s5-xyz"};
        for (String name : names) {
            new File(root, name).createNewFile();
        }
        assertEquals("s1-vld", only(root, 3));
        assertEquals("s2-osd", only(root, 4));
        assertEquals("s3-bl", only(root, 5));
        assertEquals("s4-sst", only(root, 6));
        assertEquals("s4-sst", only(root, 9)); // any type past 5 is the -sst rule
    }

    /**
     * This asserts exactly one match and puts the listed files in the failure message, so an extra
     * or missing match shows which names the filter took.
     */
    private static String only(File root, int type) {
        File[] files = root.listFiles(new AnrFileFilter(type));
        assertEquals(Arrays.toString(files), 1, files.length);
        return files[0].getName();
    }

    @Test
    public void dumpLineRulesFindTheThreadsSection() {
        // A header that carries a thread count is rejected by isNotDalvikHeader, while the matcher
        // still accepts an empty count "()".
        assertFalse((Boolean) AnrLineMatcher.isNotDalvikHeader.invoke("DALVIK THREADS (12):"));
        assertTrue((Boolean) AnrLineMatcher.isNotDalvikHeader.invoke("Cmd line: app"));
        assertTrue((Boolean) AnrLineMatcher.dalvikHeaderMatcher.invoke("DALVIK THREADS ():"));
        assertFalse((Boolean) AnrLineMatcher.isNotEndMarker.invoke("----- end 1234 -----"));
        assertTrue((Boolean) AnrLineMatcher.isNotEndMarker.invoke("----- pid 1234 -----"));
        // The pair holds a dump file and its optional timestamp, and only a null timestamp counts
        // as having none.
        assertTrue((Boolean) AnrLineMatcher.hasNoTimestamp.invoke(new kotlin.Pair<>(new File("s"), null)));
        assertFalse((Boolean) AnrLineMatcher.hasNoTimestamp.invoke(new kotlin.Pair<>(new File("s"), 5L)));
    }

    @Test
    public void cacheDirectoryFollowsTheCurrentSession() throws Exception {
        File session = folder.newFolder("session-1");
        File[] current = {null};
        // The lambda reads current[0] on each call, so changing that slot moves both directories
        // without building them again.
        com.instabug.commons.caching.SessionCacheDirectory sessions = () -> current[0];
        AnrCacheDirectory bgAnr = new AnrCacheDirectory(sessions, 0);
        AnrCacheDirectory terminations = new AnrCacheDirectory(sessions, 1);
        // While no session directory exists, both types give null.
        assertEquals(null, bgAnr.getFileDirectory()); // no session running
        assertEquals(null, terminations.getFileDirectory());

        current[0] = session;
        assertEquals(AnrTraces.INSTANCE.getBgAnrDirectory(session), bgAnr.getFileDirectory());
        // Type 0 resolves to the bg ANR directory of the session, and type 1 resolves to its trm
        // folder.
        assertEquals(new File(session, "trm"), terminations.getFileDirectory());

        File dump = new File(bgAnr.getFileDirectory(), "s1-vld");
        assertTrue(dump.getParentFile().mkdirs() && dump.createNewFile());
        bgAnr.deleteFileDir();
        assertFalse(dump.getParentFile().exists());
        assertTrue(session.exists()); // only the ANR folder goes
    }
}
