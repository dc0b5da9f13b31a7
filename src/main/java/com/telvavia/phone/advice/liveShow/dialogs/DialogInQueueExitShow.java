/*
 * A confirmation dialog for leaving an ongoing consultation call, which reuses the
 * StatsCardBinding layout and overwrites its texts. The first card means leave and reports false
 * to the listener; the second means stay and reports true. Each choice, and the opening of the
 * dialog, logs an analytics event. Neither handler dismisses the dialog, and cancel is disabled,
 * so the listener is what has to close it.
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

public class DialogInQueueExitShow extends AlertDialog {

    /**
     * Required: both click handlers call it without a null check.
     */
    private final DialogItemCLickListener listener;
    private final FirebaseAnalytics mFirebaseAnalytics;

    public DialogInQueueExitShow(@NonNull Context context, DialogItemCLickListener buttonClick1) {
        super(context);
        listener = buttonClick1;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    private void handleLeaveClick(View v) {
        // false means leave; the stay handler passes true.
        listener.onButtonClick(false);
        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_call_end_dialog_leave_click");
        }
    }

    private void handleStayClick(View v) {
        listener.onButtonClick(true);
        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_call_end_dialog_stay_click");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is added, so this line comes
        // ahead of super.onCreate and setContentView; Android throws if it is requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Back presses and outside taps are blocked, so the only way to proceed is one of the two
        // cards.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (getWindow() != null) {
            // The animation style is set on the window attributes before the content is attached.
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        StatsCardBinding binding = StatsCardBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_call_end_dialog");
        }

        binding.titleView.setText("Do you confirm to leave the call? You are in consultation right now.");
        binding.valueView.setText("Leave");
        binding.labelView.setText("STAY");
        binding.footerView.setText("Consult Call");
        // firstCard leads to leave (false) and secondCard to stay (true); swapping these reverses
        // what the listener is told.
        View.OnClickListener onClickListener1 = view -> handleLeaveClick(view);
        binding.firstCard.setOnClickListener(onClickListener1);

        View.OnClickListener onClickListener = view -> handleStayClick(view);
        binding.secondCard.setOnClickListener(onClickListener);
    }

    // Click entry points of the button listener class (one per button)
    static void onLeaveClick(DialogInQueueExitShow dialog, View view) {
        dialog.handleLeaveClick(view);
    }

    static void onStayClick(DialogInQueueExitShow dialog, View view) {
        dialog.handleStayClick(view);
    }
}
