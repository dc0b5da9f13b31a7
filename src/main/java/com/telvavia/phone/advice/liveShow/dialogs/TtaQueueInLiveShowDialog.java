/*
 * Warns a user who is queued for a live show and lets them leave the queue or close the warning.
 * The layout is inflated by hand and each required child view is looked up in turn; if any is
 * absent, onCreate throws an exception naming that view's resource. Once all are found, an event
 * name goes to SharedHelpers.logEvent, the optional caller message is shown as HTML, and the two
 * buttons report true or false to isExitQueue on the listener. The dialog is not cancelable, so
 * back presses and outside touches do nothing.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.interfaces.TtaQueueInLiveShowInterface;

public class TtaQueueInLiveShowDialog extends AlertDialog {
    private final TtaQueueInLiveShowInterface listener;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private final String message;

    public TtaQueueInLiveShowDialog(@NonNull Context context, TtaQueueInLiveShowInterface listener, String message) {
        super(context);
        this.listener = listener;
        this.message = message;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // A transparent window background leaves only the inflated layout's own background
            // visible, without the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_tta_queue_in_live_show, null, false);

        // Every required view must be present; the id of the first missing one is reported.
        int missingId = R.id.leave_card;
        CardView leaveBtn = ViewBindings.findChildViewById(view, R.id.leave_card);
        if (leaveBtn != null) {
            missingId = R.id.img_close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(view, R.id.img_close_btn);
            if (closeBtn != null) {
                missingId = R.id.tv_message;
                TextView descriptionTv = ViewBindings.findChildViewById(view, R.id.tv_message);
                if (descriptionTv != null) {
                    // The next two checks cover views that are never used afterward; they are only
                    // required to exist.
                    missingId = 2131365916;
                    if (ViewBindings.findChildViewById(view, 2131365916) != null) {
                        missingId = 2131366284;
                        if (ViewBindings.findChildViewById(view, 2131366284) != null) {
                            // The cast requires the layout's root to be a LinearLayout; any other
                            // root type would throw ClassCastException here.
                            setContentView((LinearLayout) view);

                            SharedHelpers.logEvent(mFirebaseAnalytics, "Live_show_dequeue_dialog");

                            // A null message leaves the layout's default text in place.
                            if (message != null) {
                                descriptionTv.setText(Html.fromHtml(message));
                            }
                            leaveBtn.setOnClickListener(v -> {
                                listener.isExitQueue(true);
                                SharedHelpers.logEvent(mFirebaseAnalytics, "Live_show_dequeue_dialog_leave_click");

                            });

                            closeBtn.setOnClickListener(v -> {
                                listener.isExitQueue(false);
                                SharedHelpers.logEvent(mFirebaseAnalytics, "Live_show_dequeue_dialog_cross");
                            });
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the close icon is missing,
        // missingId holds R.id.img_close_btn and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
