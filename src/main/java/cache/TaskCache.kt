package cache

import com.google.android.gms.tasks.Task

/** Keeps the last stored entry as a completed task, so a reader can wait on it or read it at once. */
class TaskCache {
    @JvmField
    var cachedTask: Task<*>? = null
}
