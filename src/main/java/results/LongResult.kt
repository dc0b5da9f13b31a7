package results

/** A result that carries one long value (a count, a size, a time). */
class LongResult(private val amount: Long) {
    fun value(): Long = amount
}
