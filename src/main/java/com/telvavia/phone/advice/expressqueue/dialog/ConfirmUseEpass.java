/*
 * Shows a no-title confirmation dialog with a transparent background and logs a Firebase Analytics
 * event on open and on each button. onCreate inflates the layout before init looks up the yes and
 * cancel views. The yes button hands the message and queue response given to the constructor to
 * the ConfirmUseEpassClick listener; the cancel button only dismisses the dialog.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

public class ConfirmUseEpass extends AlertDialog {
    private final Context mContext;
    GetUserQueListResponse mGetUserQueListResponse;
    private FirebaseAnalytics mFirebaseAnalytics;
    private final ConfirmUseEpassClick mConfirmUseEpassClick;
    private String message;

    public ConfirmUseEpass(Context context, ConfirmUseEpassClick mConfirmUseEpassClick, String message, GetUserQueListResponse mGetUserQueListResponse) {
        super(context);
        this.mContext = context;
        this.mConfirmUseEpassClick = mConfirmUseEpassClick;
        this.message = message;
        this.mGetUserQueListResponse = mGetUserQueListResponse;
        // Fetched once here so that onCreate and both click handlers reuse the same analytics
        // instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

    }

    private void init() {
        TextView yesupgrade = findViewById(R.id.yesupgrade);
        RelativeLayout confirm_cancel_useepass = findViewById(R.id.canceluseepass);
        // The yes handler leaves the dialog open; only the cancel handler calls dismiss. The
        // listener runs before the event is logged, so a logging failure cannot stop it from
        // running.
        yesupgrade.setOnClickListener(v -> {
            mConfirmUseEpassClick.getConfirmUseEpassClick(message, mGetUserQueListResponse);
            // Analytics failures are recorded to Crashlytics and swallowed, so they never
            // interrupt the click.
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("QuetoEXpressQue_UseEpass_Upgrade", bundle);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        confirm_cancel_useepass.setOnClickListener(v -> {
            dismiss();
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("QuetoEXpressQue_UseEpass_Cancel", bundle);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.confirmuseepass);
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("QuetoEXpressQue_UseEpass_Dialog", bundle);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Runs after setContentView because findViewById finds nothing until the layout is
        // inflated.
        init();
    }
}
