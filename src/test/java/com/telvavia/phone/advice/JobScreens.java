package com.telvavia.phone.advice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the job tests that start from SignedInStart read off the screen: a wait on the main looper
 * (the condition is checked first, then the looper idles 100 ms), a shown view found by a predicate,
 * a text, a list row, whether a dialog shows on a given activity, and a finger's tap where a view shows.
 */
public final class JobScreens {

    private JobScreens() {
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    public static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }

    /**
     * A finger's down and up at the middle of the view where it shows, given to its window: what lies there
     * gets it (a view too small or under another is missed, as a finger misses it). Fails if it is not shown
     * at a finger's size (48 dp).
     */
    public static void tap(View view) {
        float least = 48 * view.getResources().getDisplayMetrics().density - 1;
        if (!view.isShown() || view.getWidth() < least || view.getHeight() < least) {
            throw new AssertionError("not shown at a finger's size: " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    public static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    public static RecyclerView rows(MainActivity main, int count) {
        View name = find(main.getWindow().getDecorView(), v -> v.getId() == R.id.nameText);
        if (name == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) rowOf(name).getParent();
        return list.getAdapter().getItemCount() == count ? list : null;
    }

    /** Whether the dialog shows on the activity (earlier tests' screens may show theirs too). */
    public static boolean shownOn(Dialog dialog, android.app.Activity activity) {
        for (android.content.Context c = dialog.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c == activity) {
                return true;
            }
        }
        return false;
    }

    /**
     * The newest shown dialog of the type: a screen behind the one in front may show its own timed sheet
     * after it (the kundli section's live-show invite, 20 s after the section opens).
     */
    public static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
