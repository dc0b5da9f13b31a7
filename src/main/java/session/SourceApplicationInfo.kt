package session

/** The app that opened this one, and whether it came through an app link. */
class SourceApplicationInfo(@JvmField val callingApplicationPackage: String?, @JvmField val openedByApplink: Boolean)
