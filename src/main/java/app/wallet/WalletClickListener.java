/*
 * Handles taps on the wallet screen, with the action code picking the handler. Action 0 starts
 * checkout and blocks the submit button for 1.5 seconds. Action 1 drops any applied coupon and
 * recomputes the total from the selected pack. Action 2 sends the typed coupon code with the
 * selected pack id to the virtual order API. Any other action forces the soft keyboard open on the
 * input field. All branches work on the activity's fields directly, so selectedPackIndex and
 * rechargePacks must be set before a pack or coupon tap arrives.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final NewWalletActivity activity;

    public WalletClickListener(NewWalletActivity newWalletActivity, int action) {
        this.action = action;
        this.activity = newWalletActivity;
    }

    @Override
    public final void onClick(View view) {
        NewWalletActivity newWalletActivity = this.activity;
        switch (this.action) {
            case 0:
                // Disabled before checkout starts so repeated taps cannot start it twice.
                // WalletRunnable action 2, posted below, turns clicking back on.
                newWalletActivity.binding.submitButton.setClickable(false);
                newWalletActivity.hideKeyboard();
                newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "W_S_ProcceedToPayClick");
                newWalletActivity.proceedToCheckout();
                // new Handler() binds to the looper of the calling thread, which inside onClick is
                // the main thread.
                new Handler().postDelayed(new WalletRunnable(newWalletActivity, 2), 1500);
                return;
            case 1:
                int rechargeCount = newWalletActivity.totalRechargeCount;
                newWalletActivity.getClass();
                AdviceUtils.isCouponApplied = false;
                newWalletActivity.resetOfferUi();
                // The pack index is used unchecked here, so it must lie within rechargePacks. The
                // total becomes that pack's recharge amount.
                newWalletActivity.totalRechargeValue = newWalletActivity.rechargePacks.get(newWalletActivity.selectedPackIndex.intValue()).getRechargeAmount().getValue();
                newWalletActivity.updateConsultMessage();
                return;
            case 2:
                newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "ApplyCouponCodeClick");
                newWalletActivity.hideKeyboard();
                // Empty input ends the tap with no message.
                if (!TextUtils.isEmpty(newWalletActivity.binding.inputField.getText())) {
                    if (AdviceUtils.isConnected) {
                        // Created once and kept on the activity, which serves as both the context
                        // and the listener for the call.
                        if (newWalletActivity.virtualOrderApiCall == null) {
                            newWalletActivity.virtualOrderApiCall = new VirtualOrderApiCall(newWalletActivity, newWalletActivity);
                        }
                        // A negative or too large index ends the tap quietly without calling the
                        // API.
                        if (newWalletActivity.selectedPackIndex.intValue() >= 0) {
                            int intValue = newWalletActivity.selectedPackIndex.intValue();
                            ArrayList arrayList = newWalletActivity.rechargePacks;
                            if (intValue < arrayList.size()) {
                                newWalletActivity.virtualOrderApiCall.getVirtualOrder(new VirtualBeanRequest(((RechargePack) arrayList.get(newWalletActivity.selectedPackIndex.intValue())).getUserRechargePackId(), newWalletActivity.binding.inputField.getText().toString(), 0));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Shown only when offline. The text comes from a string resource.
                    Toast.makeText(newWalletActivity, newWalletActivity.getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                int totalCount = newWalletActivity.totalRechargeCount;
                // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens when the field takes
                // focus.
                newWalletActivity.getWindow().setSoftInputMode(5);
                // Clearing focus first makes requestFocus a real focus change. That way focus
                // listeners such as WalletFocusListener action 0 fire again even if the field
                // already had focus.
                newWalletActivity.binding.inputField.clearFocus();
                newWalletActivity.binding.inputField.requestFocus();
                return;
        }
    }
}
