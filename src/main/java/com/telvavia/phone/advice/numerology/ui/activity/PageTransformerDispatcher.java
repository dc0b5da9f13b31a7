/*
 * Lets one ViewPager2.PageTransformer class serve three screens: the id given at construction
 * selects which screen's static scaling method receives each page view and its scroll position.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telvavia.phone.advice.productSelling.ui.ProductDetailsActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductImageViewActivity;

public final class PageTransformerDispatcher implements ViewPager2.PageTransformer {

    public final int id;

    public PageTransformerDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final void transformPage(View view, float position) {
        // Id 0 scales birth-path pages and 1 product-detail pages; any other id scales
        // product-image pages.
        switch (this.id) {
            case 0:
                NumerologyBirthPathScreen.applyPageScale(view, position);
                return;
            case 1:
                ProductDetailsActivity.applyPageScale(view, position);
                return;
            default:
                ProductImageViewActivity.scalePage(view, position);
                return;
        }
    }
}
