package com.telvavia.phone.advice.utils.audiorecorder.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat's voice button: a tap on the mic shows the "hold to record" hint for a second. */
@RunWith(RobolectricTestRunner.class)
public class RecordButtonTest {
    @Test
    public void aTapShowsTheHoldToRecordHintBriefly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordButton button = new RecordButton(activity);
        activity.setContentView(button);
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0);
        button.getDetector().onTouchEvent(down);
        button.getDetector().onTouchEvent(up);

        assertNotNull(button.getPopupWindow());
        assertTrue(button.getPopupWindow().isShowing());
        assertEquals("Hold to record, release to send",
                ((TextView) button.getPopupWindow().getContentView()).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(button.getPopupWindow().isShowing());
    }

    @Test
    public void theMicIsAskedOfTheHostingScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordButton button = new RecordButton(activity);
        button.requestPermissions(new String[0]);
        assertEquals(RecordButton.REQUEST_RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
