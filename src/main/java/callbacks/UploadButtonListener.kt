package callbacks

/** Told when the astro gallery's selection changed, so the upload button shows the count. */
interface UploadButtonListener {
    fun updateUploadButton()
}
