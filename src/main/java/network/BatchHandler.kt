/*
 * Processes a JSONArray of event objects in one of three modes fixed at construction: running
 * callbacks, forwarding to child handlers, or checking for a fetch event for an AppUtils listener.
 * The data field holds a callback list, a child handler list or the AppUtils, and process casts it
 * back by kind.
 */
package network

import app.datetime.AppUtils
import org.json.JSONArray
import org.json.JSONObject

// kind 0 runs its callbacks when a batch holds an "App Launched" event,
// kind 1 forwards the batch to its child handlers, any other kind checks for a "wzrk_fetch" event.
class BatchHandler {
  val kind: Int
  val data: Any

  constructor(kind: Int) {
    this.kind = kind
    // Every kind except 1 gets a callback list here, so only the AppUtils constructor sets up data
    // for the else branch of process.
    this.data = when {
      kind != 1 -> ArrayList<Function0<Unit>>()
      else -> ArrayList<BatchHandler>()
    }
  }

  constructor(data: AppUtils) {
    this.kind = 2
    this.data = data
  }

  fun process(batch: JSONArray, sendIfAppLaunched: Boolean) {
    when (kind) {
      0 -> {
        val length = batch.length()
        for (idx in 0 until length) {
          // Callbacks run at most once per batch, on the first matching event, and never when
          // sendIfAppLaunched is false.
          if ((batch.getJSONObject(idx).optString("evtName") == "App Launched") && sendIfAppLaunched) {
            val callbacks = data as ArrayList<Function0<Unit>>
            for (callback in callbacks) {
              callback.invoke()
            }
            break
          }
        }
      }

      1 -> {
        val handlers = data as ArrayList<BatchHandler>
        for (handler in handlers) {
          // Each child gets the same batch and flag, in list order.
          handler.process(batch, sendIfAppLaunched)
        }
      }

      else -> {
        val listener = data as AppUtils
        if (batch.length() == 0) {
          listener.javaClass
          return
        }
        val length = batch.length()
        for (idx in 0 until length) {
          // Missing or non-object entries become empty objects, so they never match.
          val event = (batch.optJSONObject(idx) ?: JSONObject())
          val eventData = (event.optJSONObject("evtData") ?: JSONObject())
          // A match needs the event name and an evtData value t of 5.
          if ((event.optString("evtName") == "wzrk_fetch") && (eventData.optInt("t") == 5)) {
            listener.javaClass
            break
          }
        }
      }
    }
  }
}
