package app.reactive

import java.util.concurrent.TimeUnit

/**
 * The current time in a unit.
 */
object DelayUnits {
    @JvmStatic
    fun toMillis(unit: TimeUnit): Long = unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
}
