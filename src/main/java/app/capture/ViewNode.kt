package app.capture

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

/**
 * One view of a captured view hierarchy: its id, the view, its snapshot bitmap and where that
 * image was saved (null until saved), and the nodes of its children.
 */
class ViewNode(val id: String, val view: View?) {
    var bitmap: Bitmap? = null
    var imageUri: Uri? = null
    val children: MutableList<ViewNode?> = ArrayList()
}
