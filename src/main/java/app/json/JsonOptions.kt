package app.json

/**
 * How a JSON reader matches the names of an option set: by their encoded bytes.
 */
object JsonOptions {
    const val MODE = 1
}
