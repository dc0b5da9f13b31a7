/*
 * A confirmation dialog for leaving a waiting queue, built on the shared StatsCardBinding layout
 * with the texts replaced. The second card means stay and reports true to the listener; the first
 * means leave and reports false. Each choice, and the opening of the dialog, logs an analytics
 * event. The dialog cannot be cancelled, and neither handler dismisses it, so closing it is left
 * to the listener.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.StatsCardBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.interfaces.DialogItemCLickListener;

public class DialogLiveLeaveQueue extends AlertDialog {
    private final Context mContext;
    private DialogItemCLickListener listener;
    private FirebaseAnalytics mFirebaseAnalytics;
    private StatsCardBinding binding;


    public DialogLiveLeaveQueue(@NonNull Context mContext, DialogItemCLickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

    }

    private void handleStayClick(View view) {
        // true means stay; the leave handler passes false.
        listener.onButtonClick(true);
        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_exit_queue_stay_click");
        }
    }

    private void handleLeaveClick(View view) {
        listener.onButtonClick(false);
        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_exit_queue_leave_click");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because Android rejects feature
        // requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Blocks back presses and outside taps so the user must pick one of the cards.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // The binding is kept in a field, unlike the call-end dialog, where it stays local to
        // onCreate.
        binding = StatsCardBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_exit_queue_dialog");
        }

        if (getWindow() != null) {
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }

        binding.titleView.setText("Do you confirm to leave the queue? You will have to wait again.");
        binding.valueView.setText("Leave");
        binding.labelView.setText("STAY");
        binding.footerView.setText("Leave Queue");


        // secondCard is stay and firstCard is leave, matching the true and false values the
        // listener receives.
        binding.secondCard.setOnClickListener(view -> handleStayClick(view));

        binding.firstCard.setOnClickListener(view -> handleLeaveClick(view));


    }

    // Click entry points of the button listener class (one per button)
    static void onStayClick(DialogLiveLeaveQueue dialog, View view) {
        dialog.handleStayClick(view);
    }

    static void onLeaveClick(DialogLiveLeaveQueue dialog, View view) {
        dialog.handleLeaveClick(view);
    }
}
