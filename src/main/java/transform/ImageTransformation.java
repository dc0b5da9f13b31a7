package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The thumbnail transformation of the blog lists: Glide's centre crop, which scales the image to
 * fill the requested size and crops what overflows.
 */
public class ImageTransformation extends CenterCrop {
}
