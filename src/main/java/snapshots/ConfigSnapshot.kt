package snapshots

import org.json.JSONObject

/**
 * The personalization part of a fetched remote config: the active choice per parameter key
 * ([choices]: choiceId, personalizationId, armIndex, group) and the value each key was given
 * ([armValues]).
 */
class ConfigSnapshot(val choices: JSONObject, val armValues: JSONObject)
