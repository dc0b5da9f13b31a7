package app.logging

/** Log tags of the crash reporter's parts: "FirebaseCrashlytics" with the part's name. */
object LogTags {
    @JvmStatic
    fun tagFor(part: String): String = "FirebaseCrashlytics-$part"
}
