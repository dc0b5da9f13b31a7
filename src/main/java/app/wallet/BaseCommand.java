package app.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2apicall.OrderSummaryV2ApiCall;

/**
 * Follow-up steps after a payment result for the recharge fragment host (the fragment's
 * counterpart of WalletSummaryRunnable). Kind 0 re-posts kind 2 on the UI thread, kind 1 fetches
 * the order summary, and kind 2 resets the summary UI. Nothing runs once the fragment has lost its
 * activity.
 */
public final class BaseCommand implements Runnable {
    public final WalletPaymentCallback callback;
    public final int kind;

    public BaseCommand(WalletPaymentCallback callback, int kind) {
        this.callback = callback;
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
                activity.runOnUiThread(new BaseCommand(this.callback, 2));
                return;
            case 1:
                // The fragment is the summary's listener: onOrderSummaryV2Success opens the detail screen.
                new OrderSummaryV2ApiCall(activity, fragment).GetUserOrderSummaryV2(fragment.orderId);
                fragment.firebaseAnalytics.logEvent(new Bundle(), "W_S_RechargeSuccess_Juspay");
                return;
            default:
                // "-" is the placeholder WalletPaymentCallback treats as "no discount".
                fragment.binding.ratingText.setText("-");
                fragment.binding.actionRow.setVisibility(View.GONE);
                fragment.binding.panelLayout.setVisibility(View.GONE);
                fragment.beforeApplied();
        }
    }
}
