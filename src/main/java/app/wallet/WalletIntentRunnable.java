/*
 * Opens the screen carried by the intent once a payment step has finished, using the wallet
 * activity reached through the callback's host. Action 0 only moves the work onto the UI thread by
 * running an action 1 copy there. Action 1 picks the launch route from the activity's flags, in
 * this order: multi-queue launcher, live stream launcher, forwarded start when a login is pending,
 * or a plain start. Every route ends by clearing pendingOrderId, even when the chosen launcher is
 * null and nothing opens.
 */
package app.wallet;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.astro.login.AstroLoginLauncher;

import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;

public final class WalletIntentRunnable implements Runnable {
    public final int action;
    public final WalletPaymentCallback callback;
    public final Intent intent;

    public WalletIntentRunnable(WalletPaymentCallback paymentCallback, Intent intent, int action) {
        this.action = action;
        this.callback = paymentCallback;
        this.intent = intent;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                WalletPaymentCallback paymentCallback = this.callback;
                paymentCallback.getClass();
                ((NewWalletActivity) paymentCallback.host).runOnUiThread(new WalletIntentRunnable(paymentCallback, this.intent, 1));
                return;
            default:
                NewWalletActivity newWalletActivity = (NewWalletActivity) this.callback.host;
                if (newWalletActivity.isFromMultiQueueRecharge) {
                    ActivityResultLauncher<Intent> activityResultLauncher = newWalletActivity.multiQueueLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(this.intent);
                    }
                } else {
                    if (newWalletActivity.isLiveStream) {
                        this.intent.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, true);
                        this.intent.putExtra("liveStreamId", newWalletActivity.liveStreamId);
                        ActivityResultLauncher<Intent> liveLauncher = newWalletActivity.liveStreamLauncher;
                        if (liveLauncher != null) {
                            liveLauncher.launch(this.intent);
                        }
                    } else if (AstroLoginLauncher.isLoginPending) {
                        // FORWARD_RESULT passes the new screen's result back to whoever started
                        // the wallet. That matters because the wallet finishes right after.
                        this.intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        newWalletActivity.startActivity(this.intent);
                        newWalletActivity.finish();
                    } else {
                        newWalletActivity.startActivity(this.intent);
                    }
                }
                newWalletActivity.pendingOrderId = null;
                return;
        }
    }
}
