/*
 * Builds an update-message announcement with one item, opens the announcement activity under
 * Robolectric with it as an intent extra, and checks the fragment placed in the container, the
 * texts bound to its title and action views, and that the action button finishes the activity. A
 * second case flips the announcement's answered state and checks canBeShown, and a third opens an
 * announcement whose type is not matched and expects the container to stay empty. Each test builds
 * its own announcement through updateMessage, so no state passes between them.
 */
package app.survey.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.survey.announcements.instant.InstantAnnouncementFragment;
import app.survey.announcements.models.Announcement;
import app.survey.announcements.models.AnnouncementItem;
import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The announcement job: the screen opened with an update message shows its first item, and its
 * button closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementScreenTest {

    /**
     * The item id (7) and the announcement id (3) differ, so the later check for 3 on the activity
     * can only match the announcement's id, not the item's.
     */
    private static Announcement updateMessage() {
        AnnouncementItem item = new AnnouncementItem();
        item.id = 7;
        item.title = "New version";
        item.description = "Update to get the new horoscope screens.";
        // This single option becomes the action button's label, checked as "Update" in the first
        // test.
        item.options.add("Update");
        Announcement announcement = new Announcement();
        announcement.id = 3;
        announcement.type = Announcement.TYPE_UPDATE_MSG;
        announcement.items.add(item);
        return announcement;
    }

    /**
     * setup() drives create, start and resume in one call, so the AppCompat theme has to be set on
     * the activity before it, while no view has been inflated yet.
     */
    private static ActivityController<AnnouncementActivity> open(Announcement announcement) {
        Intent intent = new Intent();
        intent.putExtra("announcement", announcement);
        ActivityController<AnnouncementActivity> controller = Robolectric.buildActivity(AnnouncementActivity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup();
    }

    @Test
    public void updateMessageShowsItsItemAndItsButtonClosesTheScreen() {
        AnnouncementActivity activity = open(updateMessage()).get();
        // Fragment work committed during setup may be posted to the main looper; idling runs it so
        // the fragment lookup below sees the result.
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        assertTrue(shown instanceof InstantAnnouncementFragment);
        TextView title = activity.findViewById(R.id.instabug_announcement_title);
        Button action = activity.findViewById(R.id.instabug_announcement_action);
        assertEquals("New version", title.getText().toString());
        assertEquals("Update", action.getText().toString());
        assertEquals(3, activity.e.id);
        assertTrue(activity.c);

        // performClick runs the click listener synchronously, so isFinishing can be checked at
        // once without idling the looper.
        action.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answeredAnnouncementCannotBeShownAgain() {
        Announcement announcement = updateMessage();
        assertTrue(announcement.canBeShown());
        // Marking the state answered is the only change, yet it is enough to turn canBeShown from
        // true to false.
        announcement.state.answered = true;
        assertTrue(!announcement.canBeShown());
    }

    @Test
    public void unknownTypeShowsNothing() {
        Announcement announcement = updateMessage();
        // Replaces the update-message type with a value that matches no known announcement type.
        announcement.type = 42;
        AnnouncementActivity activity = open(announcement).get();
        ShadowLooper.idleMainLooper();
        // With no matching type no fragment is added to the container, while setup still
        // completes.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container));
        assertNotNull(activity.d);
    }
}
