/*
 * Shows a dialog that cannot be cancelled and invites the user to consult an astrologer, with a
 * countdown that opens the astrologer profile through the listener when it reaches zero. onCreate
 * inflates the binding and calls init, which styles the text, starts the timer and wires both
 * buttons through AstroProfileClickListener. The countdown runs on a Handler that re-posts a key-1
 * DialogActionRunnable every second, and each run lands in onTimerTick. Both buttons and the zero
 * tick go through cancelTimer before dismissing, which removes the pending callback so no tick
 * fires after the dialog closes.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import databinding.FreeFiveAstroProfileAfterRechargeBinding;

import app.listeners4.AstrologerProfileListener;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import reporting.CrashReporter;

public class FreeFiveAstroProfileAfterRecharge extends AlertDialog {
    private FreeFiveAstroProfileAfterRechargeBinding binding;
    private final String message;
    private final AstrologerProfileListener listener;
    private final Context context;
    /**
     * Seconds left on the countdown, shown before it is decremented. The first tick therefore
     * displays 10, and the profile opens on the eleventh tick, about ten seconds later.
     */
    int seconds = 10;
    private Handler handler;
    private Runnable runnable;


    public FreeFiveAstroProfileAfterRecharge(@NonNull Context context, String message, AstrologerProfileListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            // Clearing both flags lets the dialog window take focus and work with the input
            // method.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // animation style resource
            getWindow().getAttributes().windowAnimations = 2132084005;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        // Back presses and outside taps do not close it; only the buttons or the timer reaching
        // zero dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        binding = FreeFiveAstroProfileAfterRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();

        try {
            // Wrapped so that any exception from the analytics call goes to the crash reporter
            // instead of breaking dialog creation.
            FirebaseAnalytics.getInstance(context).a(new Bundle(), "LoyaltyBonusSuccesDialog");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    private void init() {
        Typeface regulartf = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface boldTf = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.titleText.setTypeface(boldTf);
        binding.messageText.setTypeface(regulartf);
        // With a null message the layout's default text stays. Otherwise the name is shown in
        // bold: message "X" becomes "Consult with <b>X</b> right away.", and any HTML inside the
        // message is interpreted too.
        if (message != null) {
            binding.messageText.setText(Html.fromHtml("Consult with <b>" + message + "</b> right away."));
        }

        runTimer(binding.timerText);
        binding.profileButton.setOnClickListener(new AstroProfileClickListener(this, 0));
        binding.closeButton.setOnClickListener(new AstroProfileClickListener(this, 1));
    }



    /**
     * Cancels the timer first so no later tick re-enters this method, then notifies the listener
     * and dismisses.
     */
    public static void onProfileClick(FreeFiveAstroProfileAfterRecharge dialog, View view) {
        dialog.cancelTimer();
        dialog.listener.goToAstrologerProfile();
        dialog.dismiss();
    }
    public static void onDismissClick(FreeFiveAstroProfileAfterRecharge dialog, View view) {
        dialog.cancelTimer();
        dialog.dismiss();
    }

    /**
     * Shows the current value zero-padded to two digits, so 7 becomes "07". At zero it takes the
     * profile path, and cancelTimer there nulls the handler, so the re-post check below ends the
     * loop.
     */
    public static void onTimerTick(FreeFiveAstroProfileAfterRecharge dialog, final TextView timerTxt) {
        timerTxt.setText(String.format(Locale.ENGLISH, "%02d", dialog.seconds));
        if (dialog.seconds == 0) {
            onProfileClick(dialog, timerTxt);
        }
        // Runs even after the zero case; cancelTimer has already set seconds to 15, so it ends at
        // 14, which is never shown.
        --dialog.seconds;
        // Both fields are null after cancelTimer, which is how a click or the zero tick stops
        // further posting.
        if (dialog.handler != null && dialog.runnable != null) {
            dialog.handler.postDelayed(dialog.runnable, 1000L);
        }
    }

    private void runTimer(TextView timerTxt) {
        // The no-argument Handler binds to the Looper of the thread calling init, so every tick
        // runs on that same thread.
        handler = new Handler();
        runnable = new DialogActionRunnable(1, this, timerTxt);
        // post runs the first tick without delay, so 10 appears at once rather than after a
        // second.
        handler.post(runnable);
    }

    /**
     * Once the fields are cleared, repeated calls do nothing. It sets seconds to 15 and drops the
     * handler and runnable, so onTimerTick stops re-posting.
     */
    public void cancelTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            seconds = 15;
            handler = null;
            runnable = null;
        }
    }

    /**
     * Dialog cancels on back only when it is cancelable, so after setCancelable(false) in onCreate
     * a back press does nothing here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
