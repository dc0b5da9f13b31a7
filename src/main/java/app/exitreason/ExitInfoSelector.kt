package app.exitreason

import app.events.OsExitInfo

/** Picks the exit records a calibration report covers: the latest one, the last session's end. */
internal val exitInfoSelector: (List<OsExitInfo>) -> List<OsExitInfo> = { records ->
    listOfNotNull(records.maxByOrNull { it.timestamp })
}
