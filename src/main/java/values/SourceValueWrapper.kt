package values

/**
 * Holds the [SourceValue] a supplier yielded, so it can be handed on as one value.
 */
class SourceValueWrapper(@JvmField val value: SourceValue)
