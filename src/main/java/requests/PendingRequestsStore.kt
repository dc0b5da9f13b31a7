package requests

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** Feature requests, and votes or comments on them, that have not reached the server yet. */
object PendingRequestsStore {
    private val requests = CopyOnWriteArrayList<JSONObject>()
    private val updates = CopyOnWriteArrayList<JSONObject>()

    @JvmStatic
    fun getPendingRequests(): MutableList<JSONObject> = requests

    @JvmStatic
    fun getPendingUpdates(): MutableList<JSONObject> = updates
}
