/*
 * Sets the layout height of an AnnouncementActivity's d member to a value resolved against the
 * host activity. The view comes from the weak reference held by BaseDataSource.
 */
package app.survey.announcements;

import app.mvp.BaseView;
import app.survey2.SurveyPosition;
import app.tasks2.BaseDataSource;
import app.ui.util.Hashing;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import java.lang.ref.WeakReference;

public final class AnnouncementHeightUpdater extends BaseDataSource {
    public AnnouncementHeightUpdater(BaseView view) {
        super(view);
    }

    public final void updateContainerHeight(boolean z) {
        AppCompatActivity hostActivity;
        int resolveColor;
        // The view is held weakly, so once it has been collected the call does nothing.
        AnnouncementCallbacks callback = (AnnouncementCallbacks) ((WeakReference) viewReference).get();
        if (callback != null) {
            // These casts require the view to be an AnnouncementActivity. The layout params cast
            // requires d's parent to be a RelativeLayout.
            BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) callback;
            if (baseFragmentActivity.E() != null && (hostActivity = baseFragmentActivity.E()) != null) {
                // The value Hashing.resolveColor returns for SurveyPosition.SECONDARY is used
                // directly as the height in pixels.
                resolveColor = Hashing.resolveColor(hostActivity, SurveyPosition.SECONDARY);
                AnnouncementActivity announcementActivity = (AnnouncementActivity) callback;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) announcementActivity.d.getLayoutParams();
                layoutParams.height = resolveColor;
                // Setting the params again applies the changed height on the next layout pass.
                announcementActivity.d.setLayoutParams(layoutParams);
            }
        }
    }
}
