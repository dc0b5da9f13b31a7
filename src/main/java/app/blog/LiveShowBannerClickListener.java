/*
 * Moves the user from the live-show banner bottom sheet into the live show: it logs an analytics
 * event, dismisses the sheet, then passes the stored ongoing-show response to the activity's
 * startLiveShow.
 */
package app.blog;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

/**
 * Live-show banner click listener for {@link KundaliSectionMainActivity}.
 */
public final class LiveShowBannerClickListener implements View.OnClickListener {

    public final int kind;
    public final KundaliSectionMainActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * Captured when the listener is built, so each click starts the show this response describes,
     * not a later one.
     */
    public final OnGoingLiveShowResponse response;

    public LiveShowBannerClickListener(KundaliSectionMainActivity activity,
                                BottomSheetDialog dialog,
                                OnGoingLiveShowResponse response,
                                int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are identical, so any kind gives the same behavior.
        switch (kind) {
            case 0: {
                activity.firebaseAnalytics.logEvent(new Bundle(), "Discoverable_banner_to_live_show");
                // Dismissed before startLiveShow runs, so the sheet is already closed even if that
                // call throws.
                dialog.dismiss();
                activity.startLiveShow(response);
                break;
            }
            default: {
                activity.firebaseAnalytics.logEvent(new Bundle(), "Discoverable_banner_to_live_show");
                dialog.dismiss();
                activity.startLiveShow(response);
                break;
            }
        }
    }
}
