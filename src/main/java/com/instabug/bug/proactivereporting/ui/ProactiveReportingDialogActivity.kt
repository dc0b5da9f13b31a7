package com.instabug.bug.proactivereporting.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.bug.proactive.ProactiveDialogClickListener
import app.bug.proactive.ProactiveReportingView

/**
 * The proactive reporting prompt: a dialog asking whether to report the issue the user seems to
 * face. Its buttons go to ProactiveDialogClickListener (0 stops proactive reporting, 1 reports);
 * [a_2] is the proactive reporting listener, [c] the run mode and [d] the total runtime passed on
 * with a report.
 */
class ProactiveReportingDialogActivity : AppCompatActivity(), ProactiveReportingView {
    @JvmField
    var a_2: Any? = null

    @JvmField
    var c: String? = null

    @JvmField
    var d: Long? = null

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        c = intent?.getStringExtra(EXTRA_RUN_MODE)
        d = intent?.takeIf { it.hasExtra(EXTRA_TOTAL_RUNTIME) }?.getLongExtra(EXTRA_TOTAL_RUNTIME, 0L)
        dialog = AlertDialog.Builder(this)
            .setTitle(TITLE)
            .setMessage(MESSAGE)
            .setCancelable(false)
            .setPositiveButton(REPORT, ProactiveDialogClickListener(this, 1))
            .setNegativeButton(DISMISS, ProactiveDialogClickListener(this, 0))
            .show()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /** Closes the prompt without an exit animation. */
    fun finishActivity() {
        dialog?.dismiss()
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val EXTRA_RUN_MODE = "run_mode"
        const val EXTRA_TOTAL_RUNTIME = "total_runtime"
        private const val TITLE = "Facing an issue?"
        private const val MESSAGE = "It looks like something isn't working as expected. Would you like to report it?"
        private const val REPORT = "Report"
        private const val DISMISS = "Not now"
    }
}
