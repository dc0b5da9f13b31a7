/*
 * Stand-in for the Adjust attribution SDK's activity handler (not served by a registry): the two
 * steps the app's runnables take on it, the enabled switch (a) and the resume step (b). Nothing
 * leaves the process; the state is kept on the handler and in Adjust.
 */
package com.adjust.sdk;

public final class ActivityHandler {
    public volatile boolean enabled = true;

    /** Turns the SDK on or off for this handler. */
    public static void a(ActivityHandler handler, boolean enabled) {
        handler.enabled = enabled;
    }

    /** The handler's resume step: an enabled SDK counts as resumed, as Adjust.onResume does. */
    public static void b(ActivityHandler handler) {
        if (handler.enabled) {
            Adjust.onResume();
        }
    }
}
