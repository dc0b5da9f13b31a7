package app.timing

import java.util.concurrent.TimeUnit

/**
 * A value with the time it was seen at, in a unit.
 */
class Timed(@JvmField val value: Any?, @JvmField val time: Long, @JvmField val unit: TimeUnit) {
    override fun toString(): String = "Timed[time=$time, unit=$unit, value=$value]"
}
