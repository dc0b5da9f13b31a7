package app.dispatch3

import android.widget.ImageView

/** A holder whose image view shows a loaded bitmap (null once the view is gone). */
interface ImageTarget {
    val imageView: ImageView?
}
