/*
 * Displays a full-screen redial-available dialog with a caller-supplied message and a line giving
 * the reconnect window from the redial response. onCreate makes the window transparent and full
 * size, inflates the layout, logs an analytics event for the dialog appearing and then runs init.
 * init wires the OK button, sets the fonts and fills both texts. Pressing OK logs a second event
 * and hands control to the listener, and nothing in this class dismisses the dialog at that point.
 */
package com.telvavia.phone.advice.reDial;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import databinding.RedialQueueDialogBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;


import common.AppState;

public class RedialingQueueInfoDialog extends AlertDialog {
    private Context mContext;
    private String mMessage;
    private RedialingInfoListener listener;
    private RedialQueueDialogBinding binding;
    private RedialCallResponse redialCallResponse;
    /**
     * Obtained in the constructor; both onCreate and the OK click log through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public RedialingQueueInfoDialog(Context context, String message, RedialCallResponse redialCallResponse, RedialingInfoListener listener) {
        super(context);
        this.mContext = context;
        this.mMessage = message;
        this.redialCallResponse = redialCallResponse;
        this.listener = listener;
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads binding, so it has to follow the inflate in onCreate.
     */
    private void init() {




        Typeface typefaceRegualr = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");

        binding.okButton.setOnClickListener(v -> {

            mFirebaseAnalytics.logEvent("redial_available_dialog_ok", new Bundle());
            // Closing the dialog is left to the listener; this handler does not dismiss it.
            listener.redialingInfo();

        });

        binding.messageText.setText(mMessage);
        binding.messageText.setTypeface(typefaceRegualr);
        String mMessage1;
        int mTime;
        // Same fallback as the other redial dialog: without a non-empty wait time the text reads
        // within 60s.
        if (redialCallResponse != null && redialCallResponse.getRedialWaitTime() != null && !redialCallResponse.getRedialWaitTime().isEmpty())
            mTime = AppState.parseSeconds(redialCallResponse.getRedialWaitTime());
        else
            mTime = 60;
        mMessage1 = "If your network drops, \nyou can reconnect using this \nfeature within " + mTime + "s of disconnection.";;
        binding.descriptionText.setTypeface(typefaceRegualr);
        binding.descriptionText.setText(mMessage1);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Clearing these flags lets the window take focus and work with the soft keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setGravity(Gravity.CENTER);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            // Applies the MATCH_PARENT size; the animation style set just above went into this
            // same attributes object.
            getWindow().setAttributes(params);
        }

        binding = RedialQueueDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        // Logged each time onCreate runs, which happens when this dialog instance is first shown.
        mFirebaseAnalytics.logEvent("redial_available_dialog", new Bundle());

        init();

    }
}
