package com.telvavia.phone.advice.supportlayout;

import scroller.FixedSpeedScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import crashreporting.CrashReporter;

/**
 * Subclass of {@link ViewPager} that allows you to
 * modify the duration of the scroller behind the {@link ViewPager}.
 *
 */

public class ViewPagerCustomDuration extends ViewPager {
	/**
	 * Scroller used by {@link ViewPager}.
	 */
	private FixedSpeedScroller mScroller = null;

	public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
		super(context, attrs);
		postInitViewPager();
	}

	public ViewPagerCustomDuration(Context context) {
		super(context);
		postInitViewPager();
	}

	/**
	 * Override the scroller instance.
	 * This method is used so we can
	 * specify the scroller that we want to use.
	 */
	private void postInitViewPager() {
		try {
			// Swaps ViewPager's private scroller for a FixedSpeedScroller that reuses the pager's
			// static interpolator, which is why get is called with null.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);

			mScroller = new FixedSpeedScroller(getContext(),(Interpolator)interpolator.get(null));
			scroller.set(this, mScroller);
		} catch (Exception e) {
			// On any reflection failure the pager keeps its own scroller and mScroller stays null.
			CrashReporter.getInstance().recordException(e);
		}
	}


	/**
	 * Set the factor by which the duration will change
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		// Needs postInitViewPager to have succeeded, since mScroller is null otherwise.
		mScroller.scrollDurationFactor = scrollFactor;
	}
}
