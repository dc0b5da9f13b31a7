package scaling;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The downsampling the screens pair with their scale-only transformation (ScaleTransformation):
 * DEFAULT is Glide's fit-centre downsampling, the one its fitCenter option uses.
 */
public final class ScaleStrategy {

    public static final DownsampleStrategy DEFAULT = DownsampleStrategy.FIT_CENTER;

    private ScaleStrategy() {}
}
