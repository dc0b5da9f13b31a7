package appevents

/** The key app events are grouped by: the access token they were logged under and the app id. */
data class AppIdPair(val accessTokenString: String?, val applicationId: String)
