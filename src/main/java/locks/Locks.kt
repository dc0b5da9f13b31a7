package locks

/** The lock that guards creating the SDK's shared helpers (the diagnostics syncer among them). */
object Locks {
    @JvmField
    val lock = Any()
}
