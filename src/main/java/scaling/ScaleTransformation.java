package scaling;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * The scale-only bitmap transformation of the chat images: Glide's fit-centre, which scales the
 * image to fit the requested size, keeping its aspect ratio.
 */
public class ScaleTransformation extends FitCenter {
}
