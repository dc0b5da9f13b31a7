package app.channel.sync

/** A stored set of entry names; a task asks whether one of them is present. */
class CountPreference {
    val entries: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
