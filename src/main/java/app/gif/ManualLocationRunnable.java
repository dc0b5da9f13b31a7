package app.gif;

/**
 * One frame of a GIF as its header describes it, the frame the decoder state is at: its place
 * and size in the image, delay, disposal, interlacing, transparency and local colour table.
 */
public final class ManualLocationRunnable {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public boolean transparent;
    public int transparentIndex;
    public int delay;
    public int dispose;
    public int bufferStart;
    public int[] localColorTable;
}
