/*
 * Runnable with two unrelated jobs chosen by constructor. The request form (kind 0) forwards a
 * request, retry count, task and parser to a call on its queue. The decoder form (kind 1) decodes
 * one bitmap region at a sample size and reports either a ChartTile or the error to a
 * ResultTarget.
 */
package network3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;

import decoding.ResultTarget;
import app.chart.tile.ChartTile;

public final class RegionDecodeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object decoder;
    public final Object region;
    public final int sampleSize;
    public final Object name;

    /**
     * Decoder form: kind 1, with each field holding what its name says.
     */
    public RegionDecodeTask(ResultTarget op, BitmapRegionDecoder decoder, Rect region, int inSampleSize, String name) {
        this.kind = 1;
        this.target = op;
        this.decoder = decoder;
        this.region = region;
        this.sampleSize = inSampleSize;
        this.name = name;
    }

    /**
     * Request form: fields are reused, so decoder holds the request, region the task, name the
     * parser and sampleSize the retry count.
     */
    public RegionDecodeTask(com.instabug.featuresrequest.ui.custom.SharedViewBinding queue, FileSource request, int retriesRemaining, CancellableTask task, app.misc.OwnerBoundStep parser) {
        this.kind = 0;
        this.target = queue;
        this.decoder = request;
        this.sampleSize = retriesRemaining;
        this.region = task;
        this.name = parser;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((com.instabug.featuresrequest.ui.custom.SharedViewBinding) this.target).C((FileSource) this.decoder, this.sampleSize, (CancellableTask) this.region, (app.misc.OwnerBoundStep) this.name);
                return;
            default:
                ResultTarget target = (ResultTarget) this.target;
                try {
                    BitmapRegionDecoder decoder = (BitmapRegionDecoder) this.decoder;
                    Rect rect = (Rect) this.region;
                    int i = this.sampleSize;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize shrinks the output in each dimension; for example, 4 turns a
                    // 1024x1024 region into a 256x256 bitmap.
                    options.inSampleSize = i;
                    Bitmap region = decoder.decodeRegion(rect, options);
                    // decodeRegion can return null without throwing; that case is turned into an
                    // exception so both kinds of failure reach the same catch.
                    if (region != null) {
                        // The tile's point carries the decoded bitmap's size, not the region's, so
                        // the example above gives 256x256.
                        target.onResult(null, new ChartTile((String) this.name, null, region, new Point(region.getWidth(), region.getHeight())));
                    } else {
                        throw new Exception("failed to load bitmap region");
                    }
                } catch (Exception e) {
                    // Failures are reported as the error with a null result instead of being
                    // thrown to the caller.
                    target.onResult(e, null);
                }
        }
    }
}
