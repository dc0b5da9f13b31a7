package suggestions

/** Whether suggested events are on (switched on once the models are ready). */
object EventSuggestions {
    @JvmField
    @Volatile
    var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
