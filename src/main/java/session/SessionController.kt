package session

import app.database.DatabaseHelper
import app.features.FeatureFlagsManager

/** Runs the v3 session's requests through [requestExecutor] against the stored sessions. */
internal class SessionController(
    @JvmField val requestExecutor: FeatureFlagsManager,
    @JvmField val sessionRepository: DatabaseHelper,
)
