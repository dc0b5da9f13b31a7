/*
 * A small task holding an int, a target and an extra whose meaning depends on which method is
 * called. execute dispatches the ScheduledEvent again through the target EventSender, with the
 * attempt count raised by one. run reads or writes an int preference keyed by extra. The casts
 * require the caller to pair the target type with the method it uses.
 */
package app.event

import app.channel.sync.PreferencesEditor
import app.channel.sync.PreferencesStore
import app.task.Executable
import app.worker.Computation
import transport.ScheduledEvent

internal class DelayedDispatchTask(
    private val value: Int,
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?
) : Executable, Computation {
    override fun execute(): Any? {
        // The stored value is the previous attempt number, so value 2 dispatches attempt 3.
        val attempt = value + 1
        (target as EventSender).dispatcher.dispatch(extra as ScheduledEvent, attempt, false)
        return null
    }

    // Kind 1 writes an int preference, any other kind reads one
    override fun run(): Any? {
        when (kind) {
            1 -> {
                val editor = target as PreferencesEditor
                editor.editor.putInt(extra as String, value)
                return editor
            }
            else -> {
                val store = target as PreferencesStore
                return store.preferences.getInt(extra as String, value)
            }
        }
    }
}
