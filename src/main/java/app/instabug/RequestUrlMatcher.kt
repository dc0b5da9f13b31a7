/*
 * Maps a request's URL to the first of three bug-report endpoint patterns it contains, after the
 * bug token placeholder has been replaced with a word-character regex.
 */
package app.instabug

import net.ellazo.ApiUrls
import net.ellazo.ScreenshotResult

object RequestUrlMatcher {
  private val endpointPatterns = linkedMapOf(
      Pair(
          (ApiUrls.BASE_URL + "/bugs/" + ":bug_token" + "/state_logs").replace(
              ":bug_token",
              "\\w+"
          ), 0
      ),
      Pair(
          (ApiUrls.BASE_URL + "/bugs/" + ":bug_token" + "/attachments").replace(
              ":bug_token",
              "\\w+"
          ), 0
      ),
      Pair(ApiUrls.BASE_URL + "/bugs", 0)
  )

  fun matchEndpoint(request: ScreenshotResult): String? {
    for (endpoint in endpointPatterns.keys) {
      // Keys are regex strings checked in insertion order, so both token paths are tried before
      // the plain bugs prefix, which they also contain.
      if (endpoint.toRegex().containsMatchIn(request.url)) {
        return endpoint
      }
    }
    return null
  }
}
