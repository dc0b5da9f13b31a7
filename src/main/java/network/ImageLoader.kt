package network

import android.content.Context
import app.images.ImageDescriptor
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads an image into its view with Glide; [name], when given, keys the cached copy, so a new name
 * loads the image again. Without a context, a descriptor or a view nothing is loaded.
 */
class ImageLoader {
    fun load(context: Context?, descriptor: ImageDescriptor?, name: String?) {
        if (context == null || descriptor == null) return
        val target = descriptor.target ?: return
        var request = Glide.with(context).load(descriptor.url)
        if (name != null) {
            request = request.signature(ObjectKey(name))
        }
        request.into(target)
    }
}
