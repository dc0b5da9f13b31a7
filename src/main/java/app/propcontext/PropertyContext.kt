package app.propcontext

/**
 * Where system properties are read in.
 */
class PropertyContext(@JvmField val properties: Map<String, String>)
