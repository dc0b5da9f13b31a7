package app.strings

/** Shapes of number text that NumberParser accepts before converting. */
object NumberValidator {
    /** Decimal floating-point text: optional sign, digits with an optional fraction, optional exponent. */
    @JvmField
    val floatPattern = Regex("[+-]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][+-]?\\d+)?[fFdD]?")
}
