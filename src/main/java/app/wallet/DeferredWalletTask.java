/*
 * Runs one deferred UI step on the wallet recharge screen, chosen by kind. The steps are scrolling
 * to the bottom of the content, showing the failed promo-code state and logging it, logging
 * recharge-success analytics, or hiding a panel. WalletClickListener2 posts kind 0 onto the scroll
 * container, so the scroll runs after the work already queued there, and contentLayout.getBottom()
 * reads the laid-out position.
 */
package app.wallet;

import app.binding.ItemDetailBinding;
import reporting.CrashReporter;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;

import java.util.HashMap;

/**
 * Runnable posted by the wallet recharge screen; {@code kind} selects the UI update to run.
 */
public final class DeferredWalletTask implements Runnable {
    public final int kind;
    public final WalletRechargeFragment fragment;

    public DeferredWalletTask(final WalletRechargeFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ItemDetailBinding binding1 = fragment.binding;
                // The target offset is the bottom edge of contentLayout, e.g. a bottom of 1800 px
                // scrolls the container toward y 1800.
                binding1.scrollContainer.smoothScrollTo(0, binding1.contentLayout.getBottom());
                return;
            case 1:
                final WalletRechargeFragment fragment1 = fragment;
                // The failure state sets red text, the error underline and message, and the failed
                // background, then hides the checkbox and summary and shows the icon; the entered
                // code stays in inputField so it can be logged below.
                fragment1.binding.inputField.setTextColor(ContextCompat.getColor(fragment1.getActivity(), R.color.red_error));
                fragment1.binding.durationText.setVisibility(View.VISIBLE);
                fragment1.binding.durationText.setBackgroundResource(R.drawable.edittext_black_underline_error);
                fragment1.binding.durationText.setText("This promo code is not applicable");
                fragment1.binding.actionLayout.setBackgroundResource(R.drawable.promocode_failed_background);
                fragment1.binding.checkBox.setVisibility(View.GONE);
                fragment1.binding.iconImage.setVisibility(View.VISIBLE);
                fragment1.binding.summaryText.setVisibility(View.GONE);
                fragment1.firebaseAnalytics.logEvent(new Bundle(), "Coupon_Code_Apply_Fail");
                final HashMap<String, Object> eventParams = new HashMap<>();
                // The coupon name is read when the task runs, so it is whatever text the field
                // holds at that moment.
                eventParams.put("Coupon Name", fragment1.binding.inputField.getText().toString());
                eventParams.put("Status", "Fail");
                fragment1.eventLogger.pushEvent("Coupon Code Apply Click", eventParams);
                return;
            case 2:
                WalletRechargeFragment fragment2 = fragment;
                // An exception from either analytics call goes to CrashReporter and does not
                // escape run().
                try {
                    Bundle bundal = new Bundle();
                    fragment2.firebaseAnalytics.logEvent(bundal, "W_S_RechargeSuccess");
                    Bundle bundle11 = new Bundle();
                    fragment2.firebaseAnalytics.logEvent(bundle11, "W_S_To_Order_Detail_Screen");
                } catch (Exception e) {
                    CrashReporter.getInstance().logException(e);
                }
                return;
            default:
                // Any kind other than 0 to 2 hides panelLayout.
                fragment.binding.panelLayout.setVisibility(View.GONE);
        }
    }
}
