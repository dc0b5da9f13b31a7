/*
 * Changes a TextView's text as the how-it-works pages change: the last page gets one string and
 * every other page gets another, and scroll events are ignored.
 */
package app.ui.callbacks;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.javaclass.How_it_works;

public final class HowItWorksPageListener implements ViewPager.OnPageChangeListener {
    public final How_it_works screen;

    public HowItWorksPageListener(How_it_works how_it_works) {
        this.screen = how_it_works;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        How_it_works how_it_works = this.screen;
        // With four images, pages 0 to 2 get the second string, and only page 3 (the array length
        // minus one) gets the first.
        if (i == how_it_works.imageResIds.length - 1) {
            ((TextView) how_it_works.binding.c).setText(how_it_works.getApplicationContext().getResources().getString(2132018059));
        } else {
            ((TextView) how_it_works.binding.c).setText(how_it_works.getApplicationContext().getResources().getString(2132017811));
        }
    }
}
