/*
 * Handles clicks on the wallet recharge screen, with kind choosing the action. Kind 0 proceeds to
 * payment, and kind 1 clears the shared promoCodeApplied flag and calls beforeApplied(). Kind 2
 * applies the typed promo code through a virtual-order request for the selected pack, and any
 * other kind posts DeferredWalletTask kind 0 to scroll to the content bottom.
 */
package app.wallet;

import app.callbacks.CommonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.HashMap;

public final class WalletClickListener2 implements View.OnClickListener {
    public final int kind;
    public final WalletRechargeFragment fragment;

    public WalletClickListener2(final WalletRechargeFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WalletRechargeFragment fragment1 = fragment;
                // The keyboard is hidden first, then the host activity (when it is
                // MyWalletRechargeDeals) and Firebase record the tap, and checkUserCompletness()
                // runs last.
                fragment1.hideSoftWindowKeyboard();
                if (fragment1.getActivity() instanceof MyWalletRechargeDeals) {
                    ((MyWalletRechargeDeals) fragment1.getActivity()).buttonClickedEvent("ProceedToPay", null, null);
                }
                Bundle bundal = new Bundle();
                fragment1.firebaseAnalytics.logEvent(bundal, "W_S_ProcceedToPayClick");
                fragment1.checkUserCompletness();
                return;
            case 1:
                WalletRechargeFragment fragment2 = fragment;
                AdviceUtils.promoCodeApplied = false;
                fragment2.beforeApplied();
                return;
            case 2:
                WalletRechargeFragment fragment3 = fragment;
                if (fragment3.getActivity() != null) {
                    if (fragment3.getActivity() instanceof MyWalletRechargeDeals) {
                        // The host activity event needs text in the field; the Firebase log and
                        // keyboard hide below run on every tap that has an attached activity.
                        if (fragment3.binding.inputField.getText() != null && !CommonUtils.isEditTextEmpty(fragment3.binding.inputField)) {
                            MyWalletRechargeDeals activity = (MyWalletRechargeDeals) fragment3.getActivity();
                            HashMap<String, Object> eventParams = new HashMap<>();
                            eventParams.put("PromoCode", fragment3.binding.inputField.getText().toString());
                            activity.customEvent("PromoCode", eventParams);
                        }
                    }
                    Bundle bundle = new Bundle();
                    fragment3.firebaseAnalytics.logEvent(bundle, "WalletRecharge_ApplyCouponCode");
                    fragment3.hideSoftWindowKeyboard();
                    // An empty field ends the tap with nothing shown; with text, the request needs
                    // the internet flag, and without it a toast appears instead.
                    if (!TextUtils.isEmpty(fragment3.binding.inputField.getText())) {
                        if (AdviceUtils.isInternetAvailable) {
                            // VirtualOrderApiCall is created on the first apply and reused for
                            // later ones.
                            if (fragment3.virtualOrderApiCall == null) {
                                fragment3.virtualOrderApiCall = new VirtualOrderApiCall(fragment3.getActivity(), fragment3);
                            }
                            // The index guard makes the tap do nothing when no valid pack is
                            // selected, e.g. index -1, or index 3 with three packs.
                            if (fragment3.selectedPackIndex >= 0 && fragment3.selectedPackIndex < fragment3.rechargePacks.size()) {
                                fragment3.virtualOrderApiCall.getVirtualOrder
                                        (new VirtualBeanRequest((fragment3.rechargePacks.get
                                                (fragment3.selectedPackIndex)).getUserRechargePackId(), fragment3.binding.inputField.getText().toString(),
                                                0));
                            }
                        } else {
                            Toast.makeText(fragment3.getActivity(), fragment3.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            default:
                // Posting defers the scroll until the container's already-queued work, layout
                // included, has run, so contentLayout's bottom is current when DeferredWalletTask
                // reads it.
                fragment.binding.scrollContainer.post(new DeferredWalletTask(fragment, 0));
        }
    }
}
