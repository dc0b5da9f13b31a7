package app.modules

/** The modules a provider can be built with, by name; the default module holds none. */
object ModuleRegistry {
    @JvmField
    val defaultModule: Map<String, Any?> = emptyMap()
}
