/*
 * Checks the PIN entry view inside a real activity. Text set in a box moves focus to the next box,
 * and a delete key in an empty box clears the box before it and moves focus back. A touch or click
 * goes to the first empty box, or to the last box once every box holds a digit. Each test builds a
 * fresh activity through shown(), so focus and text never carry over between tests.
 */
package com.telvavia.phone.advice.baseCode.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PIN boxes: typing moves on, delete in an empty box goes back, a touch goes to the first empty box. */
@RunWith(RobolectricTestRunner.class)
public class PinviewTest {

    /**
     * The view becomes the activity's content so its boxes sit in a window, as on screen, where
     * focus checks such as hasFocus apply.
     */
    private static Pinview shown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Pinview pinview = new Pinview(activity);
        activity.setContentView(pinview);
        return pinview;
    }

    @Test
    public void typingFillsTheBoxesInTurn() {
        Pinview pinview = shown();
        Pinview.focusAt(pinview, 0);
        // Worked case: '4' in box 0 moves focus to box 1, and '2' there moves it on, so getValue
        // joins the boxes into '42'.
        pinview.editTextList.get(0).setText("4");
        assertEquals(1, pinview.currentFocus);
        assertTrue(pinview.editTextList.get(1).hasFocus());
        pinview.editTextList.get(1).setText("2");
        assertEquals("42", pinview.getValue());

        // Delete in the empty third box clears the second and goes back to it.
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        pinview.editTextList.get(2).dispatchKeyEvent(delete);
        assertEquals("4", pinview.getValue());
        assertEquals(1, pinview.currentFocus);
    }

    @Test
    public void aTouchGoesToTheFirstEmptyBox() {
        Pinview pinview = shown();
        pinview.editTextList.get(0).setText("7");
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (1, 1) on box 3, while only box 0 holds text, must send focus to box 1,
        // the first empty box, not to the touched one.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0);
        assertTrue(Pinview.handleTouch(pinview, pinview.editTextList.get(3), up));
        up.recycle();
        assertEquals(1, pinview.currentFocus);

        // Filling boxes 1 to DEFAULT_LENGTH - 1 leaves none empty, and the asserted '7123' makes
        // the length four, so a click then focuses box 3.
        for (int i = 1; i < Pinview.DEFAULT_LENGTH; i++) {
            pinview.editTextList.get(i).setText(String.valueOf(i));
        }
        Pinview.onViewClick(pinview, pinview);
        assertEquals(Pinview.DEFAULT_LENGTH - 1, pinview.currentFocus);
        assertEquals("7123", pinview.getValue());
    }
}
