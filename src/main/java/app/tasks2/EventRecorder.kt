package app.tasks2

import android.os.Bundle
import com.google.android.gms.measurement.internal.zzbf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the analytics events logged for each app id until they are sent: events are made from a
 * name and parameters (stamped with the time they were logged) and recorded in order.
 */
class EventRecorder {
    /** Makes events from what was logged. */
    class EventFactory {
        fun createEvent(name: String?, params: Bundle?, origin: String, timestampMillis: Long, fromApp: Boolean): zzbf? =
            if (name.isNullOrEmpty()) null else zzbf(name, Bundle(params ?: Bundle()), origin, timestampMillis)
    }

    private val factory = EventFactory()
    private val recorded = CopyOnWriteArrayList<Pair<String?, zzbf>>()

    fun eventFactory(): EventFactory = factory

    /** The clock events are stamped by. */
    fun clock(): () -> Long = System::currentTimeMillis

    fun record(event: zzbf?, appId: String?) {
        if (event != null) recorded.add(appId to event)
    }

    /** The events recorded so far, with the app id each was logged for. */
    fun recordedEvents(): List<Pair<String?, zzbf>> = ArrayList(recorded)
}
