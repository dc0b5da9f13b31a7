/*
 * Click listener whose mode, fixed at construction, picks the action: mode 0 runs the image
 * screen's back handling, and any other value shows the image and pauses video, both through
 * static methods of ProductImageViewActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

import android.view.View;

public final class ProductImageClickListener implements View.OnClickListener {
    public final int mode;

    public final ProductImageViewActivity activity;

    public ProductImageClickListener(ProductImageViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ProductImageViewActivity.handleBackClick(activity, view);
                return;
            default:
                ProductImageViewActivity.showImageAndPauseVideo(activity, view);
                return;
        }
    }
}
