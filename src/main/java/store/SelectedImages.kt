package store

import com.telvavia.astro_gallery.model.GalleryData

/**
 * The images picked in the astro gallery for the screen that opened it: the gallery adds a cropped
 * camera photo, the preview replaces the list, and the opener reads it when it resumes.
 */
object SelectedImages {
    @JvmField
    val images: ArrayList<GalleryData> = ArrayList()

    @JvmStatic
    fun getSelectedList(): ArrayList<GalleryData> = images
}
