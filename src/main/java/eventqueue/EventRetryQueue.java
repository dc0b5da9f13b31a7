package eventqueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App events whose upload failed and will be sent again. A batch goes back to the front of the
 * queue when the server answered with a retryable code (up to five times in a row).
 */
public final class EventRetryQueue {
    public static final Set<Integer> retryableCodes = new HashSet<>(Arrays.asList(503, 504, 429, -1));
    public static final Set<Integer> nonRetryableCodes = new HashSet<>(Arrays.asList(400, 401, 403, 404));
    public static volatile int retryCount;
    private static final List<Object> PENDING = Collections.synchronizedList(new ArrayList<>());

    private EventRetryQueue() {
    }

    public static List<Object> pendingEvents() {
        return PENDING;
    }
}
