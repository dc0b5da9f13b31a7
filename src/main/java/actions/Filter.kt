package actions

/**
 * Tests a value.
 */
interface Filter {
    fun test(value: Any?): Boolean
}
