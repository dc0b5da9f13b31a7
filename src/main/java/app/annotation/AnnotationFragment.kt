package app.annotation

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.instabug.chat.annotation.AnnotationView

/**
 * The annotation screen of a report image: the image (argument "image_uri") under an annotation
 * view; "title" is the screen's title and "name" the attachment's name.
 */
class AnnotationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = AnnotationView(requireContext())
        val args = arguments
        activity?.title = args?.getString("title")
        val uri = args?.let { BundleCompat.getParcelable(it, "image_uri", Uri::class.java) }
        if (uri != null) {
            // An image that can't be read leaves the canvas blank.
            view.background = runCatching {
                requireContext().contentResolver.openInputStream(uri)?.use { Drawable.createFromStream(it, uri.toString()) }
            }.getOrNull()
        }
        return view
    }
}
