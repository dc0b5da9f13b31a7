package pushtypes

/**
 * Finds the push types no handler takes: remainingTypes is refilled from allTypes and each
 * handler's type is taken out of it.
 */
open class PushTypeCollector(
    val allTypes: List<String>,
    val handlers: List<PushTypeHandler>,
) {
    val remainingTypes: MutableList<String> = ArrayList()
}
