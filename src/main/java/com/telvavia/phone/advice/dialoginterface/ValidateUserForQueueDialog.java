/*
 * Shows a plain, untitled dialog with its own layout and animation style, and records an analytics
 * event each time it is created. The event name comes from a string resource and is sent with an
 * empty bundle. Any exception from the analytics call is reported to Crashlytics and then
 * swallowed, so the dialog still finishes building.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;

public class ValidateUserForQueueDialog extends Dialog{
    private Context mContext;


    public ValidateUserForQueueDialog(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        this.setContentView(R.layout.validate_user_for_queue_dialog);
        try {
            FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(mContext);
            Bundle bundle=new Bundle();
            firebaseAnalytics.logEvent(mContext.getResources().getString(R.string.AstroBusyDialog),bundle);
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        init();
    }


    private void init(){
        Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }
}
