/*
 * Stand-in for Firebase Performance's Timer (firebase-perf is not served by a registry): a start
 * time on the monotonic clock, read back as the microseconds elapsed since.
 */
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    private long highResTimeMicros;

    public Timer() {
        reset();
    }

    public void reset() {
        highResTimeMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public long getMicros() {
        return highResTimeMicros;
    }

    /** Microseconds from this timer's start until now. */
    public long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()) - highResTimeMicros;
    }

    /** Microseconds from this timer's start to [end]'s. */
    public long getDurationMicros(Timer end) {
        return end.highResTimeMicros - highResTimeMicros;
    }
}
