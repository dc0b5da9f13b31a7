package views

import android.widget.ImageView

/**
 * An item's view parts: its image.
 */
class ItemView(@JvmField val imageView: ImageView?)
