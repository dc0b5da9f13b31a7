package app.registry

/**
 * A registered conversion: what it takes ([sourceClass]), what it gives ([targetClass]) and the
 * object that does it.
 */
class ClassEntry(
    @JvmField val sourceClass: Class<*>,
    @JvmField val targetClass: Class<*>,
    @JvmField val converter: Any?
)
