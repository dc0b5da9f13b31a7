package pending

import android.app.Activity
import android.graphics.Canvas
import android.util.Pair
import android.view.View
import java.util.concurrent.Callable

/**
 * Work put off until it is asked for, told apart by kind. Kind 17 draws an activity for its
 * screenshot: first is a pair of the canvas and the map whose keys are the views to leave out,
 * second the activity. The left-out views are made invisible (and stay so), then the window's
 * decor view is drawn to the canvas; the pair is the result.
 */
class PendingAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Callable<Any?> {
    override fun call(): Any? {
        val pair = first as Pair<*, *>
        for (view in (pair.second as Map<*, *>).keys) {
            (view as View).visibility = View.INVISIBLE
        }
        (second as Activity).window.decorView.draw(pair.first as Canvas)
        return pair
    }
}
