/*
 * Plain holder of GIF decoding state, from the frame list and counters to sizes, pixel buffer and
 * view; it has no logic, so callers keep its fields consistent.
 */
package app.gif;

import java.util.ArrayList;

public final class GifDecoderState {
    public final ArrayList frames = new ArrayList();
    public int frameCount;
    public int frameIndex = 0;
    public int frameWidth;
    public boolean initialized;
    public int lastIndex = 0;
    public int loopCount;
    public int[] pixels = null;
    public int repeatCount = 0;
    public ManualLocationRunnable view;
    public int width;
    public int height;
}
