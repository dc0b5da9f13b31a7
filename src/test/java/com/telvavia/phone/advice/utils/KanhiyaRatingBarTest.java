/*
 * Drives KanhiyaRatingBar with synthetic ACTION_DOWN events. The bar is laid out 250 by 50 with 40
 * px stars and 5 px margins. The tests check how a touch's x becomes a rating under a given step
 * size and rounding, and that the change listener hears fromUser as true. They also check that an
 * indicator bar keeps its rating on a touch yet still passes the touch to its touch listener, and
 * that ratings set in code are clamped to between 0 and 5.
 */
package com.telvavia.phone.advice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** How a touch on the star bar becomes a rating. */
@RunWith(RobolectricTestRunner.class)
public class KanhiyaRatingBarTest {

    /**
     * Measuring and laying out here gives the bar its width before any touch, since x is mapped
     * against that geometry.
     */
    private KanhiyaRatingBar bar(float step, boolean roundUp) {
        KanhiyaRatingBar bar = new KanhiyaRatingBar(RuntimeEnvironment.getApplication());
        bar.setStarSize(40);
        bar.setMargin(5);
        bar.setStepSize(step);
        bar.setRoundUp(roundUp);
        bar.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 250, 50);
        return bar;
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // One down event is enough to set the rating; y 10 lies inside the bar's 50 px height.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aTouchPicksStarsInStepsRoundedDownOrUp() {
        List<String> heard = new ArrayList<>();
        KanhiyaRatingBar down = bar(0.5f, false);
        down.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> heard.add(rating + "/" + fromUser));
        // With half steps rounded down, x 120 gives 2.0, and the listener hears it as coming from
        // the user.
        touch(down, 120);
        assertEquals(2.0f, down.getRating(), 0.001f);
        assertEquals("2.0/true", heard.get(0));

        KanhiyaRatingBar up = bar(0.5f, true);
        // The same touch rounded up gives 2.5.
        touch(up, 120);
        assertEquals(2.5f, up.getRating(), 0.001f);

        // Less than a quarter of the first cell means no stars; past the end means all of them.
        touch(up, 10);
        assertEquals(0f, up.getRating(), 0.001f);
        touch(up, 260);
        assertEquals(5f, up.getRating(), 0.001f);
    }

    @Test
    public void anIndicatorIgnoresTouchesAndRatingsStayWithinTheStars() {
        KanhiyaRatingBar bar = bar(1f, false);
        List<Float> seen = new ArrayList<>();
        // The setter takes a Kotlin function, so the Java lambda must return Unit.
        bar.setOnTouchEventListener(event -> { seen.add(event.getX()); return kotlin.Unit.INSTANCE; });
        bar.setIsIndicator(true);
        touch(bar, 120);
        assertEquals(0f, bar.getRating(), 0.001f);
        // The touch listener still hears the one touch, though the indicator bar keeps its rating
        // at 0.
        assertEquals(1, seen.size());
        assertTrue(bar.isIndicator());

        // Ratings set in code are clamped: 9 becomes 5 and -1 becomes 0.
        bar.setRating(9f);
        assertEquals(5f, bar.getRating(), 0.001f);
        bar.setRating(-1f);
        assertEquals(0f, bar.getRating(), 0.001f);
        assertFalse(bar.getRoundUp());
    }
}
