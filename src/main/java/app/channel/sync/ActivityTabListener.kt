package app.channel.sync

/** Keys registered with a listener; a key's task takes it out again when it runs. */
class ActivityTabListener {
    val keys: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
