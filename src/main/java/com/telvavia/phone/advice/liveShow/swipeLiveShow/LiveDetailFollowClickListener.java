/*
 * Handles clicks on a follow control for one astrologer by passing the fragment, the astrologer
 * bean and the clicked view on. The action code decides whether they go to the follow toggle or to
 * the fragment's unfollow dialog handler.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.view.View;

import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailFollowClickListener implements View.OnClickListener {
    public final LiveDetailFragment fragment;
    public final LiveStreamAstrologerBean astrologer;
    public final int action;

    public LiveDetailFollowClickListener(LiveDetailFragment fragment, LiveStreamAstrologerBean astrologer, int action) {
        this.action = action;
        this.fragment = fragment;
        this.astrologer = astrologer;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveDetailFollowToggleLambda.handleFollowClick(fragment, astrologer, view);
                break;
            // Any code other than 0 takes the unfollow path, so only 0 reaches the follow toggle.
            default:
                fragment.onUnfollowDialogClick(fragment, astrologer, view);
                break;
        }
    }
}
