package collect

/** Maps one value to another (a key or a value of a map being filled). */
interface Mapper {
    fun apply(value: Any?): Any?
}
