package bugmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.report.AttachmentType;
import com.instabug.bug.n_2;

/** The report being written keeps its attachments by kind, whatever enum the caller names it with. */
@RunWith(RobolectricTestRunner.class)
public class BugAttachmentsTest {

    private enum OtherKind { MAIN_SCREENSHOT, SOMETHING_ELSE }

    @Test
    public void mainScreenshotIsAttachedOnceTheReportStarts() {
        n_2 manager = n_2.e();
        manager.a_2 = null;
        manager.f(null);
        Bug bug = manager.a_2;
        assertFalse(bug.hasMainScreenshot());

        bug.addAttachment(Uri.parse("file:///data/shot.png"), OtherKind.MAIN_SCREENSHOT, false);

        assertTrue(bug.hasMainScreenshot());
        assertEquals(1, bug.getAttachmentsCount());
        assertEquals("/data/shot.png", bug.getAttachments().get(0).localPath);
        // Starting again keeps the report being written.
        manager.g(null);
        assertEquals(bug, manager.a_2);
    }

    @Test
    public void unknownKindsAndMissingFilesAreHandled() {
        Bug bug = new Bug();
        bug.addAttachment(Uri.parse("file:///data/log.txt"), OtherKind.SOMETHING_ELSE, false);
        bug.addAttachment(null, AttachmentType.EXTRA_IMAGE, false);

        assertEquals(1, bug.getAttachmentsCount());
        assertEquals(AttachmentType.NOT_AVAILABLE, bug.getAttachments().get(0).type);
        bug.g().remove(bug.getAttachments().get(0));
        assertEquals(0, bug.getAttachmentsCount());
    }
}
