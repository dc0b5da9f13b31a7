package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk caching the screens pick for their Glide loads, under the names they use. ALL, DATA and
 * AUTOMATIC are Glide's own; the other names (a screen's "default", "standard", banner or preset
 * choice) are Glide's default, AUTOMATIC.
 */
public final class CacheStrategy {

    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy DATA = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy AUTOMATIC = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT_STRATEGY = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy STANDARD = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy PRESET = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy BANNER = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy IMAGE_CACHE = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy value = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategy() {}
}
