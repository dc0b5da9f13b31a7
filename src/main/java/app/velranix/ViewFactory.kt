package app.velranix

import android.content.Context
import android.view.View
import android.widget.TextView

/** Makes the view of a text that runs its action (when there is one) on a click. */
object ViewFactory {
    @JvmStatic
    fun create(context: Context, action: ActionRunnable?, text: String?): View =
        TextView(context).apply {
            this.text = text
            if (action != null) {
                setOnClickListener { action.run() }
            }
        }
}
