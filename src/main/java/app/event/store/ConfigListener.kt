package app.event.store

/** Applies a change to the event store's database (given as its argument), returning any result. */
interface ConfigListener {
    fun apply(database: Any?): Any?
}
