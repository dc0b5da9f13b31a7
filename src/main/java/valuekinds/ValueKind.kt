package valuekinds

/**
 * The kinds of JVM values, as field descriptors name them.
 */
enum class ValueKind {
    UNINITIALIZED,
    BOOLEAN,
    BYTE,
    CHAR,
    SHORT,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    OBJECT,
    ARRAY,
}
