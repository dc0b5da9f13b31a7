package apm

/**
 * Gives an instance each time it is invoked.
 */
interface InstanceProvider {
    operator fun invoke(): Any?
}
