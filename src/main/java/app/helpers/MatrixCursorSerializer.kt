package app.helpers

/**
 * The serializer a flow event handler is built with; kind names its role (15 for the APM flows).
 */
class MatrixCursorSerializer(@JvmField val kind: Int)
