/*
 * Supplies coroutine dispatchers for four qualified executors and maps a Play services Status to a
 * Firebase exception. The integer type is fixed per instance and picks which executor create looks
 * up in the container. The four companion instances cover types 0 to 3. create builds a
 * DependencyKey from the qualifier annotation and Executor, fetches that executor, and converts it
 * with CoroutineLauncher.toDispatcher. toException does not use the type.
 */
package app.utils

import app.components.DependencyKey
import app.components.ResultListener
import app.coroutines.CoroutineLauncher
import app.crashes.CrashReportTask
import app.firebase.ExceptionMapper
import app.gms.StatusCodes
import com.google.firebase.annotations.concurrent.Background as BackgroundExecutor
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutor
import com.google.firebase.annotations.concurrent.Lightweight as LightweightExecutor
import com.google.firebase.annotations.concurrent.UiThread as UiExecutor
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException
import java.util.concurrent.Executor

/**
 * Creates a dispatcher from the qualified [Executor] selected by [type], and maps a
 * [Status] to a Firebase exception.
 */
class ExecutorComponent(val type: Int) : ResultListener, ExceptionMapper {
    /**
     * Types 0 to 3 select the background, lightweight, blocking and UI executors in create.
     */
    companion object {
        val BACKGROUND = ExecutorComponent(0)
        val LITE = ExecutorComponent(1)
        val BLOCKING = ExecutorComponent(2)
        val UI = ExecutorComponent(3)
    }

    override fun create(container: CrashReportTask): Any? {
        return when (type) {
            0 -> {
                val component = DependencyKey(BackgroundExecutor::class.java, Executor::class.java)
                CoroutineLauncher.toDispatcher(container.get(component))
            }

            1 -> {
                val component = DependencyKey(LightweightExecutor::class.java, Executor::class.java)
                CoroutineLauncher.toDispatcher(container.get(component))
            }

            2 -> {
                val component = DependencyKey(BlockingExecutor::class.java, Executor::class.java)
                CoroutineLauncher.toDispatcher(container.get(component))
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here and gets the UI executor.
                val component = DependencyKey(UiExecutor::class.java, Executor::class.java)
                CoroutineLauncher.toDispatcher(container.get(component))
            }
        }
    }

    override fun toException(status: Status): Exception {
        val statusCode = status.statusCode
        val errorMessage = status.statusMessage
        // Only status code 8 gives FirebaseException; every other code gives
        // FirebaseApiNotAvailableException. The message is statusMessage, or the StatusCodes
        // string for the code when that is null. For example, code 8 with no message yields
        // FirebaseException(getStatusCodeString(8)).
        return if (statusCode == 8) FirebaseException(
            errorMessage ?: StatusCodes.getStatusCodeString(
                statusCode
            )
        ) else FirebaseApiNotAvailableException(
            errorMessage
                ?: StatusCodes.getStatusCodeString(statusCode)
        )
    }
}
