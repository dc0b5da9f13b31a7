/*
 * Reports whether the feature is available on the ReproStepsRecorder held in ObjectRegistry's
 * preferences; any other type throws.
 */
package app.services2

import app.registry2.ObjectRegistry
import app.repro2.ReproStepsRecorder

class ServiceProviderLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        val preferences = ObjectRegistry.getPreferences() as ReproStepsRecorder
        return preferences.isFeatureAvailable()
    }
}
