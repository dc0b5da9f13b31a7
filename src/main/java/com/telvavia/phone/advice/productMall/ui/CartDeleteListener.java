/*
 * Forwards a delete-dialog choice to ProductMallCartActivity, together with the list position
 * fixed at construction. The kind, also fixed at construction, picks the handler: kind 0 sends the
 * choice to the stock-product handler, and every other kind sends it to the regular-product
 * handler.
 */
package com.telvavia.phone.advice.productMall.ui;

import com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface;

public final class CartDeleteListener implements DeleteProductDialogInterface {
    public final int kind;
    public final ProductMallCartActivity activity;
    public final int position;

    public CartDeleteListener(ProductMallCartActivity productMallCartActivity, int i, int kind) {
        this.kind = kind;
        this.activity = productMallCartActivity;
        this.position = i;
    }

    @Override
    public final void setDelete(int i) {
        switch (this.kind) {
            case 0:
                this.activity.onDeleteStockProductDialogAction(this.position, i);
                return;
            // Any kind other than 0 lands here, including negatives and values above 1.
            default:
                this.activity.onDeleteProductDialogAction(this.position, i);
                return;
        }
    }
}
