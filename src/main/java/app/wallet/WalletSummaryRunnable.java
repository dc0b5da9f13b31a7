/*
 * Follow-up steps after a payment process result, posted with a delay by WalletPaymentCallback.
 * The callback's host is always cast to NewWalletActivity, so only action 0 callbacks fit. Action
 * 0 reposts action 2 onto the UI thread. Action 1 requests the order summary for orderId and logs
 * success. Action 2 resets the summary views.
 */
package app.wallet;

import android.view.View;

import com.instabug.bug.SharedHelpers;

import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2apicall.OrderSummaryV2ApiCall;

public final class WalletSummaryRunnable implements Runnable {
    public final int action;
    public final WalletPaymentCallback callback;

    public WalletSummaryRunnable(WalletPaymentCallback paymentCallback, int action) {
        this.action = action;
        this.callback = paymentCallback;
    }

    @Override
    public final void run() {
        NewWalletActivity newWalletActivity = (NewWalletActivity) this.callback.host;
        switch (this.action) {
            case 0:
                newWalletActivity.runOnUiThread(new WalletSummaryRunnable(this.callback, 2));
                return;
            case 1:
                // Runs on the thread that posted it, not through runOnUiThread.
                new OrderSummaryV2ApiCall(newWalletActivity, newWalletActivity).GetUserOrderSummaryV2(newWalletActivity.orderId);
                SharedHelpers.logEvent(newWalletActivity.firebaseAnalytics, "W_S_RechargeSuccess_Juspay");
                return;
            default:
                // Restores the dash that WalletPaymentCallback reads as no discount.
                newWalletActivity.binding.ratingText.setText("-");
                newWalletActivity.binding.actionRow.setVisibility(View.GONE);
                newWalletActivity.binding.panelLayout.setVisibility(View.GONE);
                newWalletActivity.resetOfferUi();
                return;
        }
    }
}
