package sharing

/** The screen-sharing side that keeps the screen-off receiver, made when first needed. */
open class ScreenReceiverHolder(val screenOffHandler: Lazy<Any?>)
