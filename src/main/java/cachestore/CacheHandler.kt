package cachestore

import cachemode.CacheExecMode
import coroutine.Completion
import org.json.JSONObject

/**
 * Stores a JSON entry under an id, as the mode says; gives what the caller can wait on.
 */
interface CacheHandler {
    fun handle(id: String, jsonObject: JSONObject, cacheExecMode: CacheExecMode, completion: Completion?): Any
}
