/*
 * Wraps one of fourteen deferred fragment operations in a single Runnable class, chosen by an
 * integer code fixed at construction. Each branch passes only the stored fragment. All branches
 * call static LiveDetailFragment helpers except code 0, which goes through the
 * TroubleShootStateObserver companion to hide the troubleshoot view.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailActionsRunnable implements Runnable {
    public final LiveDetailFragment fragment;
    public final int action;

    /**
     * The parameter order is fragment, then code, which is the reverse of the field assignment
     * order.
     */
    public LiveDetailActionsRunnable(LiveDetailFragment liveDetailFragment, int action) {
        this.action = action;
        this.fragment = liveDetailFragment;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0:
                TroubleShootStateObserver.Companion.hideTroubleShootView(fragment);
                break;
            case 1:
                LiveDetailFragment.onCallSelfEndNetworkIssue(fragment);
                break;
            case 2:
                LiveDetailFragment.onShareClicked(fragment);
                break;
            case 3:
                LiveDetailFragment.onExtendTriggerConfirmed(fragment);
                break;
            case 4:
                LiveDetailFragment.onMessageReceived(fragment);
                break;
            case 5:
                LiveDetailFragment.setSwipeViewVisibility2(fragment);
                break;
            case 6:
                LiveDetailFragment.onUserAcceptCall(fragment);
                break;
            case 7:
                LiveDetailFragment.leaveCall2(fragment);
                break;
            case 8:
                LiveDetailFragment.onLeaveCallConfirmed(fragment);
                break;
            case 9:
                LiveDetailFragment.onMenuClicked(fragment);
                break;
            case 10:
                LiveDetailFragment.otherUserCallTimerEndInternetError2(fragment);
                break;
            case 11:
                LiveDetailFragment.hideScrollIndicator(fragment);
                break;
            case 12:
                LiveDetailFragment.enableCallButton(fragment);
                break;
            // Codes 0 to 12 are matched explicitly. Code 13 and any other value, negative
            // included, enable the options button, so an unlisted code never throws and always
            // ends up here.
            default:
                LiveDetailFragment.enableOptionsButton(fragment);
                break;
        }
    }
}
