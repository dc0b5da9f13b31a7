package report;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.Arrays;

import app.collections.AppContextHolder;

/**
 * The SDK's accessibility helpers (is a screen reader on; announce a text) and its hash helper for
 * value classes.
 */
public final class ErrorReportBuilder {
    private ErrorReportBuilder() {
    }

    private static AccessibilityManager accessibilityManager() {
        Context context = AppContextHolder.getApplicationContext();
        if (context == null) {
            return null;
        }
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** True while a touch-exploring screen reader (such as TalkBack) is on. */
    public static boolean isAccessibilityEnabled() {
        AccessibilityManager manager = accessibilityManager();
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** True while any accessibility service is on. */
    public static boolean isEnabled() {
        AccessibilityManager manager = accessibilityManager();
        return manager != null && manager.isEnabled();
    }

    /** Has the screen reader announce this text; nothing while accessibility is off. */
    public static void log(String text) {
        AccessibilityManager manager = accessibilityManager();
        if (manager == null || !manager.isEnabled() || text == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }

    /** The hash of these values together (equal values, equal hash). */
    public static int generateHashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
