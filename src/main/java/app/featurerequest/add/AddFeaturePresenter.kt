package app.featurerequest.add

import java.lang.ref.WeakReference

/** The add-feature screen's logic; it holds its screen weakly (null once the screen is gone). */
class AddFeaturePresenter(view: AddFeatureFragment) {
    private val viewRef = WeakReference(view)

    val view: AddFeatureFragment?
        get() = viewRef.get()
}
