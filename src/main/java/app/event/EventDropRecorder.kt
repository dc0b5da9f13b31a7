/*
 * One class carries a target, a long value, an extra and a kind, and each interface method gives
 * those fields its own meaning. writeCounter and apply both record dropped log events per log
 * source and reason: the first through a ClientHealthMetricsStore, the second directly in the
 * log_event_dropped table. map2 updates message notification status, and execute stores a
 * scheduled event at a time offset. run reads or writes a long preference, and then forwards a
 * finished task to a handler. Each method casts the fields to the types it needs, so an instance
 * must be built with matching fields for the method that will be called.
 */
package app.event

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.channel.ModelMapper
import app.channel.sync.PreferencesEditor
import app.channel.sync.PreferencesStore
import app.storage.ChannelCallback
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as ErrorCode
import app.event.store.ConfigListener
import app.event.store.EventRecord
import persistence.EventStore
import app.message.MessageStatus
import app.message.send.MessageDaoImpl
import app.provider.CounterConsumer
import app.update.Provider2
import app.tab.TabListener
import app.task.Executable
import app.task.completion.TaskCompletionHandler
import app.worker.Computation
import com.google.android.gms.tasks.Task
import transport.ScheduledEvent
import java.util.HashMap

internal class EventDropRecorder : Executable, ConfigListener, Computation, TabListener, ModelMapper, CounterConsumer {
    private val kind: Int
    private val target: Any?
    private val value: Long
    private val extra: Any?

    constructor(target: Any?, value: Long, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.extra = extra
    }

    /**
     * Differs from the first constructor only in parameter order, letting callers pass extra
     * before value.
     */
    constructor(target: Any?, extra: Any?, value: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.value = value
    }

    override fun writeCounter(provider: Provider2) {
        val counterStore = provider.get() as ClientHealthMetricsStore
        // Here value is the number of dropped events, extra the reason and target the log source.
        counterStore.recordLogEventDropped(value, extra as ErrorCode, target as String)
    }

    override fun apply(database: Any?): Any? {
        val db = database as SQLiteDatabase
        val reason = extra as ErrorCode
        val logSource = target as String
        // Looks for an existing row for this source and reason pair. The reason is matched by its
        // number, passed as a string argument.
        val hasRows = EventStore.tryWithCursor(
            db.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                arrayOf<String>(logSource, Integer.toString(reason.number))
            )
        ) { cursor: Cursor -> cursor.count > 0 } as Boolean
        // With no row yet, one is inserted whose count equals value, so 5 dropped events create a
        // count of 5.
        if (!hasRows) {
            val values = ContentValues()
            values.put("log_source", logSource)
            values.put("reason", reason.number)
            values.put("events_dropped_count", value)
            db.insert("log_event_dropped", null, values)
        } else {
            // With an existing row, the count is raised inside SQL, so a row at 5 with value 3
            // becomes 8. Source and reason are bound as arguments, while value is concatenated
            // into the statement.
            db.execSQL(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + value + " WHERE log_source = ? AND reason = ?",
                arrayOf<String>(
                    logSource,
                    Integer.toString(reason.number)
                )
            )
        }
        return null
    }

    override fun map2(dao: ChannelCallback): Any? {
        val messageDao = dao as MessageDaoImpl
        // Passes target, value and extra to the DAO as they are and returns the DAO's result.
        return messageDao.updateAllNotificationStatusBefore(target as String, value, extra as MessageStatus)
    }

    public override fun execute(): Any? {
        val eventSender = target as EventSender
        // The event's time is the sender's clock reading plus value, so a clock of 1000 and a
        // value of 250 give 1250.
        val time = eventSender.clock.getTime() + value
        val eventStore = eventSender.eventStore as EventStore
        eventStore.inTransaction(EventRecord(time, extra as ScheduledEvent))
        return null
    }

    // Kind 2 writes a long preference, any other kind reads one
    override fun run(): Any? {
        when (kind) {
            2 -> {
                val editor = target as PreferencesEditor
                editor.editor.putLong(extra as String, value)
                return editor
            }
            else -> {
                val store = target as PreferencesStore
                return store.preferences.getLong(extra as String, value)
            }
        }
    }

    override fun then(task: Task<*>): Any? {
        val params = extra as HashMap<*, *>
        // Hands the finished task, value and parameter map to the handler and returns whatever the
        // handler returns.
        return (target as TaskCompletionHandler).handle(task, value, params)
    }
}
