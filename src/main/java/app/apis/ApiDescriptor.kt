package app.apis

/**
 * Names one API a client connects to.
 */
class ApiDescriptor(@JvmField val name: String)
