/*
 * Asks the user whether to stay in a queue or leave it. When created it logs an analytics event
 * whose name comes from a string resource. The close image logs its own event and then dismisses.
 * The stay button just dismisses, and the leave button calls the dequeue callback first and then
 * dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.QueueFooterCancelInterface;

public class QueueFooterCancelDialog extends Dialog {

    private String mWaitTime;
    private Context mContext;
    /**
     * Called only from the leave button. A null value fails with a NullPointerException on that
     * click.
     */
    private QueueFooterCancelInterface mDequeueInterface;

    public QueueFooterCancelDialog(@NonNull Context context, String waitTime, QueueFooterCancelInterface dequeueInterface) {
        super(context);
        this.mWaitTime = waitTime;
        this.mContext = context;
        this.mDequeueInterface = dequeueInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        setContentView(R.layout.queue_footer_cancel_dialog);

        // Any analytics failure is recorded to Crashlytics and swallowed, so the dialog setup
        // still reaches init.
        try {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle1 = new Bundle();
            mFirebaseAnalytics.logEvent(mContext.getResources().getString(R.string.AstroBusyDialog), bundle1);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        init();
    }

    private void init() {
        Typeface regularTypeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        ImageView imgvClose = findViewById(R.id.cancel_dialog_image);


        // Dismiss runs after the try block, so the dialog closes even when event logging throws.
        imgvClose.setOnClickListener(view -> {
            try {
                FirebaseAnalytics mFirebaseAnalytics;
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                Bundle bundle1 = new Bundle();
                mFirebaseAnalytics.logEvent("Loyalty_Unlock_Dialog_Close", bundle1);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            dismiss();
        });

        Button stayButton = findViewById(R.id.stay_in_queue_button);
        Button dequeuButton = findViewById(R.id.dequeue_button);

        stayButton.setOnClickListener(view -> dismiss());

        dequeuButton.setOnClickListener(view -> {
            // The callback runs while the dialog is still showing, and dismiss happens only after
            // it returns normally.
            mDequeueInterface.onQueueFooterCancel();
            dismiss();
        });

    }
}
