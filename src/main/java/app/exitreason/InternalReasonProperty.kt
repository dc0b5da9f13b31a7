/*
 * Exposes an OsExitInfo's internalReason as a function, so it can be used as a mapping step.
 */
package app.exitreason

import app.events.OsExitInfo

internal val internalReasonProperty: (OsExitInfo) -> Int = OsExitInfo::internalReason
