package apmconfig

/**
 * The APM part's file operations, logged; kind names the operation set.
 */
class FileManager(@JvmField val logger: Any?, @JvmField val kind: Int)
