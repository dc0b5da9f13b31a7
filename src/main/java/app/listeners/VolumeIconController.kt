package app.listeners

import android.content.Context
import android.widget.ImageView

/** A player's volume icon: the image view that shows sound on or muted, and the context its drawables come from. */
class VolumeIconController(@JvmField val context: Context, @JvmField val volumeIcon: ImageView)
