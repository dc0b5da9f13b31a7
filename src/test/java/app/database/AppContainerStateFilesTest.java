package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.appholder.ApplicationHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/**
 * The stale-state cleanup at start lists the ANR or crash state files of the app's files directory
 * by the kind its key names, and nothing before the application is known.
 */
@RunWith(RobolectricTestRunner.class)
public class AppContainerStateFilesTest {

    @After
    public void clearHolder() {
        ApplicationHolder.instance = null;
    }

    @Test
    public void listsOnlyTheStateFilesOfTheKeysKind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHolder.instance = new ApplicationHolder(app);
        File dir = app.getFilesDir();
        assertTrue(new File(dir, "x_anr_state_abc").createNewFile());
        assertTrue(new File(dir, "x_crash_state_def").createNewFile());

        ArrayList<File> anrs = AppContainer.listStateFiles("files:anr_state:");
        assertEquals(1, anrs.size());
        assertEquals("x_anr_state_abc", anrs.get(0).getName());
        assertEquals("x_crash_state_def", AppContainer.listStateFiles("files:crash_state:").get(0).getName());
    }

    @Test
    public void listsNothingBeforeTheApplicationIsKnown() {
        assertTrue(AppContainer.listStateFiles("files:anr_state:").isEmpty());
    }
}
