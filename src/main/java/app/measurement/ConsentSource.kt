package app.measurement

/** Where a consent value came from; code is its one-letter form in the stored consent string. */
enum class ConsentSource(val code: Char) {
    UNSET('-'),
    TCF('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3');

    companion object {
        @JvmStatic
        fun toCode(source: ConsentSource): Char = source.code
    }
}
