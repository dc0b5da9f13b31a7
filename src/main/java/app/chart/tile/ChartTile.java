/*
 * Holds one chart tile's bitmap, key and point, which are fixed at construction, together with
 * mutable load state: last access time, result, callback, error and where the image came from.
 */
package app.chart.tile;

import android.graphics.Bitmap;
import android.graphics.Point;

import callbacks.ResultCallback2;

import tiles.ChartResult;

import java.util.Hashtable;

public final class ChartTile {
    public final Bitmap bitmap;
    public final String key;
    public final Point point;
    public long lastAccess;
    public ChartResult result;
    /**
     * Set once to the wall-clock time in milliseconds when the tile object is built.
     */
    public final long createdAt = System.currentTimeMillis();
    public ResultCallback2 callback;

    public Exception error;

    /** Where the image was loaded from (memory, disk cache, network). */
    public app.loader.ChartResult loadedFrom;

    public ChartTile(String key, String host, Bitmap bitmap, Point point) {
        new Hashtable<>();
        this.point = point;
        this.bitmap = bitmap;
        this.key = key;
    }
}
