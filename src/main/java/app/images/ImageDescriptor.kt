package app.images

import android.widget.ImageView

/** An image to show: where it is loaded from, and the view it goes into. */
class ImageDescriptor(@JvmField val url: String?, @JvmField val target: ImageView?)
