/*
 * Keeps CarouselFragment.currentPage equal to the page the ViewPager last selected;
 * scroll-progress and scroll-state callbacks are ignored.
 */
package app.ui.carousel;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectionListener implements ViewPager.OnPageChangeListener {

    public final CarouselFragment bannerFragment;

    public PageSelectionListener(CarouselFragment fragment) {
        bannerFragment = fragment;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public final void onPageSelected(int i) {
        // Overwrites the value rather than adding to it, so currentPage holds the latest selected
        // index.
        bannerFragment.currentPage = i;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
