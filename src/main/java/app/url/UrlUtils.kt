package app.url

import java.net.URLEncoder

/** Values put into request URLs. */
object UrlUtils {
    /** [userId] as a URL path segment: UTF-8 percent-encoded, spaces as %20. */
    @JvmStatic
    fun formatUserId(userId: String): String = URLEncoder.encode(userId, "UTF-8").replace("+", "%20")
}
