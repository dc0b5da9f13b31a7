/*
 * Routes LiveData results to MyWalletExpressDealNri: kind 0 goes to the redeem success handler,
 * and any other kind goes to the failure handler.
 */
package com.telvavia.phone.advice.expressqueue;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Dispatches the observed results of MyWalletExpressDealNri by kind.
public final class ExpressDealObserver implements Observer {
    public final int kind;
    public final MyWalletExpressDealNri target;

    public ExpressDealObserver(MyWalletExpressDealNri target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object pair) {
        // Each value is cast to a kotlin Pair, so any other type throws ClassCastException.
        if (kind == 0) {
            MyWalletExpressDealNri.handleRedeemSuccess(target, (Pair) pair);
        } else {
            MyWalletExpressDealNri.handleRedeemFailure(target, (Pair) pair);
        }
    }
}
