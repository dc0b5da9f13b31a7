package app.ui.callbacks

// Accepts a boolean result without acting on it.
object BooleanIgnoreLambda : Function1<Boolean, Unit> {
    /**
     * The argument is discarded, so calling this has no effect.
     */
    override fun invoke(ignored: Boolean) {
    }
}
