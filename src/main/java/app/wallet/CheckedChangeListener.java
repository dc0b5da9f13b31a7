/*
 * Routes a toggled cashback option to the screen that created the listener, passing along its list
 * position. For types 0, 1 and 2, only a user press that checks the button applies the offer; any
 * other change clears AdviceUtils.flagZ1. The last screen receives every change unfiltered.
 */
package app.wallet;

import android.widget.CompoundButton;

import com.telvavia.phone.advice.expressqueue.MyWalletExpressDealNri;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which screen owns the toggled button.
    public final int type;
    public final Object activity;
    /**
     * Position of the toggled option, passed unchanged to the screen's handler.
     */
    public final int position;

    public CheckedChangeListener(int position, int type, Object activity) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.position;
        switch (this.type) {
            case 0:
                int i2 = NewWalletActivity.defaultIndex;
                NewWalletActivity newWalletActivity = (NewWalletActivity) this.activity;
                newWalletActivity.getClass();
                // isPressed filters out programmatic setChecked calls, and z filters out
                // unchecking. Example: type 0, position 2, and a tap that checks the button calls
                // applyCashbackOffer(2).
                if (compoundButton.isPressed() && z) {
                    newWalletActivity.applyCashbackOffer(i);
                    return;
                } else {
                    AdviceUtils.flagZ1 = false;
                    return;
                }
            case 1:
                WalletRechargeFragment walletRechargeFragment = (WalletRechargeFragment) this.activity;
                walletRechargeFragment.getClass();
                if (compoundButton.isPressed() && z) {
                    walletRechargeFragment.cashbackAvailableLayout(i);
                    return;
                } else {
                    AdviceUtils.flagZ1 = false;
                    return;
                }
            case 2:
                int i4 = MyWallet.DEFAULT_ZERO;
                MyWallet myWallet = (MyWallet) this.activity;
                myWallet.getClass();
                if (compoundButton.isPressed() && z) {
                    myWallet.applyCashbackOffer(i);
                    return;
                } else {
                    AdviceUtils.flagZ1 = false;
                    return;
                }
            // Any type other than 0, 1 or 2 lands here. The object must then be a
            // MyWalletExpressDealNri, or the cast throws.
            default:
                ((MyWalletExpressDealNri) this.activity).onCashbackToggled(i, compoundButton, z);
                return;
        }
    }
}
