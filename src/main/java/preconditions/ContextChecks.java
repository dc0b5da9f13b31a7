package preconditions;

import android.content.Context;

/**
 * Checks on the context a binding provides before anything is built from it.
 */
public final class ContextChecks {

    private ContextChecks() {}

    /**
     * A binding may not provide a null context: the database factories would fail later and
     * further from the cause.
     */
    public static void checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
