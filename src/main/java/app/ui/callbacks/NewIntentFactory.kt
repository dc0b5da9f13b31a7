package app.ui.callbacks

import android.content.Intent

// Supplies a new, empty Intent.
object NewIntentFactory : Function0<Any> {
    /**
     * Each call returns a separate Intent, and the Any return type leaves casting to the caller.
     */
    override fun invoke(): Any {
        return Intent()
    }
}
