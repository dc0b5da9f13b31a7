package integrity

/** The integrity check of event parameters: on, and whether it only samples. */
object IntegrityManager {
    @JvmField
    @Volatile
    var enabled = false

    @JvmField
    @Volatile
    var sampleEnabled = false
}
