/*
 * Receives a delete-dialog choice for one wishlist row and passes it, with the row position, to
 * the wish list activity's stock-removal or product-removal handler.
 */
package com.telvavia.phone.advice.productMall.ui;

import com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface;

public final class WishListDeleteListener implements DeleteProductDialogInterface {
    public final int kind;
    public final WishListActivity activity;
    public final int position;

    /**
     * The position comes second and kind third; kind 0 selects stock removal and any other value
     * product removal, with the dialog's int passed as the last argument.
     */
    public WishListDeleteListener(WishListActivity wishListActivity, int i, int i2) {
        this.kind = i2;
        this.activity = wishListActivity;
        this.position = i;
    }

    @Override
    public final void setDelete(int i) {
        switch (this.kind) {
            case 0:
                WishListActivity.onStockRemoveDialogResult(this.activity, this.position, i);
                return;
            default:
                WishListActivity.onRemoveProductDialogResult(this.activity, this.position, i);
                return;
        }
    }
}
