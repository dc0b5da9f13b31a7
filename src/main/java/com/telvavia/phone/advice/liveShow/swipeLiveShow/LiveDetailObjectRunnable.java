/*
 * Defers one of three calls whose arguments are held as untyped objects and cast back in run(), so
 * one class serves both the fragment and the streaming activity. The casts happen only when the
 * task runs. A wrongly typed argument therefore fails with ClassCastException at that point, not
 * at construction.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import com.telvavia.phone.advice.liveShow.model.CommentDetails;
import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoined;

// Optimized lambda for LiveDetailFragment and LiveStreamingActivity
public final class LiveDetailObjectRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int action;

    public LiveDetailObjectRunnable(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes action 2 and stores the comment in second and the fragment in first, matching the
     * casts in the default branch.
     */
    public LiveDetailObjectRunnable(CommentDetails commentDetails, LiveDetailFragment liveDetailFragment) {
        action = 2;
        second = commentDetails;
        first = liveDetailFragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MemberJoinedAction.handleMemberJoined((LiveDetailFragment) first, (MemberJoined) second);
                break;
            case 1:
                // Here the slots swap roles: first must be the ShowBlockedResponse and second the
                // LiveStreamingActivity, unlike cases 0 and 2, where first holds the fragment.
                ShowBlockedStateHandler.updateLikedState((ShowBlockedResponse) first, (LiveStreamingActivity) second);
                break;
            default:
                LiveDetailFragment.sendCommentDetails((CommentDetails) second, (LiveDetailFragment) first);
                break;
        }
    }
}
