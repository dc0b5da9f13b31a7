package selectors

/**
 * Selects which subscribers get an event; index names the selection.
 */
class SelectorFunction(@JvmField val index: Int)
