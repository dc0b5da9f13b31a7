/*
 * Builds a DataHub over a temporary directory holding three launch directories and one plain file.
 * It checks that createSpan gives the directory named after the running launch and that
 * getOldSpans gives the other directories. A hub with a null launch gets no span and counts every
 * directory as earlier, and a hub whose directory is missing has none.
 */
package app.datahub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.files.ValidatedFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data hub's directories: the running launch's, and the earlier launches' (plain files left out). */
@RunWith(RobolectricTestRunner.class)
public class DataHubTest {

    @Test
    public void earlierLaunchesAreTheOtherDirectories() throws IOException {
        File root = Files.createTempDirectory("hub").toFile();
        // The ValidatedFile names root by its parent and name; DataHub is itself a File, as its
        // use as the parent in new File(hub, name) shows.
        DataHub hub = new DataHub("launch-2", new ValidatedFile(root.getParentFile(), root.getName()));
        for (String name : new String[] {"launch-1", "launch-2", "launch-3"}) {
            new File(hub, name).mkdirs();
        }
        // A plain file in the hub, which getOldSpans must leave out.
        new File(hub, "hub.lock").createNewFile();

        // createSpan gives the directory for launch-2, which already exists here.
        assertEquals(new File(hub, "launch-2"), hub.createSpan());
        List<String> earlier = new ArrayList<>();
        for (File dir : hub.getOldSpans()) {
            earlier.add(dir.getName());
        }
        // Sorted before comparing, so the check does not depend on listing order.
        earlier.sort(null);
        assertEquals(List.of("launch-1", "launch-3"), earlier);

        DataHub idle = new DataHub(null, new ValidatedFile(root.getParentFile(), root.getName()));
        assertNull("no launch, no launch directory", idle.createSpan());
        // With no running launch, all three directories count as earlier, and hub.lock still does
        // not.
        assertEquals(3, idle.getOldSpans().size());
    }

    @Test
    public void aHubWithoutItsDirectoryHasNoEarlierLaunches() throws IOException {
        File root = Files.createTempDirectory("hub").toFile();
        DataHub hub = new DataHub("launch-1", new ValidatedFile(root, "absent"));
        // The absent directory is never created, so the result is an empty collection, not null.
        assertEquals(0, hub.getOldSpans().size());
    }
}
