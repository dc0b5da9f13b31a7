/*
 * Shows the trial-pack layout with no title bar and logs one analytics event each time the dialog
 * is created. The event name comes from the RedeemResponseDialog string resource. Only the context
 * is set by the constructor.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.RedeemSuccessInterface;

public class TrialPackDialog extends Dialog {

    private String mMessage;
    private Context mContext;
    private String mSubtitleText;
    private boolean isAvail;
    private RedeemSuccessInterface mRedeemSuccessInterface;

    public TrialPackDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, which adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.trial_pack_dialog);
        // Any analytics failure is sent to Crashlytics, so the dialog still shows.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(mContext.getResources().getString(R.string.RedeemResponseDialog), bundle);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
