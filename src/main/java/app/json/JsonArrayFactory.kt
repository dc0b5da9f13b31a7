package app.json

import okio.Options

/**
 * Makes the option set that a JSON reader matches names against, from the names' encoded forms.
 */
object JsonArrayFactory {
    @JvmStatic
    fun create(encoded: Array<JsonString?>): Options = Options.of(*encoded.requireNoNulls())
}
