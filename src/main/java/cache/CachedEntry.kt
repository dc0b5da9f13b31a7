package cache

import org.json.JSONObject

/** Values stored in a cache, with when they were fetched. */
class CachedEntry(@JvmField val values: JSONObject, @JvmField val fetchTime: Long)
