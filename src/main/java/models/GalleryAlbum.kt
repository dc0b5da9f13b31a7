package models

import com.telvavia.astro_gallery.model.GalleryData

/**
 * A folder of the device's pictures (the media store's bucket) as the astro gallery lists it: its
 * id (0 for the gallery's own "All Photos"), its name, the picture shown for it and its pictures.
 */
class GalleryAlbum(
    var albumId: Int = 0,
    var name: String = "",
    var coverUri: String = "",
    var images: ArrayList<GalleryData> = ArrayList(),
)
