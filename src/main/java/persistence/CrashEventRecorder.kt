package persistence

/** Records non-fatal events of the crash reporter into its event store (on the disk worker). */
open class CrashEventRecorder(val eventStore: Any)
