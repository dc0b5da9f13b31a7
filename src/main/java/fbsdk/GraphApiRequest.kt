package fbsdk

/**
 * The Graph API request's log tag.
 */
object GraphApiRequest {
    const val TAG = "GraphRequest"
}
