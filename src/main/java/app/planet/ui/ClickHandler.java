/*
 * Serves as one click listener for several screens: the int action picks the branch, and target
 * and payload are cast to the objects that branch needs. Code 0 moves a SignAdapter row highlight.
 * Code 1 sends an analytics event and dismisses a bottom sheet. Code 2 deletes a UserCalrolixData
 * record, code 3 dispatches a capture task, and every other code toggles follow for a live-show
 * astrologer.
 */
package app.planet.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel;

import java.util.ArrayList;

import app.background.tasks.CaptureFactory;
import app.blog.CalrolixListFragment;
import app.capture2.CaptureDispatcher;
import app.capture2.CaptureSession;
import app.capture2.MediaCallback;
import app.tasks.TaskData;
import app.review.db.AnalyticsTracker;

import kotlin.Pair;

/* Shared click listener; the action code selects what the click does. */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    /**
     * The second argument is stored as target and the third as payload. If a caller swaps them,
     * the casts in onClick throw ClassCastException.
     */
    public ClickHandler(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SignAdapter signAdapter = (SignAdapter) this.target;
                // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the
                // row at this holder's position is drawn as selected.
                signAdapter.selectedPosition = ((SignViewHolder) this.payload).getBindingAdapterPosition();
                signAdapter.notifyDataSetChanged();
                return;
            case 1:
                final KundaliSectionMainActivity fragment = (KundaliSectionMainActivity) this.target;
                Bundle params = new Bundle();
                fragment.firebaseAnalytics.a(params, "Discoverable_live_banner_close");
                ((BottomSheetDialog) this.payload).dismiss();
                return;
            case 2:
                ((CalrolixListFragment) this.target).deleteApi.deleteCalrolix((UserCalrolixData) this.payload);
                return;
            case 3:
                CaptureSession fragment4 = (CaptureSession) this.target;
                // prepare() runs before callback is read, so the callback passed on is the one
                // present after preparation.
                fragment4.prepare();
                MediaCallback mediaCallback = fragment4.callback;
                CaptureDispatcher.INSTANCE.dispatch(CaptureFactory.buildHandler(new TaskData(1, (Activity) this.payload, new AnalyticsTracker(23, fragment4, mediaCallback, false))));
                return;
            default:
                OngoingLiveShowsFragment fragment5 = (OngoingLiveShowsFragment) this.target;
                FirebaseAnalytics firebaseHelper = fragment5.analytics;
                // Event logging is skipped when analytics is null; the follow toggle below runs
                // either way.
                if (firebaseHelper != null) {
                    SharedHelpers.logEvent(firebaseHelper, "UNDO");
                }
                FollowViewModel followViewModel = fragment5.followViewModel;
                // payload must be a Pair whose first value is an Integer index into
                // astrologerList, or get throws IndexOutOfBoundsException. Example: a Pair with
                // first value 3 calls callToggleFollow(3, the login id of item 3, the isFollow
                // flag of item 3).
                Pair pair = (Pair) this.payload;
                int intValue = ((Integer) pair.getFirst()).intValue();
                int intValue2 = ((Integer) pair.getFirst()).intValue();
                ArrayList arrayList = fragment5.astrologerList;
                int astrologerId = ((LiveStreamAstrologerBean) arrayList.get(intValue2)).getAstrologerLoginId().intValue();
                boolean isFollow = ((LiveStreamAstrologerBean) fragment5.astrologerList.get(((Integer) pair.getFirst()).intValue())).isFollow();
                followViewModel.callToggleFollow(intValue, astrologerId, isFollow);
                return;
        }
    }
}
