package upload

import persistence.EventStore

/** Uploads stored events: the store the events are read from and the store of the drop counters. */
class EventUploader(@JvmField val eventStore: EventStore, @JvmField val metricsStore: EventStore)
