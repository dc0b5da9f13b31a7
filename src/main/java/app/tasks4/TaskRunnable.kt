/*
 * Describes one deferred task per instance and runs it on a worker thread: the type code picks one
 * of seven branches in run(), and the five untyped slots are cast to whatever that branch expects.
 * The constructors differ only in parameter order and types. Each one copies its arguments into
 * the same slots, and all but the first take the type code from the caller. A caller must pair
 * each type code with slot contents of the matching runtime classes, because a mismatch surfaces
 * only as a ClassCastException when run() executes. Branches 5 and the else branch report back
 * through shared objects: a lock, condition and result reference for 5, and an optional lambda for
 * the other.
 */
package app.tasks4

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.EditText
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import app.cache.CacheHolder as CacheStore
import app.cache.CacheTask
import app.capture.tree.HierarchyFlattener
import app.database.AppConfig
import app.di3.PreferenceFactory
import app.di3.getDirectoryPath
import app.model2.Logger2
import app.repro3.Job
import app.repro3.UserStep
import app.repro3.UserStepsManager
import app.touch.ViewAnalyzer
import auth.PublicKeyFetcher
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.TimeUtils
import app.task.Executable as ReturnableExecutable
import executor.AppUpdateSuccessListener
import app.capture.ViewNode
import `in`.juspay.hypersdk.safe.Godel
import instabug.report.InstabugReportUtils
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Future
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import listener.ActivityTabListener
import app.diagnostics4.StackTraceUtils
import org.json.JSONObject
import store.ServiceLocator

/**
 * Which slot holds what changes by type: for example, owner is a Godel for 0, a URL for 5 and a
 * tab listener for unknown codes.
 */
internal class TaskRunnable : Runnable {
    // Selects which task run() performs
    private val type: Int
    private val owner: Any?
    private val key: Serializable?
    private val value: Any?
    private val payload: Any?
    private val callback: Any?

    constructor(
        userSteps: UserStepsManager,
        userStepsSnapshot: Future<*>?,
        viewAnalyzer: ViewAnalyzer,
        identifier: String,
        text: String
    ) {
        // This constructor always produces a visual-user-step task. It places the view name in key
        // and the class name in value, matching the casts in branch 1.
        type = 1
        this.owner = userSteps
        this.key = identifier
        this.value = text
        payload = userStepsSnapshot
        callback = viewAnalyzer
    }

    /**
     * The type code comes from the caller here. The step goes in key and the extra callback in the
     * Serializable slot, so those arguments must satisfy the casts of the branch that ntype
     * selects.
     */
    constructor(
        userSteps: Any?,
        step: Serializable?,
        identifier: Any?,
        screenshot: Any?,
        callback: Serializable?,
        ntype: Int
    ) {
        type = ntype
        owner = userSteps
        this.key = step
        this.value = identifier
        payload = screenshot
        this.callback = callback
    }

    constructor(owner: Any?, payload: Any?, key: String?, value: Serializable?, callback: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
        this.key = key
        this.value = value
        this.callback = callback
    }

    constructor(owner: Any?, key: String?, payload: Any?, value: Any?, callback: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.key = key
        this.payload = payload
        this.value = value
        this.callback = callback
    }

