package callbacks

import models.GalleryAlbum

/** Told of the album tapped in the astro gallery's album list. */
interface AlbumSelectionListener {
    /** Opens the album's photo grid. */
    fun onAlbumsLoaded(mGalleryAlbums: GalleryAlbum)

    fun onAlbumSelected(galleryAlbums: GalleryAlbum)
}
