package app.sessionsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.files.ValidatedFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A synced session's files: their size counted, its screenshots zipped into one file, directories made and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SessionFilesOperationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    @Test
    public void zippingScreenshotsKeepsTheSessionSize() throws Exception {
        File sessions = tmp.newFolder("sessions");
        SessionDir s1 = new SessionDir(sessions, "s1");
        write(s1.getLogsFile(), 120);
        write(new File(s1.getDir(), "screenshots/1.jpg"), 100);
        write(new File(s1.getDir(), "screenshots/2.jpg"), 200);
        SessionDir s2 = new SessionDir(sessions, "s2");
        write(s2.getCpLogsFile(), 30);

        // Plain screenshots count while their folder is there; the compressed logs stand in for missing logs.
        assertEquals(120L + 300L + 30L, new FileOperation(0).invoke(Arrays.asList(s1, s2)));

        new FileOperation(1).invoke(s1);
        assertFalse(new File(s1.getDir(), "screenshots").exists());
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(s1.getScreenshotsZip()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                names.add(entry.getName());
            }
        }
        names.sort(null);
        assertEquals(Arrays.asList("1.jpg", "2.jpg"), names);
        // Now the zip counts in place of the folder.
        assertEquals(120L + s1.getScreenshotsZip().length(), new FileOperation(0).invoke(Arrays.asList(s1)));

        // A session without screenshots makes no zip.
        new FileOperation(1).invoke(s2);
        assertFalse(s2.getScreenshotsZip().exists());
    }

    @Test
    public void makesAndDeletesDirectoriesWithoutThrowing() throws Exception {
        File root = tmp.newFolder("root");
        ValidatedFile nested = new ValidatedFile(new File(root, "a/b"), "c");
        // A single directory needs its parent: the failure is logged, not thrown.
        new FileOperation(3).invoke(nested);
        assertFalse(nested.exists());

        new FileOperation(4).invoke(nested);
        assertTrue(nested.isDirectory());
        new FileOperation(4).invoke(nested);

        write(new File(nested, "x.txt"), 5);
        ValidatedFile a = new ValidatedFile(root, "a");
        new FileOperation(2).invoke(a);
        assertFalse(a.exists());
        new FileOperation(2).invoke(a);

        new FileOperation(3).invoke(a);
        assertTrue(a.isDirectory());
    }
}
