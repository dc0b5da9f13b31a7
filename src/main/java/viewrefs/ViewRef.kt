package viewrefs

/**
 * Refers to a bound view.
 */
class ViewRef(@JvmField val view: Any?)
