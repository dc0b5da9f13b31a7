/*
 * Tells a queued user that the astrologer has gone offline. It offers a close icon, a
 * stay-in-queue button and a leave-queue button. The subtitle is picked from the queue number
 * string: zero means the user is next, and any other number means a general in-queue message.
 * Every exit path records in Preferences that the offline message was dismissed. Only leaving
 * calls dequeueAstrologer on the callback, and it does so before that record is written and before
 * the dialog closes.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.DequeueActionInterface;
import com.telvavia.phone.advice.services.Preferences;

public class AstrologerOfflineDialog extends AlertDialog {

    /**
     * The queue number stays a string. When it is non-null and not empty, it must parse as an int,
     * because init calls parseInt on it without a guard.
     */
    private String mAstrologerName, mQueueNumber;
    private Context mContext;
    /**
     * Used only by the leave button, with no null check. It must therefore be non-null whenever
     * the layout contains that button.
     */
    private DequeueActionInterface mQueueFooterCancelInterface;

    public AstrologerOfflineDialog(Context context, String mAstrologerName, String mQueueNumber,
                                   DequeueActionInterface mQueueFooterCancelInterface) {
        super(context);
        mContext = context;
        this.mQueueNumber = mQueueNumber;
        this.mAstrologerName = mAstrologerName;
        this.mQueueFooterCancelInterface = mQueueFooterCancelInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features have to be
        // set before any content is installed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // An outside tap cannot dismiss the dialog. The dismissed flag is written through the
        // buttons below and when the dialog is cancelled.
        this.setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.offline_dialog_layout);

        init();
    }

    /**
     * The back key and other cancel paths end here, so they set the same dismissed flag as the
     * buttons.
     */
    @Override
    public void cancel() {
        Preferences.setIsOfflineMessageCancel(mContext, true);
        super.cancel();
    }

    private void init() {
        Typeface mTypeFaceRegular = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");

        TextView tvOfflineTitleText = findViewById(R.id.offline_title_text);
        // Each view is null-checked, so a layout missing one of these ids just skips that part of
        // the setup.
        if (tvOfflineTitleText != null)
            tvOfflineTitleText.setTypeface(mTypeFaceRegular);

        TextView tvOfflineSubtitle = findViewById(R.id.offline_subtitle_text);
        if (tvOfflineSubtitle != null) {
            tvOfflineSubtitle.setTypeface(mTypeFaceRegular);
            // Example: "3" gives the in-queue text with the astrologer's name, and "0" gives the
            // next-in-queue text. Null or "" leaves the layout's own subtitle unchanged.
            if (mQueueNumber != null && !mQueueNumber.equalsIgnoreCase("")) {
                final String offlineSubText;
                if (Integer.parseInt(mQueueNumber) != 0) {
                    offlineSubText = "You are in the queue. Queue will resume in the same order as soon as the " + mAstrologerName + " is back online.";
                } else {
                    offlineSubText = "You are next in queue and will receive a call as soon as the astrologer comes online.";
                }
                tvOfflineSubtitle.setText(offlineSubText);
            }
        }
        ImageView ivCancel = findViewById(R.id.cancel_dialog_image);
        if (ivCancel != null) {
            // The close icon and the stay button act the same way: they set the flag and close,
            // with no callback.
            ivCancel.setOnClickListener(view -> {
                Preferences.setIsOfflineMessageCancel(mContext, true);
                dismiss();
            });
        }
        Button btnStayInQueue = findViewById(R.id.stay_in_queue_button);
        if (btnStayInQueue != null) {
            btnStayInQueue.setOnClickListener(view -> {
                Preferences.setIsOfflineMessageCancel(mContext, true);
                dismiss();
            });
        }
        Button btnLeaveQueue = findViewById(R.id.leave_queue_button);
        if (btnLeaveQueue != null) {
            // Dequeues while the dialog is still showing, then sets the flag, then closes.
            btnLeaveQueue.setOnClickListener(view -> {
                mQueueFooterCancelInterface.dequeueAstrologer();
                Preferences.setIsOfflineMessageCancel(mContext, true);
                dismiss();
            });
        }
    }
}
