/*
 * Passes each ActivityResult to MyWalletExpressDealNri.handleActivityResult. The target is kept as
 * Object and cast on every call, so it must be a MyWalletExpressDealNri.
 */
package com.telvavia.phone.advice.expressqueue;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Forwards activity results to MyWalletExpressDealNri.
public final class ExpressDealResultCallback implements ActivityResultCallback {
    public final Object target;

    public ExpressDealResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        MyWalletExpressDealNri.handleActivityResult((MyWalletExpressDealNri) target, (ActivityResult) result);
    }
}
