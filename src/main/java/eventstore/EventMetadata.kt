package eventstore

/** One metadata pair of a stored event (a row of event_metadata). */
class EventMetadata(@JvmField val name: String?, @JvmField val value: String?)
