package app.bugpreview

/**
 * The screen previewing a bitmap of a bug report.
 */
interface PreviewView {
    fun showPreview(path: String?)
}
