package text

import app.model2.Logger2

/**
 * A query parameter key or value as it goes into a request URL, URL-encoded like the path parts;
 * null when there is nothing to send, so the parameter is left out.
 */
fun String?.toQueryValue(): String? = this?.let { Logger2.encode(it) }
