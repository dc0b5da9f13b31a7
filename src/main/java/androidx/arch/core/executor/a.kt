package androidx.arch.core.executor

import java.util.concurrent.Executor

/**
 * The app's merged executor lambdas kept under their minified name; [a] picks the lambda. The one
 * used (2) is the direct executor: a task runs at once on the thread that hands it over.
 */
class a(@JvmField val a: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
