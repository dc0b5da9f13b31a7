/*
 * Holds a destination's backend name, extras and upload category as given.
 */
package eventmodel

import eventcategory.EventCategory

class ScheduledEventImpl(
    override val backendName: String,
    override val extras: ByteArray?,
    override val category: EventCategory,
) : ScheduledEvent()
