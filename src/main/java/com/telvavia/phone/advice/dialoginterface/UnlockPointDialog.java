/*
 * Shows a title-less, animated dialog that either closes or sends the user to the MyWallet screen.
 * onCreate sets the window up, inflates the layout, binds views with ButterKnife, logs an open
 * event and then wires the close icon and the recharge button. Each analytics call sits in its own
 * try block, so a logging failure goes to Crashlytics and the click still goes on. Both click
 * paths log their own event and end with dismiss().
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.UnlockRechargeClickInterface;
import com.telvavia.phone.advice.javaclass.MyWallet;

public class UnlockPointDialog extends Dialog  {

    /**
     * Filled in by ButterKnife.bind in onCreate, so it is null in the constructor and before the
     * dialog is created.
     */
    @BindView(R.id.unlock_recharge_button) Button unlock_recharge_button;
    @BindView(R.id.tvSubHeadingNeedRecharge)TextView tvSubHeadingNeedRecharge;
    @BindView(R.id.tvRecharMore)TextView tvRecharMore;
    /**
     * Used for analytics and to start MyWallet; with an Activity context, startActivity works
     * without adding FLAG_ACTIVITY_NEW_TASK to the intent.
     */
    private Context mContext;
    private UnlockRechargeClickInterface mUnlockRechargeClickInterface;
    public UnlockPointDialog(Context context) {
            super(context);

        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this call
        // has to stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The animation style is set on the window attributes before the dialog is shown, so it
        // applies to the dialog's enter and exit.
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.unlock_point_dialog);
        // Binding has to follow setContentView, because the lookups search the window's views,
        // which exist only once the layout is inflated.
        ButterKnife.bind(this);

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle b = new Bundle();
            mFirebaseAnalytics.logEvent("Loyalty_Unlock_Dialog_Screen", b);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
        }

        // The close icon is not a bound field, so it is looked up directly; this works only after
        // setContentView has run.
        ImageView imageViewClose = findViewById(R.id.cancel_dialog_image);
        imageViewClose.setOnClickListener(v -> {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                Bundle b = new Bundle();
                mFirebaseAnalytics.logEvent("Loyalty_Unlock_Dialog_Close", b);
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
            }

            dismiss();
        });

        unlock_recharge_button.setOnClickListener(v -> {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                Bundle b = new Bundle();
                mFirebaseAnalytics.logEvent("Loyalty_Unlock_Dialog_Click", b);
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
            }
            // The wallet screen is started first and the dialog is dismissed afterwards, so
            // tapping recharge leaves the wallet screen showing with no dialog over it.
            Intent intent = new Intent(mContext, MyWallet.class);
            mContext.startActivity(intent);
            dismiss();
        });
    }


}
