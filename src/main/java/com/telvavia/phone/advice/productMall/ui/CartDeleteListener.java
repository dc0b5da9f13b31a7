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
                ProductMallCartActivity.onDeleteStockProductConfirmed(this.activity, this.position, i);
                return;
            default:
                ProductMallCartActivity.onDeleteProductConfirmed(this.activity, this.position, i);
                return;
        }
    }
}
