package continuation

import com.google.android.gms.tasks.Task

/**
 * Continues after settings were fetched: gives the task of what follows.
 */
interface SettingsContinuation {
    fun then(result: Any?): Task<*>
}
