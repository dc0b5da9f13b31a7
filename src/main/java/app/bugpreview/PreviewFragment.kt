package app.bugpreview

import androidx.fragment.app.Fragment

/**
 * The fragment previewing a bitmap of a bug report; shows nothing until given a path.
 */
open class PreviewFragment : Fragment(), PreviewView {
    @JvmField
    var path: String? = null

    override fun showPreview(path: String?) {
        this.path = path
    }
}
