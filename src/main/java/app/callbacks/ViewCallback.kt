package app.callbacks

import android.view.View
import app.reporting.ReproStepsPreviewFragment
import io.reactivex.functions.Action

/**
 * A view's callback picked by kind. Kind 21: the repro step preview's screenshot load ended
 * (disposed), so its progress bar is hidden.
 */
class ViewCallback(private val view: Any?, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            21 -> (view as ReproStepsPreviewFragment).progressBar?.visibility = View.GONE
        }
    }
}
