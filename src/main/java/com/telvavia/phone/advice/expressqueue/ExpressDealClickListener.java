/*
 * Routes a click to one of five MyWalletExpressDealNri handlers by an action index fixed at
 * construction, so one listener class serves several views.
 */
package com.telvavia.phone.advice.expressqueue;

import android.view.View;

// Dispatches the click handlers of MyWalletExpressDealNri by action index.
public final class ExpressDealClickListener implements View.OnClickListener {
    public final int action;
    public final MyWalletExpressDealNri target;

    public ExpressDealClickListener(MyWalletExpressDealNri target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 pick remove coupon, user completeness check, coupon field focus and apply
        // coupon. Any other value, negative or 4 and up, opens the passbook.
        switch (action) {
            case 0:
                MyWalletExpressDealNri.removeCouponClick(target, view);
                return;
            case 1:
                MyWalletExpressDealNri.checkUserCompletenessClick(target, view);
                return;
            case 2:
                MyWalletExpressDealNri.focusCouponField(target, view);
                return;
            case 3:
                MyWalletExpressDealNri.applyCouponClick(target, view);
                return;
            default:
                MyWalletExpressDealNri.openPassbookClick(target, view);
                return;
        }
    }
}
