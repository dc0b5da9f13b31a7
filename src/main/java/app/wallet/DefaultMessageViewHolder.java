package app.wallet;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the order detail intent built by WalletPaymentCallback for the recharge fragment host (the
 * fragment's counterpart of WalletIntentRunnable). Kind 0 re-posts kind 1 on the UI thread; kind 1
 * starts the intent. Nothing runs once the fragment has lost its activity.
 */
public final class DefaultMessageViewHolder implements Runnable {
    public final WalletPaymentCallback callback;
    public final Intent intent;
    public final int kind;

    public DefaultMessageViewHolder(WalletPaymentCallback callback, Intent intent, int kind) {
        this.callback = callback;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WalletRechargeFragment fragment = (WalletRechargeFragment) this.callback.host;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                activity.runOnUiThread(new DefaultMessageViewHolder(this.callback, this.intent, 1));
                return;
            default:
                fragment.startActivity(this.intent);
                // Cleared once the detail screen is started, as the order summary path does.
                fragment.pendingOrderId = null;
        }
    }
}
