package overlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A view with an overlay over its content: a hint, and while it loads a progress indicator and an
 * icon. holder is null until the overlay's views are made.
 */
class OverlayOwner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The overlay's views. */
    class Holder(@JvmField val progressView: View, @JvmField val iconView: View?, @JvmField val hintView: View?)

    @JvmField
    var holder: Holder? = null
}
