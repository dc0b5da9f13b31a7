package ibgsession

/** The SDK core's one subscription to the core event bus (null until the first build). */
object SubscriptionHolder {
    @JvmStatic
    @Volatile
    var subscription: Any? = null
}
