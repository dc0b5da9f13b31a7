package collect

/** Adds one value into a target container (a map, a client, ...). */
interface Accumulator {
    fun accept(target: Any?, value: Any?)
}
