/*
 * Handles a tap on a live show banner shown in a bottom sheet over a blog screen. Both modes do
 * the same work: close the sheet, open the live show described by the response given at
 * construction, and pass a fixed event name with the screen's analytics to SharedHelpers.logEvent.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.javaclass.BlogDescription;

public final class LiveShowBannerClickListener implements View.OnClickListener {

    public final int mode;
    public final BlogDescription blogDescription;
    public final BottomSheetDialog dialog;
    /**
     * The live show to open; set once at construction and handed to openLiveShow as is.
     */
    public final OnGoingLiveShowResponse liveShowResponse;

    public LiveShowBannerClickListener(BlogDescription blogDescription, BottomSheetDialog bottomSheetDialog, OnGoingLiveShowResponse onGoingLiveShowResponse, int i) {
        this.mode = i;
        this.blogDescription = blogDescription;
        this.dialog = bottomSheetDialog;
        this.liveShowResponse = onGoingLiveShowResponse;
    }

    @Override
    public final void onClick(View view) {
        OnGoingLiveShowResponse onGoingLiveShowResponse = this.liveShowResponse;
        AppCompatDialog bottomSheetDialog = this.dialog;
        BlogDescription blogDescription = this.blogDescription;
        switch (this.mode) {
            case 0:
                int i = BlogDescription.DEFAULT_VALUE;
                // The sheet is closed before openLiveShow runs, and the event name is passed on
                // only after the live show has been opened.
                bottomSheetDialog.dismiss();
                blogDescription.openLiveShow(onGoingLiveShowResponse);
                SharedHelpers.logEvent(blogDescription.analytics, "Discoverable_banner_to_live_show");
                return;
            default:
                int i2 = BlogDescription.DEFAULT_VALUE;
                bottomSheetDialog.dismiss();
                blogDescription.openLiveShow(onGoingLiveShowResponse);
                SharedHelpers.logEvent(blogDescription.analytics, "Discoverable_banner_to_live_show");
                return;
        }
    }
}
