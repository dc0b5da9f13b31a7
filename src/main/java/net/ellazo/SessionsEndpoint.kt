package net.ellazo

/** Where a batch of v3 sessions is posted. */
@JvmField
val SessionsEndpoint: String = SessionUrls.SESSIONS_BASE_URL
