/*
 * Short UI tasks on the wallet screen, with the action code choosing one; the wallet's listeners
 * and callbacks post or run them. Action 0 hides the waiting panel. Action 1 scrolls the form, and
 * action 2 makes the submit button clickable again. Action 3 shows the coupon failure state and
 * logs it, action 4 hides the panel and logs an order summary error, and action 5 logs recharge
 * success events. Any other value reposts action 0 onto the UI thread. Actions 0 to 4 touch views
 * directly, so they must run on the UI thread.
 */
package app.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import reporting.CrashReporter;

import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;

import java.util.HashMap;

public final class WalletRunnable implements Runnable {
    public final NewWalletActivity activity;
    public final int action;

    public WalletRunnable(NewWalletActivity newWalletActivity, int action) {
        this.action = action;
        this.activity = newWalletActivity;
    }

    @Override
    public final void run() {
        final NewWalletActivity newWalletActivity = this.activity;
        switch (this.action) {
            case 0:
                newWalletActivity.binding.panelLayout.setVisibility(View.GONE);
                return;
            case 1:
                // Scrolls to toolbarLayout's bottom edge, measured within its parent.
                // WalletFocusListener action 0 posts this when the input field gains focus.
                newWalletActivity.binding.scrollContainer.scrollTo(0, newWalletActivity.binding.toolbarLayout.getBottom());
                return;
            case 2:
                // Ends the 1.5 s block set by WalletClickListener action 0.
                newWalletActivity.binding.submitButton.setClickable(true);
                return;
            case 3:
                newWalletActivity.binding.inputField.setTextColor(ContextCompat.getColor(newWalletActivity, 2131099662));
                newWalletActivity.binding.durationText.setVisibility(View.VISIBLE);
                newWalletActivity.binding.durationText.setBackgroundResource(2131231092);
                newWalletActivity.binding.durationText.setText("This promo code is not applicable");
                newWalletActivity.binding.iconImage.setVisibility(View.VISIBLE);
                newWalletActivity.binding.summaryText.setVisibility(View.GONE);
                newWalletActivity.binding.actionLayout.setBackgroundResource(2131231173);
                newWalletActivity.binding.checkBox.setVisibility(View.GONE);
                newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "Coupon_Code_Apply_Fail");
                // Tracked with the code exactly as typed and a fixed Fail status, alongside the
                // analytics event above.
                HashMap hashMap = new HashMap();
                hashMap.put("Coupon Name", newWalletActivity.binding.inputField.getText().toString());
                hashMap.put("Status", "Fail");
                newWalletActivity.eventLogger.trackEvent("Coupon Code Apply Click", hashMap);
                return;
            case 4:
                newWalletActivity.binding.panelLayout.setVisibility(View.GONE);
                // The panel is already hidden before logging. A logging failure is recorded to
                // CrashReporter instead of escaping the runnable.
                try {
                    newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "W_S_Order_Summary_Api_Error");
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 5:
                int rechargeCount = newWalletActivity.totalRechargeCount;
                newWalletActivity.getClass();
                try {
                    newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "W_S_RechargeSuccess");
                    newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "W_S_To_Order_Detail_Screen");
                    return;
                } catch (Exception e2) {
                    CrashReporter.getInstance().recordException(e2);
                    return;
                }
            default:
                int totalCount = newWalletActivity.totalRechargeCount;
                newWalletActivity.getClass();
                // Lets this runnable be started from any thread. On the UI thread, runOnUiThread
                // runs action 0 at once.
                newWalletActivity.runOnUiThread(new WalletRunnable(newWalletActivity, 0));
                return;
        }
    }
}
