package listener

/** Told the position of the thumbnail tapped in the astro gallery's preview strip. */
interface OnThumbnailSelectedListener {
    fun onThumbnailSelected(position: Int)
}
