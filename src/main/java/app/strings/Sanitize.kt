package app.strings

import java.net.URLEncoder

/** This text made safe as a URL query value (UTF-8 percent-encoding); null stays null. */
fun String?.sanitize(): String? = this?.let { URLEncoder.encode(it, "UTF-8") }
