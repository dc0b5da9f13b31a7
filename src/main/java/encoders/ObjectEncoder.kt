package encoders

/**
 * Encodes an object field by field into its context.
 */
interface ObjectEncoder : Encoder
