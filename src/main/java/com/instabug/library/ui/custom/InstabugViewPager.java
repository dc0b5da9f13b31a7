package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The bug-report SDK's pager (survey questions): a() goes back a page, b() on to the next; either
 * stays put at its end.
 */
public class InstabugViewPager extends ViewPager {

    public InstabugViewPager(Context context) {
        super(context);
    }

    public InstabugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The previous page, if there is one. */
    public void a() {
        int current = getCurrentItem();
        if (current > 0) {
            setCurrentItem(current - 1);
        }
    }

    /** The next page, if there is one. */
    public void b() {
        int current = getCurrentItem();
        if (getAdapter() != null && current < getAdapter().getCount() - 1) {
            setCurrentItem(current + 1);
        }
    }
}
