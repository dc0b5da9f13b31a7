package app.helpers

/**
 * A class-loader step, by kind. Kind 10 accepts the archive files a dex installer may load (zip,
 * jar, apk); any other kind is applied to each native library entry, which is taken as it is.
 */
class ModeHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind != 10) return Unit
        val name = value?.toString() ?: return false
        return name.endsWith(".zip") || name.endsWith(".jar") || name.endsWith(".apk")
    }
}
