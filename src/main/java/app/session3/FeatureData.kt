/*
 * Pairs an optional feature name with its JSON data.
 */
package app.session3

import org.json.JSONObject

internal class FeatureData(val featureName: String?, val featureData: JSONObject) {
}
