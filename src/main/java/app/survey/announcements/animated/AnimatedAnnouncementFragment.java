package app.survey.announcements.animated;

import android.os.Bundle;
import android.view.View;

import app.survey.announcements.instant.InstantAnnouncementFragment;

/**
 * A "what's new" announcement item: shown like the instant one, its content fading in.
 */
public class AnimatedAnnouncementFragment extends InstantAnnouncementFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
