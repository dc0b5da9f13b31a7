/*
 * Uses a Robolectric activity to check three things about wrapWindowCallback: it replaces the
 * window's callback with a CallbackWrapper that holds the original, a second call does not wrap
 * the wrapper again, and touch events sent to the wrapper reach the activity.
 */
package app.mirazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The window callback wrapper: put once in front of an activity's callback, passing events on to it. */
@RunWith(RobolectricTestRunner.class)
public class WindowCallbackWrapperTest {

    /**
     * Counts the touch events that reach the activity and consumes each one, so the value the
     * wrapper returns can be checked as true.
     */
    public static class TouchScreen extends Activity {
        int touches;

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            touches++;
            return true;
        }
    }

    @Test
    public void wrapsOnceAndPassesEventsToTheActivity() {
        TouchScreen screen = Robolectric.buildActivity(TouchScreen.class).setup().get();
        Window.Callback original = screen.getWindow().getCallback();

        // It is called twice on purpose: getWrapped must still be the activity's own callback, not
        // the first wrapper.
        WindowCallbackWrapper.wrapWindowCallback(screen);
        WindowCallbackWrapper.wrapWindowCallback(screen);

        Window.Callback callback = screen.getWindow().getCallback();
        assertTrue(callback instanceof CallbackWrapper);
        assertSame(original, ((CallbackWrapper) callback).getWrapped());

        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (1, 1) with no meta state; one dispatch should raise the counter to
        // exactly 1.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        assertTrue(callback.dispatchTouchEvent(down));
        assertEquals(1, screen.touches);
    }
}
