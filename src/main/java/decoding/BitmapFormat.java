package decoding;

import com.bumptech.glide.load.DecodeFormat;

/**
 * The bitmap formats the screens ask Glide to decode to, under the names they use; each is
 * Glide's own DecodeFormat.
 */
public final class BitmapFormat {

    public static final DecodeFormat PREFER_ARGB_8888 = DecodeFormat.PREFER_ARGB_8888;
    public static final DecodeFormat PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;
    public static final DecodeFormat DEFAULT = DecodeFormat.DEFAULT;

    private BitmapFormat() {}
}
