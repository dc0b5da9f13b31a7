/*
 * Handles taps on the wallet screen, with the action picked by the mode passed at construction:
 * open the passbook, clear an applied offer, proceed to recharge, focus the coupon field, or apply
 * a coupon. Applying a coupon sends a virtual order request for the selected recharge pack with
 * the entered code. It uses one api call object, created on first use and kept on the screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class WalletClickListener implements View.OnClickListener {
    public final int mode;
    public final MyWallet wallet;

    public WalletClickListener(MyWallet myWallet, int i) {
        this.mode = i;
        this.wallet = myWallet;
    }

    @Override
    public final void onClick(View view) {
        MyWallet myWallet = this.wallet;
        switch (this.mode) {
            case 0:
                int i = MyWallet.DEFAULT_ZERO;
                myWallet.getClass();
                myWallet.startActivity(new Intent(myWallet, UserPassbookActivity.class));
                return;
            case 1:
                int i2 = MyWallet.DEFAULT_ZERO;
                myWallet.getClass();
                // Clearing the offer resets the shared offer flag and the offer views. It then
                // restores the total to the selected pack's plain amount and refreshes the consult
                // text from it.
                AdviceUtils.isOfferApplied = false;
                myWallet.resetOfferViews();
                myWallet.rechargeTotal = myWallet.rechargePacks.get(myWallet.selectedPackIndex).getRechargeAmount().getValue();
                myWallet.updateConsultText();
                return;
            case 2:
                int i3 = MyWallet.DEFAULT_ZERO;
                myWallet.proceedToRecharge();
                return;
            case 3:
                int i4 = MyWallet.DEFAULT_ZERO;
                // The window's soft input mode is changed first, then the coupon input field takes
                // focus.
                myWallet.getWindow().setSoftInputMode(5);
                myWallet.binding.inputField.requestFocus();
                return;
            default:
                myWallet.analytics.a(new Bundle(), "WalletRecharge_ApplyCouponCode");
                myWallet.hideSoftWindowKeyboard();
                // An empty code does nothing, and no network shows a toast; a request is made only
                // with both a code and a network.
                if (!TextUtils.isEmpty(myWallet.binding.inputField.getText())) {
                    if (AdviceUtils.isNetworkAvailable) {
                        // The api call is built once, then reused on later taps.
                        if (myWallet.virtualOrderApiCall == null) {
                            myWallet.virtualOrderApiCall = new VirtualOrderApiCall(myWallet, myWallet);
                        }
                        // The index must lie in [0, size). With three packs, an index of 3 or -1
                        // sends nothing and shows no message.
                        if (myWallet.selectedPackIndex.intValue() >= 0 && myWallet.selectedPackIndex.intValue() < myWallet.rechargePacks.size()) {
                            myWallet.virtualOrderApiCall.getVirtualOrder(new VirtualBeanRequest(myWallet.rechargePacks.get(myWallet.selectedPackIndex).getUserRechargePackId(), myWallet.binding.inputField.getText().toString(), 0));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(myWallet, myWallet.getResources().getString(R.string.check_internet_check_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
