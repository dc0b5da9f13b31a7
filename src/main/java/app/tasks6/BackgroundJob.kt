/*
 * Runs one of several unrelated jobs, chosen by callCount, on obj cast to the type that branch
 * expects. The branches cover a thanks screen after a report, running queued actions, draining a
 * task runner, queuing an event, expiring a stored app set ID and a backoff-gated installations
 * fetch; the remaining values call single methods on UI objects. If obj has the wrong type for the
 * given callCount, the cast throws a ClassCastException. Branch 2 resubmits this job on failure
 * and branch 3 hands it to another task.
 */
package app.tasks6

import android.content.Context
import android.content.Intent
import android.util.Log
import app.callback.ConsentLevels
import app.channel.sync.SyncTask
import app.common.CrashReporter
import app.concurrent.Task
import app.concurrent.TaskRunner
import app.continuations.FetchContinuation
import app.events.EventQueueController
import app.executors.TaskExecutorFactory
import t4.m_2 as ConfigFetchScheduler
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsClient
import app.surveyui.SurveyFragment as PagerHolder
import app.session6.SessionStore
import app.support.TaskHolder
import app.support2.AppHelper
import app.tasklog.TaskLogger
import app.tasks7.Task2
import app.viewholders.DefaultMessageViewHolder
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.instabug.bug.view.InstabugThanksActivity
import com.instabug.chat.annotation.ShapeSuggestionsLayout
import com.instabug.library.ui.custom.InstabugViewPager
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class BackgroundJob(
    val obj: Any,
    val callCount: Int
) : Runnable {
    // The job's task: what it was made for.
    val task: Any get() = obj

    override fun run() {
        when (callCount) {
            0 -> {
                val config = com.instabug.bug.SharedHelpers.getReportConfig()
                // A missing config and a null flag both count as showing the thanks screen.
                val showThanks = config?.showThanksActivity ?: true

                val screen = obj as ChannelType
                // The thanks activity opens only when consent is not active; otherwise the screen
                // closes. If the screen has no activity, neither happens.
                if (showThanks && !ConsentLevels.current.isActive()) {
                    screen.activity?.let {
                        it.startActivityForResult(
                            Intent(it, InstabugThanksActivity::class.java),
                            3940
                        )
                    }
                } else {
                    screen.close()
                }
            }
            1 -> {
                // Each action runs in its own try, so a failing action is logged and the rest
                // still run; the unchecked cast assumes secondary holds Task2 items.
                for (action in (obj as TaskHolder).secondary as ArrayList<Task2>) {
                    try {
                        action.run()
                    } catch (e: Exception) {
                        SessionStore.logErrorWithCause(
                            "IBG-Core",
                            "Error while running action: ${e.message}",
                            e
                        )
                    }
                }
            }
            2 -> {
                while (true) {
                    // Take the next task; stop when none is left
                    var task: Task
                    // Only nextTask is called under the runner's lock; the lock is released before
                    // the task runs.
                    synchronized(obj as TaskRunner) {
                        task = obj.nextTask() ?: return
                    }

                    val action = task.queue!!
                    // The FINE check is repeated for each task; statsStartTime stays -1 when
                    // logging is off and is then never read.
                    var loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)
                    var statsStartTime: Long = -1
                    if (loggingEnabled) {
                        statsStartTime = System.nanoTime()
                        TaskLogger.log(task, action, "starting")
                    }

                    var success = false
                    try {
                        TaskRunner.runTask(obj, task)
                        success = true
                    } finally {
                        // When runTask throws, success stays false. The failure is logged in the
                        // inner finally even if execute throws, and the exception then leaves run
                        // and ends this loop.
                        if (!success) {
                            try {
                                // Resubmit this runner before the failure propagates
                                (obj.backend.executor as ThreadPoolExecutor).execute(this)
                            } finally {
                                if (loggingEnabled) {
                                    TaskLogger.log(
                                        task,
                                        action,
                                        "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - statsStartTime)
                                    )
                                }
                            }
                        }
                    }

                    if (loggingEnabled) {
                        TaskLogger.log(
                            task,
                            action,
                            "finished run in " + TaskLogger.formatDuration(System.nanoTime() - statsStartTime)
                        )
                    }
                }
            }
            3 -> {
                obj as EventQueueController
                val cleverTapInstanceConfig = obj.coreState.config as CleverTapInstanceConfig
                // This job is wrapped with tag 13 and handed to the config's background executor
                // under the name queueEventWithDelay.
                TaskExecutorFactory.forConfig(cleverTapInstanceConfig).backgroundTask()
                    .execute("queueEventWithDelay", DefaultMessageViewHolder(this, 13))
            }
            4 -> {
                val appHelper = obj as AppHelper
                // A stored value of -1 marks a missing timestamp and keeps expiryTime at -1, so
                // nothing is cleared.
                val lastSyncTime = AppHelper.getAppSetIdPreferences(appHelper.primary as Context)
                    .getLong("app_set_id_last_used_time", -1L)

                val expiryTime = if (lastSyncTime != -1L)
                    // Example: a last use at 1000 gives an expiry of 33696001000, and a current
                    // time above that clears both the ID and its timestamp.
                    lastSyncTime + 33696000000L else -1L
                if (expiryTime != -1L &&
                    System.currentTimeMillis() > expiryTime
                ) {
                    val context = appHelper.primary as Context
                    // Each removal is committed synchronously; a failed commit is only logged, and
                    // the second removal still runs.
                    if (!AppHelper.getAppSetIdPreferences(context).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App " + context.packageName)
                    }
                    // The timestamp is removed from the app_set_id_storage file, opened with mode
                    // 0 (private).
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.packageName)
                    }
                }
            }
            5 -> {
                obj as ConfigFetchScheduler
                // Nothing happens when canFetch is false.
                if (obj.canFetch()) {
                    val storedEventTime = obj.backoffStore.currentBackoff().endTime
                    val currentEventTime = Date(System.currentTimeMillis())

                    // While the current backoff window has not ended, the fetch is deferred
                    // through retryLater and installations is not contacted.
                    if (currentEventTime.before(storedEventTime)) {
                        obj.retryLater()
                    } else {
                        val installations = obj.installations as InstallationsClient
                        val idTask = installations.id
                        // The ID and the token are requested together, and the token request does
                        // not force a refresh. The continuation, built from both tasks, is chained
                        // onto their combination and runs on obj's executor. A SyncTask tagged 5
                        // is attached to the completion of that chain, also on obj's executor.
                        val tokenTask = installations.getToken(false)
                        val combined = CrashReporter.allOf(idTask, tokenTask)
                        val continuation = FetchContinuation(obj, idTask, tokenTask, 24)
                        val executor = obj.executor
                        val fetchTask = combined.continueWith(executor, continuation)
                        CrashReporter.completionOf(fetchTask)
                            .addListener(executor, SyncTask(5, obj, fetchTask))
                    }
                }
            }
            6 -> {
                (obj as ShapeSuggestionsLayout).a()
            }
            7 -> {
                (obj as InstabugViewPager).b()
            }
            else -> {
                // pager may be null, and then nothing runs.
                val callback = (obj as PagerHolder).pager
                callback?.b()
            }
        }
    }
}
