package launches

import app.di.ServiceProvider
import app.launchmodel.AppLaunchData
import java.util.concurrent.CopyOnWriteArraySet
import sessionmeta.SessionMetaDataHandler

/**
 * The app launches' handler: their stored rows (analyticsTracker), the session counters they
 * update (sessionTracker) and the listeners told of each recorded launch.
 */
class AppLaunchesHandler(@JvmField val sessionTracker: SessionTracker?) {

    /** The shared app launch repository, made on first use as the other launch steps make it. */
    val analyticsTracker: AppLaunchRepository
        get() = synchronized(ServiceProvider::class.java) {
            ServiceProvider.appLaunchRepository ?: AppLaunchRepository(21).also {
                it.databaseManager = ServiceProvider.getDatabaseManager()
                it.logger = ServiceProvider.getLogger()
                ServiceProvider.appLaunchRepository = it
            }
        }

    /** Counts each stored launch in its session's app_launch_total_count. */
    class SessionTracker(private val counters: SessionMetaDataHandler) {
        fun updateSession(sessionId: String) {
            val databaseManager = ServiceProvider.getDatabaseManager() ?: return
            synchronized(counters.lock) {
                val db = databaseManager.openDatabase()
                counters.incrementCount(db, sessionId, "app_launch_total_count", 1)
                db.close()
            }
        }
    }

    /** Told of a recorded launch: its session, its data and its row id (-1 when not stored). */
    fun interface Listener {
        fun onAppLaunch(sessionId: String, data: AppLaunchData?, launchId: Long)
    }

    @JvmField
    val listeners: MutableSet<Listener> = CopyOnWriteArraySet()

    fun notifyAppLaunch(sessionId: String, data: AppLaunchData?, launchId: Long) {
        for (listener in listeners) listener.onAppLaunch(sessionId, data, launchId)
    }
}
