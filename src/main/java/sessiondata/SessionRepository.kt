package sessiondata

/** The stored v3 sessions, as the session services supplier names the shared database. */
object SessionRepository {
    @JvmStatic
    fun getDatabase(): app.database.DatabaseHelper = app.database.DatabaseHelper.getInstance()
}
