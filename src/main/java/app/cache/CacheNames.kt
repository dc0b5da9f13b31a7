package app.cache

/** A cache entry's name without its extension ("42.txt" gives "42"); fallback when it has none. */
internal fun String.removeExtension(fallback: String): String = substringBeforeLast('.', fallback)
