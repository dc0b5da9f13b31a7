/*
 * Picks and shows the fragment for an announcement according to its type. The fragment always goes
 * into the Instabug fragment container through replace, so any fragment already there is swapped
 * out.
 */
package app.survey.announcements;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

import app.survey.announcements.animated.AnimatedAnnouncementFragment;
import app.survey.announcements.instant.InstantAnnouncementFragment;
import app.survey.announcements.models.Announcement;
import app.survey.announcements.models.AnnouncementItem;

public abstract class AnnouncementFragments {
    public static void showAnnouncement(FragmentManager fragmentManager, Announcement announcement) {
        Fragment fragment;
        int type = announcement.type;
        // Type 100 gets the animated fragment with fly-in and fly-out animations. Type 101 gets
        // the instant fragment with no animations. Any other type, or a null items list, shows
        // nothing.
        if (type != 100) {
            if (type == 101 && announcement.items != null) {
                // Only the first item is passed, under the key announcement_item, so items must
                // not be empty.
                AnnouncementItem item = announcement.items.get(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement_item", item);
                fragment = new InstantAnnouncementFragment();
                fragment.setArguments(bundle);
                fragmentManager.beginTransaction().setCustomAnimations(0, 0).replace(R.id.instabug_fragment_container, fragment).commit();
            }
        } else if (announcement.items != null) {
            AnnouncementItem item2 = announcement.items.get(0);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("announcement_item", item2);
            AnimatedAnnouncementFragment animatedFragment = new AnimatedAnnouncementFragment();
            animatedFragment.setArguments(bundle2);
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.instabug_anim_flyin_from_bottom, R.anim.instabug_anim_flyout_to_bottom).replace(R.id.instabug_fragment_container, animatedFragment).commit();
        }
    }
}