    /**
     * Branches 3, 4, 5 and else cast slots to generic or function types, which cannot be checked
     * at run time. A wrong lambda shape therefore fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            // Type 0 forwards the slots unchanged as (Godel, Activity, String, String, String).
            0 ->
                Godel.a(
                    owner as Godel,
                    payload as Activity,
                    key as String,
                    value as String,
                    callback as String
                )
            1 -> {
                val viewAnalyzer: ViewAnalyzer = callback as ViewAnalyzer
                val userStepsSnapshot = payload as Future<*>?
                val userSteps = owner as UserStepsManager
                val temViewName = key as String
                val viewClassName = value as String
                try {
                    // States 7 and 8 end the task without recording a step.
                    val instabugStatus = userSteps.state
                    if (instabugStatus == 7 || instabugStatus == 8) {
                        return
                    }
                    // Future.get blocks this thread until the snapshot is computed. A null
                    // snapshot or a null future records nothing.
                    val temStepSnapShot = userStepsSnapshot?.get() as Job?
                    if (temStepSnapShot != null) {
                        val view = viewAnalyzer.originRef.get() ?: throw IllegalArgumentException("Origin View is null")
                        // A focusable EditText as origin view means no visual step is added.
                        if (view is EditText &&
                            (viewAnalyzer.originRef.get() ?: throw IllegalArgumentException("Origin View is null")).isFocusable
                        ) {
                            return
                        }

                        userSteps.addVisualUserStep(
                            temStepSnapShot.stepType,
                            temViewName,
                            viewClassName,
                            temStepSnapShot.screenName,
                            temStepSnapShot.screenId
                        )
                    }
                } catch (e: Throwable) {
                    // Anything thrown inside the try, including failures of Future.get or a
                    // cleared origin reference, is logged and swallowed. The casts above sit
                    // outside it and still propagate.
                    StackTraceUtils.logError(
                        "Something Went Wrong While Adding VUS ",
                        "IBG-Core",
                        e
                    )
                }
            }
            2 -> {
                val temUserSteps = owner as UserStepsManager
                // The file path is the preference directory, a slash, then key. decodeFile yields
                // null for a missing or undecodable file, and that null is passed on to
                // attachScreenshot.
                val temImage = BitmapFactory.decodeFile(
                    PreferenceFactory.getInstance().getDirectoryPath() + "/" + key as String
                )
                val vuid = payload as UserStep
                val userStepUri = value as String
                val activityName = callback as String

                temUserSteps.attachScreenshot(
                    userStepUri,
                    temImage,
                    vuid,
                    activityName,
                    null
                )
            }
            3 -> {
                val workManagerImpl = owner as WorkManagerImpl
                val str = key as String
                // Slot mapping for type 3: owner is the manager, key the unique name, payload the
                // operation, value the listener and callback the request.
                val enqueueNext = payload as OperationImpl
                val runnableExecutionListener = value as Function0<Unit>
                val request = callback as WorkRequest

                // The served work-runtime's own step (private in its WorkerUpdater), called as it is.
                Class.forName("androidx.work.impl.WorkerUpdater").getDeclaredMethod(
                    "enqueueUniquelyNamedPeriodic\$lambda\$4", WorkManagerImpl::class.java, String::class.java,
                    OperationImpl::class.java, Function0::class.java, WorkRequest::class.java
                ).apply { isAccessible = true }.invoke(
                    null,
                    workManagerImpl,
                    str,
                    enqueueNext,
                    runnableExecutionListener,
                    request
                )
            }
            4 -> {
                val appConfig: AppConfig = owner as AppConfig
                val rootViewHierarchy: ViewNode = value as ViewNode
                val activity = payload as Activity
                val callback = this.callback as (flatViewHierarchy: ArrayList<ViewNode>) -> Unit

                // A cancelled config skips capture entirely, so the callback is never invoked in
                // that case.
                if (!appConfig.isCancelled) {
                    val rootViewsReturnableExecutables: ArrayList<ReturnableExecutable> =
                        key as ArrayList<ReturnableExecutable>

                    val flattenedVisualActions: ArrayList<ViewNode> = ArrayList()

                    // Getting the tree for each action separately
                    rootViewsReturnableExecutables.forEach {
                        // An executable that throws contributes a null tree instead of aborting
                        // the loop.
                        val stringTree: ViewNode? = try {
                            it.execute() as ViewNode?
                        } catch (ex: Exception) {
                            null
                        }

                        // Children are appended in the same order as the executables, nulls
                        // included.
                        rootViewHierarchy.children.add(stringTree)

                        // Flattening the current tree and appending it to the flattened list
                        if (!InstabugReportUtils.isLowMemory(activity)) {
                            // Under low memory the tree is still attached to the root but not
                            // flattened, so the callback can receive an empty list even when
                            // children were added.
                            flattenedVisualActions.addAll(HierarchyFlattener.flatten(stringTree))
                        }
                    }

                    callback(flattenedVisualActions)
                }
            }
            5 -> {
                // Type 5 hands its result back through the ObjectRef. The thread waiting on this
                // condition reads result.element after being signalled.
                val condition = callback as Condition
                val openIdKeyUrl = owner as URL
                val result = payload as Ref.ObjectRef<String?>
                val kid = key as String
                val lock = value as ReentrantLock

                val connection = FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection

                try {
                    val inputStream = connection.inputStream

                    val response = inputStream.bufferedReader().readText()

                    connection.inputStream.close()

                    // result.element is set only when reading and parsing succeed. If the kid is
                    // absent from the JSON, optString's default is stored.
                    result.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    Log.d(PublicKeyFetcher::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()

                    // The signal is in finally, so the waiter is woken on failure as well as
                    // success. It is sent while holding the lock, as Condition requires.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            else -> {
                // Every type code not listed above lands here. It marks a request as succeeded: it
                // queues a cache task, resets the retry time, stamps the request time and notifies
                // the callback.
                val eocoreStore = owner as ActivityTabListener
                val id = key as String
                val cacheExecMode = value as AppUpdateSuccessListener
                val cacheTask = eocoreStore.cache as CacheStore
                // The cache task is built from the listener's cache, the id and a zero argument,
                // and is executed through value's executor.
                cacheExecMode.execute(CacheTask(cacheTask, id, 0))

                val rallaTorTimerStore = eocoreStore.timerStore as ServiceLocator
                // The retry time is reset to zero before the last-request time is stamped with the
                // current clock.
                rallaTorTimerStore.setRetryTime(0L)
                val response = payload as RequestResponse?
                Logger2.log("reporting RallaTor request Succeeded, Response code: " + response?.responseCode)
                rallaTorTimerStore.setLastRequestTime(TimeUtils.currentTimeMillis())
                // The callback is optional, so a null callback slot just skips notification.
                callback?.let { (it as ((response: RequestResponse?) -> Unit)).invoke(response) }
            }
        }
    }
}
