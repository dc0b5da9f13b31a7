package imageoptions;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options the mall order rows apply to their product images.
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    /** Options with Glide's defaults, to which a row's own calls add. */
    public static RequestOptions baseOptions() {
        return new RequestOptions();
    }
}
