package weblinks

import androidx.fragment.app.Fragment

/** A list adapter hosted by a fragment, which it opens links and images from. */
interface ImageLoaderHost {
    val fragment: Fragment
}
