/*
 * Reports whether a screen reader is active, reading the accessibility manager from the
 * application context that ContextInitializer holds; with no context yet it returns false.
 */
package accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import util.ContextInitializer;

/** Whether an accessibility service (a screen reader, touch exploration) is on. */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    public static boolean isEnabled() {
        Context context = ContextInitializer.getApplicationContext();
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The result is true only when the manager exists, is enabled and has touch exploration
        // on; if any one of these is missing, it is false.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
