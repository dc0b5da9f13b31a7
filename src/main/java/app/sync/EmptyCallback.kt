/*
 * Casts its argument and does nothing more: id 0 requires a Map and every other id a Pair, so the
 * only possible effect is a ClassCastException. The companion holds one shared instance per id.
 */
package app.sync

internal class EmptyCallback(
    private val id: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (this.id) {
            0 -> value as Map<*, *>
            1 -> value as Pair<*, *>
            2 -> value as Pair<*, *>
            3 -> value as Pair<*, *>
            else -> value as Pair<*, *>
        }
    }

    companion object {
        public val MAP_CONSUMER: EmptyCallback = EmptyCallback(0)
        public val PAIR_CONSUMER_1: EmptyCallback = EmptyCallback(1)
        public val PAIR_CONSUMER_2: EmptyCallback = EmptyCallback(2)
        public val PAIR_CONSUMER_3: EmptyCallback = EmptyCallback(3)
        public val PAIR_CONSUMER_4: EmptyCallback = EmptyCallback(4)
    }
}
