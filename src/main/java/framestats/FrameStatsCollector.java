/*
 * Choreographer callback that turns each frame time into a duration through the sampler. It adds
 * that duration to the current TimeStamp's interval, and also to its time when the duration
 * exceeds threshold.
 */
package framestats;

import app.timing.TimeStamp;
import frameconfig.ConfigRegistry;
import frameconfig.FeatureFlagsProvider;
import sampling.FrameSampler;

import android.view.Choreographer;

public final class FrameStatsCollector implements Choreographer.FrameCallback {
    public TimeStamp stats;
    public boolean running;
    public final ConfigRegistry source;
    public final ManualLocationRunnable listener;
    public float threshold;
    public final FrameSampler sampler;
    public float lastValue;

    public FrameStatsCollector(FeatureFlagsProvider source, ManualLocationRunnable listener, FrameSampler sampler) {
        this.source = source;
        this.listener = listener;
        this.sampler = sampler;
        // While threshold is Float.MAX_VALUE no duration can exceed it, so time grows only after
        // threshold is lowered.
        float f = Float.MAX_VALUE; // 0x7f7fffff
        this.threshold = f;
        this.lastValue = f;
    }

    /**
     * A null sample or a null stats leaves everything unchanged. For example, with threshold 16 a
     * sample of 20 adds 20 to both interval and time, while a sample of 10 adds 10 to interval
     * only.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        Number result = sampler.sample(frameTimeNanos, lastValue);
        if (result == null) return;

        long durationMs = result.longValue();

        // Update total duration
        TimeStamp currentStats = this.stats;
        if (currentStats != null) {
            currentStats.interval += durationMs;
        }

        // If duration exceeds threshold, count it as slow frame time
        currentStats = this.stats;
        if (currentStats != null) {
            boolean isSlow = durationMs > this.threshold;
            if (!isSlow) {
                currentStats = null;
            }
            if (currentStats != null) {
                currentStats.time += durationMs;
            }
        }
    }
}
