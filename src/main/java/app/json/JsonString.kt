package app.json

/** An encoded JSON string (its quoted, escaped UTF-8 bytes). */
typealias JsonString = okio.ByteString
