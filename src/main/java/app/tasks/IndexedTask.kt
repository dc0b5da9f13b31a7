package app.tasks

import app.repro3.ConfigProvider
import app.repro3.ReproTask

/**
 * Work a repro task queues on its ordered executor. Kind 7 applies a configuration: the report
 * types the task's selector marks on become its active set (the old set goes), and the task clears
 * its output when none is left.
 */
class IndexedTask(private val kind: Int, private val config: ConfigProvider, private val task: ReproTask) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                val selected = task.getSelector().invoke(config) as Map<*, *>?
                task.reproSteps.clear()
                selected?.forEach { (type, on) -> if (on == true) task.reproSteps.add(type) }
                task.clearOutput()
            }
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
