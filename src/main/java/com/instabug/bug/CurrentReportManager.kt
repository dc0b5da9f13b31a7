package com.instabug.bug

import android.content.Context
import bugmodel.Bug

/**
 * Keeps the report being written ([bug]) while its screens come and go: [waitingOutside] is set
 * while the report screen waits on the outside (a permission, a picker), [returnAction] says what
 * it does when back, and [pickRequest] is the pick request in progress (-1: none).
 */
class CurrentReportManager private constructor() {
    @JvmField
    var bug: Bug? = null

    @JvmField
    var waitingOutside: Boolean = false

    @JvmField
    var returnAction: ReturnAction = ReturnAction.NONE

    @JvmField
    var pickRequest: Int = -1

    /** Starts a report when none is being written (from context). */
    fun startIfNone(context: Context?) {
        if (bug == null) {
            bug = Bug()
        }
    }

    /** The report screen is back with a report left hanging: it goes on with it, or a new one. */
    fun resume(context: Context?) {
        startIfNone(context)
    }

    companion object {
        private val instance = CurrentReportManager()

        @JvmStatic
        fun getInstance(): CurrentReportManager = instance
    }
}
