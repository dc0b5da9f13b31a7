package appevents

/** Registration of the app-event logger: the push registration id once the app has one. */
object EventsLoggerConfig {
    @JvmField
    @Volatile
    var registrationId: String? = null
}
