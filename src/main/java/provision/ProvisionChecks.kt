package provision

/** Checks on what a provider gave: a provider may not give null. */
object ProvisionChecks {
    @JvmStatic
    fun <T> checkProvided(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
