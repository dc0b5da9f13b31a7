package bitmaps

import network.DownloadedBitmap

/** Gives the bitmap a request names, from memory or disk where it is kept, else downloaded. */
interface ImageCache {
    fun downloadBitmap(request: ImageRequestInfo): DownloadedBitmap
}
