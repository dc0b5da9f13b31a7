package adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telvavia.astro_gallery.model.GalleryData
import java.io.File

/**
 * What the astro gallery shows for an image: its crop once it has one, else the picked photo (a
 * uri, or a file path as the media store gives it).
 */
internal fun GalleryData.shownUri(): Uri {
    val shown = if (isItemCroped && cropedUri.isNotEmpty()) cropedUri else photoUri
    return if (shown.contains("://")) Uri.parse(shown) else Uri.fromFile(File(shown))
}

internal fun ImageView.showImage(image: GalleryData) {
    Glide.with(this).load(image.shownUri()).into(this)
}
