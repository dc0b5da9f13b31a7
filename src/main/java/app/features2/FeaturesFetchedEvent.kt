package app.features2

/**
 * Carries the raw fetched response under the featuresFetched event name.
 */
class FeaturesFetchedEvent(val response: String) : CoreEvent("featuresFetched", response);
