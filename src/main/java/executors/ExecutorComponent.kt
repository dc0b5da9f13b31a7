package executors

import app.components.DependencyKey
import app.components.ResultListener

import app.coroutines.CoroutineLauncher

import app.crashes.CrashReportTask

import java.util.concurrent.Executor

import app.qualifiers.DefaultExecutorQualifier
import app.qualifiers.IoExecutorQualifier
import app.qualifiers.NetworkExecutorQualifier
import app.qualifiers.UiExecutorQualifier

/**
 * Each instance is fixed to one executor slot by its type and looks the executor up in the
 * container on every call, so nothing is cached here. The shared instances live in the companion.
 */
internal class ExecutorComponent(private val type: Int) : ResultListener {

    /**
     * Looks up the [Executor] registered under this component's qualifier in [container] and
     * adapts it with [CoroutineLauncher.toDispatcher]. Any type other than 0, 1 or 2 uses the
     * default qualifier.
     *
     * @param container External container used to resolve dependencies.
     * @return The adapted executor.
     */
    override fun create(container: CrashReportTask): Any =
        when (type) {
            0 -> CoroutineLauncher.toDispatcher(container[DependencyKey(IoExecutorQualifier::class.java, Executor::class.java)])
            1 -> CoroutineLauncher.toDispatcher(container[DependencyKey(UiExecutorQualifier::class.java, Executor::class.java)])
            2 -> CoroutineLauncher.toDispatcher(container[DependencyKey(NetworkExecutorQualifier::class.java, Executor::class.java)])
            else -> CoroutineLauncher.toDispatcher(container[DependencyKey(DefaultExecutorQualifier::class.java, Executor::class.java)])
        }

    /**
     * Types 0, 1 and 2 map to the I/O, UI and network qualifiers. Type 3, like any other value,
     * reaches the else branch and the default qualifier.
     */
    internal companion object {
        /**
         * I/O Executor.
         */
        @JvmField
        val ioExecutor = ExecutorComponent(0)

        /**
         * UI Executor.
         */
        @JvmField
        val uiExecutor = ExecutorComponent(1)

        /**
         * Network Executor.
         */
        @JvmField
        val networkExecutor = ExecutorComponent(2)

        /**
         * Default Executor.
         */
        @JvmField
        val defaultExecutor = ExecutorComponent(3)
    }
}
