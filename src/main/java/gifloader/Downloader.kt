package gifloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Loads an animated GIF (a live show's gift animation) by its address into an image view, through
 * Glide: with(context), then load(url), then into(view).
 */
class Downloader private constructor(private val context: Context) {

    private var request: RequestBuilder<GifDrawable>? = null

    fun load(url: String?): Downloader {
        request = Glide.with(context).asGif().load(url)
        return this
    }

    fun into(view: ImageView) {
        request?.into(view)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Downloader = Downloader(context)
    }
}
