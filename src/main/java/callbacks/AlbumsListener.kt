package callbacks

import models.GalleryAlbum

/** Given the device's picture albums once the astro gallery has read them. */
interface AlbumsListener {
    fun onAlbumsFetched(albums: ArrayList<GalleryAlbum>)

    fun onFetchCancelled()
}
