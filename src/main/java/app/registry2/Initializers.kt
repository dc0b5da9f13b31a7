package app.registry2

import app.repro2.ReproStepsRecorder
import report.attachments.SessionState

/**
 * How ObjectRegistry's lazy parts are made: the repro-steps preferences, the session state and the
 * network part (nothing in the tree reads the last one).
 */
object Initializers {
    @JvmField
    val preferences: () -> Any? = { ReproStepsRecorder() }

    @JvmField
    val session: () -> Any? = { SessionState() }

    @JvmField
    val network: () -> Any? = { null }
}
