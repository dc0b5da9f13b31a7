/*
 * Shows a progress screen while asking the server to move a call session into the express queue
 * using e-passes. On create, if AdviceUtils.canProcessRequest is set, it opens a non-cancelable
 * spinner, fires MqUpgradeEPassApiCall with the session id, message and pass quantity, and starts
 * a background thread that animates a percentage bar; otherwise it only shows a toast. The API
 * call reports back through this class's MqUpgradeEPassInterface methods, which close the spinner
 * and open an error or success dialog. On success the bar is pinned at 100 and the
 * UseEpassClickDetails listener receives the original message. The progress thread and the main
 * thread share status and progressStopped.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import databinding.DialogUseEpassBinding;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import crashreport.CrashReporter;

public class UseEPassDialog extends AlertDialog implements MqUpgradeEPassInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface {
    private final Context mContext;
    private DialogUseEpassBinding binding;
    /**
     * Last percentage drawn on the main thread; runProgressLoop starts counting from it, and
     * updateProgressView puts it back to 0 once it reaches 100.
     */
    int status = 0;
    /**
     * Holds only the most recently posted progress update, so removing it on success cancels at
     * most that one post; earlier queued posts are stopped by their own progressStopped check.
     */
    Runnable runnable;
    /**
     * Set on the main thread when the upgrade succeeds and read by the progress thread; volatile
     * makes that write visible, so the loop ends on its next check.
     */
    private volatile boolean progressStopped;
    /**
     * A no-arg Handler binds to the Looper of the thread that builds the dialog, so progress posts
     * reach the views only if the dialog is constructed on the main thread.
     */
    Handler handler = new Handler();
    private final FirebaseAnalytics mFirebaseAnalytics;
    private ProgressDialog dialog;
    UseEpassClickDetails mUseEpassClickDetails;
    private MqUpgradeEPassApiCall mqUpgradeEPassApiCall;
    private final String message;
    private MultiQueueErrorDialog multiQueueErrorDialog;
    private MultiQueueSuccessDialog multiQueueSuccessDialog;
    private Integer mCallSessionId;
    private Integer mEPassQuantity;

    /**
     * callSessionId and ePassQuantity must be non-null, because they are unboxed into int
     * parameters when the upgrade call is made.
     */
    public UseEPassDialog(Context context, UseEpassClickDetails msg, String message, Integer callSessionId, Integer ePassQuantity) {
        super(context);
        mContext = context;
        mUseEpassClickDetails = msg;
        this.message = message;
        this.mCallSessionId = callSessionId;
        this.mEPassQuantity = ePassQuantity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, since a window feature requested after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null)
            getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        binding = DialogUseEpassBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // An analytics failure is recorded and swallowed so that the dialog still finishes
        // building.
        try {
            mFirebaseAnalytics.a(new Bundle(), "QuetoExpressQue_Upgrade_Dialog");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        init();
    }

    private void init() {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.tvTitle.setOnClickListener(this::handleCloseClick);

        binding.tvTitle.setTypeface(typeface);
        // Default title, kept only when the request is refused; the branch below replaces it.
        binding.tvTitle.setText("Reducing your wait time");

        // The spinner is created before the request is sent so that the response callback finds it
        // to dismiss, and the progress thread starts only after the request is under way.
        if (AdviceUtils.canProcessRequest) {
            binding.tvTitle.setText("Upgrading you to express queue");
            ShowDialog();
            getMultiQueueUpgrade(mCallSessionId, message, mEPassQuantity);
            progress();
        } else {
            // When the request is refused, no spinner, request or progress thread is started, and
            // the dialog stays open showing the default title.
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.we_can_t_process_your_request_now_please_try_again_later), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCloseClick(View view) {
        dismiss();
    }

    /**
     * Static entry point that closes the given dialog; the view is passed through and not used.
     */
    public static void onUseEPassClick(UseEPassDialog dialog, View view) {
        dialog.handleCloseClick(view);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }

        // The custom layout is set after show(), once ProgressDialog has built its own content, so
        // it replaces that default view instead of being replaced by it.
        dialog.setContentView(R.layout.dialog_progress);
        // The back key cannot close the spinner; only dismissDialog does, from the response or
        // error callback.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // The dialog stays null when the request was refused, and the isShowing check avoids
        // dismissing it twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void getMultiQueueUpgrade(int callSessionId, String message, int ePassQuantity) {
        // A new call object is built for each request, with this dialog as the receiver of its
        // callbacks.
        mqUpgradeEPassApiCall = new MqUpgradeEPassApiCall(mContext, this);
        mqUpgradeEPassApiCall.mqUpgradeEPass(callSessionId, message, ePassQuantity);
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Upgrade_EPass_Api_Call");
    }

    /**
     * Runs on the main thread and shows the current status.
     */
    private void updateProgressView() {
        binding.progressBar.setValue(status);
        binding.tvProgress.setText(status + "%"); // Update the TextView with the current progress
        // Resetting after 100 lets a later run of the loop count from 0 again, while the view
        // still shows 100% until the next update. For example, the success path sets status to
        // 100, draws 100%, and then status is back at 0.
        if (status == 100) {
            status = 0; // Reset progress to 0 after reaching 100
        }
    }

    /**
     * Adds 2 every 50 ms until 100: 50 steps, about 2.5 seconds. It stops at 100, or as soon as a
     * successful upgrade sets progressStopped, and does not loop on its own.
     */
    private void runProgressLoop() {
        int value = status;
        // Counts in a local copy: starting from 0 it posts 2, 4, ..., 100, which is 50 updates
        // over roughly 2.5 seconds.
        while (value < 100 && !progressStopped) {
            value += 2;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop keeps going.
                e.printStackTrace();
            }
            // Update the UI on the main thread
            final int next = value;
            runnable = () -> {
                // Re-checked on the main thread because posts already queued may run after a
                // successful response has pinned the bar at 100.
                if (!progressStopped) {
                    status = next;
                    updateProgressView();
                }
            };
            handler.post(runnable);
        }
    }

    public void progress() {
        // Each call starts its own thread, so the loop's sleeps never block the main thread.
        new Thread(() -> runProgressLoop()).start();
    }

    @Override
    public void getMqUpgradeEPassError(String msg) {

        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Upgrade_EPass_Api_Error");

        // The spinner is closed first, then the error dialog opens; the null title makes it show
        // "Error".
        dismissDialog();
        showMultiQueueErrorDialog(null, msg);

    }

    @Override
    public void getMqUpgradeEPassResponse(UpgradeEPassResponse upgradeEPassResponse) {
        dismissDialog();
        // A null response or null data only closes the spinner; no dialog or listener call
        // follows.
        if (upgradeEPassResponse != null && upgradeEPassResponse.getData() != null) {
            // An error block takes precedence over a success block when both are present.
            if (upgradeEPassResponse.getData().getError() != null) {
                showMultiQueueErrorDialog(upgradeEPassResponse.getData().getError().getErrorUserTitle(), upgradeEPassResponse.getData().getError().getErrorUserMessage());
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Upgrade_EPass_Error_Api");
            } else if (upgradeEPassResponse.getData().getSuccess() != null) {
                showMultiQueueSuccessDialog(upgradeEPassResponse.getData().getSuccess().isIsShowInfo(), upgradeEPassResponse.getData().getSuccess().getInfoMessage(), upgradeEPassResponse.getData().getSuccess().getMessage(), upgradeEPassResponse.getData().getSuccess().getTitle());

                // Progress is stopped before forcing 100 so that no queued step can overwrite the
                // final value.
                handler.removeCallbacks(runnable);
                progressStopped = true;
                status = 100;
                updateProgressView();
                // The listener is notified with the message passed at construction, not with the
                // server's success text.
                mUseEpassClickDetails.getclickdetailsexpass(message);

                try {
                    mFirebaseAnalytics.a(new Bundle(), "MQ_Upgrade_EPass_Api_Success");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }
    }

    private void showMultiQueueErrorDialog(String errorUserTitle, String errorUserMessage) {
        // Dismiss existing dialog if it exists
        if (multiQueueErrorDialog != null && multiQueueErrorDialog.isShowing()) {
            multiQueueErrorDialog.dismiss();
        }

        // Missing or empty text falls back to defaults: a null title with the message "Busy" shows
        // "Error" and "Busy".
        String displayTitle = (errorUserTitle == null || errorUserTitle.isEmpty())
                ? "Error"
                : errorUserTitle;

        String displayMessage = (errorUserMessage == null || errorUserMessage.isEmpty())
                ? "Something went wrong!"
                : errorUserMessage;

        multiQueueErrorDialog = new MultiQueueErrorDialog(mContext, displayTitle, displayMessage, this);

        multiQueueErrorDialog.show();
    }

    private void showMultiQueueSuccessDialog(boolean isShowInfo, String infoMessage, String message, String title) {
        // Any earlier success dialog is closed and dropped so that only one is on screen.
        if (multiQueueSuccessDialog != null) {
            if (multiQueueSuccessDialog.isShowing()) {
                multiQueueSuccessDialog.dismiss();
            }

            multiQueueSuccessDialog = null;
        }

        multiQueueSuccessDialog = new MultiQueueSuccessDialog(mContext, isShowInfo, infoMessage, message, title, this, false);
        multiQueueSuccessDialog.show();
    }

    @Override
    public void onErrorDismiss() {
        try {
            if (multiQueueErrorDialog != null && multiQueueErrorDialog.isShowing()) {
                multiQueueErrorDialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onSuccessDismiss(boolean isMultiQUpgrade) {
        try {
            if (multiQueueSuccessDialog != null && multiQueueSuccessDialog.isShowing()) {
                multiQueueSuccessDialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

}
