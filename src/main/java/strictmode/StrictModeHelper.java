/*
 * Enables StrictMode's resource mismatch detection on a thread policy builder supplied by the
 * caller.
 */
package strictmode;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static void enableResourceMismatchChecks(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }
}
