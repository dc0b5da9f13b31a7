package values

/**
 * A value a source supplier yields; readers receive it inside a [SourceValueWrapper].
 */
interface SourceValue
