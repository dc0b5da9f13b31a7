package app.barcodegrid

/**
 * A width x height grid of on/off modules, row by row.
 */
class BitGrid(@JvmField val width: Int, @JvmField val height: Int) {
    private val bits = BooleanArray(width * height)

    operator fun get(x: Int, y: Int): Boolean = bits[y * width + x]

    fun set(x: Int, y: Int) {
        bits[y * width + x] = true
    }
}
