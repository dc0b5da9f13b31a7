package anr

/** What a broadcast's variant 0 reads a number from (b(): null when it has none). */
fun interface CoreService {
    fun b(): Number?
}
