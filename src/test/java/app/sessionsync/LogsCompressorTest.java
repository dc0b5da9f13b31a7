package app.sessionsync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.files.ValidatedFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

/** The logs step of a session: its logs gzipped into the compressed file and the plain file gone; a batch dropped from a batches directory. */
public class LogsCompressorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void compressesSessionLogsAndRemovesThePlainFile() throws Exception {
        File sessions = tmp.newFolder("sessions");
        SessionDir dir = new SessionDir(sessions, "s1");
        byte[] logs = "{\"log\":1}\n{\"log\":2}\n".getBytes(StandardCharsets.UTF_8);
        dir.getDir().mkdirs();
        Files.write(dir.getLogsFile().toPath(), logs);

        new LogsCompressor(0).invoke(dir);

        assertFalse(dir.getLogsFile().exists());
        try (InputStream in = new GZIPInputStream(new FileInputStream(dir.getCpLogsFile()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(logs, out.toByteArray());
        }

        // Without a logs file there is nothing to compress and nothing is made.
        SessionDir empty = new SessionDir(sessions, "s2");
        new LogsCompressor(0).invoke(empty);
        assertFalse(empty.getCpLogsFile().exists());
    }

    @Test
    public void dropsTheOldestBatchFileOnly() throws Exception {
        ValidatedFile batches = new ValidatedFile(tmp.newFolder("s1"), "batches");
        batches.mkdirs();
        File older = new File(batches, "b1.txt");
        File newer = new File(batches, "b2.txt");
        assertTrue(older.createNewFile());
        assertTrue(newer.createNewFile());
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        new LogsCompressor(1).invoke(batches);

        assertFalse(older.exists());
        assertTrue(newer.exists());
        // An empty directory is left as it is.
        new LogsCompressor(1).invoke(new ValidatedFile(tmp.newFolder("s2"), "batches"));
    }
}
