package app.background.tasks;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The masking filters a screen capture applies besides the private views (none until some are
 * added); CaptureFactory joins them to the private-view filter.
 */
public final class ChatNotifyClickRunnable {
    public static final Set<CaptureFilter> filters = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private ChatNotifyClickRunnable() {
    }
}
