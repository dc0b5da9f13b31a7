/*
 * Lets one class serve the cart screen's three activity-result callbacks, each instance fixed to
 * one handler by kind and forwarding the result to a static method on the cart activity.
 */
package com.telvavia.phone.advice.productMall.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProductMallCartResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ProductMallCartActivity activity;

    public ProductMallCartResultCallback(ProductMallCartActivity productMallCartActivity, int i) {
        this.kind = i;
        this.activity = productMallCartActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // 0 applies a coupon, 1 adds an address, and any other value falls to address selection;
        // the result object is cast to ActivityResult without a check.
        switch (this.kind) {
            case 0:
                ProductMallCartActivity.onApplyCouponResult(this.activity, (ActivityResult) obj);
                return;
            case 1:
                ProductMallCartActivity.onAddAddressResult(this.activity, (ActivityResult) obj);
                return;
            default:
                ProductMallCartActivity.onSelectAddressResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
