package valuekinds

/**
 * The kind of a one-character field descriptor (Z, B, C, S, I, J, F, D, L, [).
 */
object ValueKinds {
    @JvmStatic
    fun fromDescriptor(descriptor: Char): ValueKind = when (descriptor) {
        'Z' -> ValueKind.BOOLEAN
        'B' -> ValueKind.BYTE
        'C' -> ValueKind.CHAR
        'S' -> ValueKind.SHORT
        'I' -> ValueKind.INT
        'J' -> ValueKind.LONG
        'F' -> ValueKind.FLOAT
        'D' -> ValueKind.DOUBLE
        'L' -> ValueKind.OBJECT
        '[' -> ValueKind.ARRAY
        else -> ValueKind.UNINITIALIZED
    }
}
