package app.functions

/**
 * Gives a value each time it is invoked.
 */
interface ValueProvider {
    operator fun invoke(): Any?
}
