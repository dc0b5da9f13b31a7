package restrictions

/** Whether restrictive-data filtering has been switched on; instance is the shield's handle. */
object RestrictiveDataManager {
    @JvmField
    val instance = this

    @JvmField
    @Volatile
    var enabled = false
}
