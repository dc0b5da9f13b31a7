/*
 * Delegates each ViewPager2 page transform to FreeBannersObserver.scalePage with the page and its
 * position relative to the current item.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FreeFragmentPageTransformer implements ViewPager2.PageTransformer {
  @Override
  public final void transformPage(View page, float position) {
    FreeBannersObserver.scalePage(page, position);
  }
}
