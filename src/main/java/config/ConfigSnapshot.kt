package config

import org.json.JSONObject

/** A fetched remote configuration as it is stored: its JSON. */
class ConfigSnapshot(@JvmField val json: JSONObject)
