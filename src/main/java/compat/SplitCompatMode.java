package compat;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Whether the app runs in SplitCompat mode: current holds its SplitCompat once installed, null
 * before.
 */
public final class SplitCompatMode {
    public static final AtomicReference<Object> current = new AtomicReference<>();

    private SplitCompatMode() {
    }
}
