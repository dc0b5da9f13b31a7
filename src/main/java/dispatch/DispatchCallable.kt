package dispatch

import cachemode.CacheExecMode
import coroutine.Completion
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Writes one JSON entry through its store on an executor and tells the completion; kind names the
 * store operation.
 */
class DispatchCallable(
    private val store: Any?,
    private val id: String,
    private val jsonObject: JSONObject,
    private val mode: CacheExecMode,
    private val completion: Completion?,
    private val kind: Int,
    private val flag: Boolean,
) : Callable<Any?> {
    override fun call(): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = (store as? MutableMap<String, Any?>)?.put(id, jsonObject)
        completion?.onComplete(jsonObject)
        return result
    }
}
