/*
 * Shows a dialog that can't be cancelled, whose single exit button calls the
 * LiveStreamEndInterface and then dismisses it. onCreate sets up the window, inflates the layout
 * and then calls init, which wires the button, so init must stay after the inflate.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.CardTextBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

public class LiveStreamEndDialog extends AlertDialog {

    private CardTextBinding binding;
    private final Context mContext;
    private final LiveStreamEndInterface mLiveStreamEndInterface;
    private FirebaseAnalytics mFirebaseAnalytics;

    public LiveStreamEndDialog(@NonNull Context context, LiveStreamEndInterface liveStreamEndInterface) {
        super(context);
        this.mContext = context;
        this.mLiveStreamEndInterface = liveStreamEndInterface;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    private void init() {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.a(bundle,"agora_Stream_Session_Ended_Dialog");
        binding.exitButton.setOnClickListener(v -> onExitClick(v));
    }

    private void onExitClick(View view) {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.a(bundle,"agora_Stream_Session_Exit_click");
        mLiveStreamEndInterface.onLiveStreamEndClick();
        dismiss();
    }

    /**
     * Static entry point that takes the dialog explicitly and does the same as a click on the exit
     * button.
     */
    public static void onViewClick(LiveStreamEndDialog dialog, View view) {
        dialog.onExitClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features can't be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.top_bottom_dialogue_animation;
        }
        binding = CardTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Not cancelable, so back presses and outside touches leave it open and the exit button is
        // the way out.
        setCancelable(false);
        // Fetches the analytics instance again with the stored context, replacing the one set in
        // the constructor.
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        init();
    }
}
