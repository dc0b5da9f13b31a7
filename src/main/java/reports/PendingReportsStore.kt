package reports

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** Bug reports the user sent that have not reached the server yet, oldest first. */
object PendingReportsStore {
    private val reports = CopyOnWriteArrayList<JSONObject>()

    @JvmStatic
    fun getPendingReports(): MutableList<JSONObject> = reports
}
