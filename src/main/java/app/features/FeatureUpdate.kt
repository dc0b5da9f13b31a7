package app.features

import app.features2.CoreEvent

/** A feature's stored state changed; the payload names it, as JSON. */
class FeatureUpdate(payload: String?) : CoreEvent("featureUpdate", payload)
