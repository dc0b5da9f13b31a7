package com.instabug.bug

import android.content.Context
import bugmodel.Bug

/**
 * Keeps the report being written ([a_2]) while its screens come and go: [b] is set while the
 * report screen waits on the outside (a permission, a picker), [c] says what it does when back,
 * and [d] is the pick request in progress (-1: none).
 */
class n_2 private constructor() {
    @JvmField
    var a_2: Bug? = null

    @JvmField
    var b: Boolean = false

    @JvmField
    var c: ReturnAction = ReturnAction.NONE

    @JvmField
    var d: Int = -1

    /** Starts a report when none is being written (from context). */
    fun f(context: Context?) {
        if (a_2 == null) {
            a_2 = Bug()
        }
    }

    /** The report screen is back with a report left hanging: it goes on with it, or a new one. */
    fun g(context: Context?) {
        f(context)
    }

    companion object {
        private val instance = n_2()

        @JvmStatic
        fun e(): n_2 = instance
    }
}
