package app.defaults

import java.io.Serializable

/**
 * Names a stored value and makes its default; KeyCount builds its key from [name].
 */
interface KeySource {
    fun name(): String

    val factory: () -> Serializable?
}
