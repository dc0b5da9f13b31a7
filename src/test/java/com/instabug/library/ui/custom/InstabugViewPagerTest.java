/*
 * Builds an InstabugViewPager over a three-page adapter, calls a() and b() in turn and checks
 * getCurrentItem() after each step, with both ends included.
 */
package com.instabug.library.ui.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The survey pager steps one question at a time and stays put at either end. */
@RunWith(RobolectricTestRunner.class)
public class InstabugViewPagerTest {

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        InstabugViewPager pager = new InstabugViewPager(RuntimeEnvironment.getApplication());
        // Each page is a plain View that instantiateItem adds and returns, so isViewFromObject can
        // compare by identity and destroyItem removes that same view.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        // A fresh pager sits at item 0; the test expects a() to leave it there.
        pager.a();
        assertEquals("no page before the first", 0, pager.getCurrentItem());
        pager.b();
        pager.b();
        assertEquals(2, pager.getCurrentItem());
        // With three pages the last index is 2, and the test expects b() here to leave it at 2.
        pager.b();
        assertEquals("no page after the last", 2, pager.getCurrentItem());
        pager.a();
        assertEquals(1, pager.getCurrentItem());
    }
}
