/*
 * loadAlbums does all its work on the caller's thread: one query, a walk over the rows that builds
 * albums and appends new photos to the fragment's shared photos list, then one call to the
 * fragment's listener on a normal return.
 */
package callbacks

import android.provider.MediaStore
import com.telvavia.astro_gallery.model.GalleryData
import com.telvavia.astro_gallery.ui.fragments.PhotosFragment
import models.GalleryAlbum

/**
 * Reads the device's pictures from the media store, newest first, into the fragment's photos
 * (those it already has are kept, not repeated) and groups them by folder; the albums go to the
 * fragment's listener. Without a screen the read is cancelled; an unreadable store gives no albums.
 */
class AlbumsLoader(private val fragment: PhotosFragment) {

    fun loadAlbums() {
        val context = fragment.activity
        if (context == null) {
            fragment.listener.onFetchCancelled()
            return
        }
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
        )
        // Keyed by bucket id and kept in insertion order, so the albums come out ordered by each
        // bucket's newest picture.
        val albums = LinkedHashMap<Int, GalleryAlbum>()
        // Paths the fragment already holds; each new path is added during the loop, so repeated
        // rows also reach the photos list only once.
        val known = fragment.photos.map { it.photoUri }.toHashSet()
        val cursor = try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC",
            )
        } catch (e: SecurityException) {
            // A refused read permission leaves the cursor null, which skips the loop and gives the
            // listener an empty album list.
            null
        }
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val dateColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            while (it.moveToNext()) {
                // A row without a file path joins neither an album nor the photo list.
                val path = it.getString(dataColumn) ?: continue
                val bucketId = it.getInt(bucketColumn)
                val bucketName = it.getString(nameColumn) ?: ""
                val photo = GalleryData(
                    id = it.getInt(idColumn),
                    albumName = bucketName,
                    photoUri = path,
                    albumId = bucketId,
                    dateAdded = it.getLong(dateColumn).toString(),
                )
                // A bucket's first row creates its album, so the cover is its newest picture: rows
                // dated 300 then 100 take the cover from 300.
                val album = albums.getOrPut(bucketId) { GalleryAlbum(bucketId, bucketName, coverUri = path) }
                album.images.add(photo)
                if (known.add(path)) {
                    fragment.photos.add(photo)
                }
            }
        }
        fragment.listener.onAlbumsFetched(ArrayList(albums.values))
    }
}
