package app.components

import java.io.File

/** What a provider holds once initialized: the factory that makes an entry of each file it is given. */
class ComponentHolder(@JvmField val factory: (File) -> Any?) {
    companion object
}
