/*
 * Records how long each activity class takes from creation to its next resume, in wall-clock
 * millis. Times are read on the calling thread and applied on the executor. A create stores a
 * start time by class name, and a resume removes it and stores the difference, so only the first
 * resume after a create yields a load time. Both maps are guarded by the createdAt lock, which
 * loadTime also takes.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.Executor

/**
 * Watches activity lifecycles for screen loading: each start and resume is timed on the executor
 * (millis since creation, by activity), for the event sink.
 */
class MilaTiaLifecycleListener(
    @JvmField val configurationProvider: Any?,
    @JvmField val eventSink: Any?,
    private val executor: Executor,
    @JvmField val logger: Any?,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Keys are class names, so two live instances of one activity share an entry, and a later
     * create overwrites the earlier start.
     */
    private val createdAt = HashMap<String, Long>()
    private val loadTimes = HashMap<String, Long>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val name = activity.javaClass.name
        val now = System.currentTimeMillis()
        executor.execute { synchronized(createdAt) { createdAt[name] = now } }
    }

    override fun onActivityResumed(activity: Activity) {
        val name = activity.javaClass.name
        val now = System.currentTimeMillis()
        executor.execute {
            synchronized(createdAt) {
                // A resume with no pending create, such as a return from the background, is
                // skipped and keeps the earlier load time.
                val start = createdAt.remove(name) ?: return@execute
                loadTimes[name] = now - start
            }
        }
    }

    fun loadTime(activityName: String): Long? = synchronized(createdAt) { loadTimes[activityName] }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
