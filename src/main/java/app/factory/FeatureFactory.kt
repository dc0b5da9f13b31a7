/*
 * Builds a new feature on each call from owner.b cast to the dependency container: kind 0 gives
 * primary, 1 gives secondary, and any other kind gives tertiary.
 */
package app.factory

import app.dependencies.DependencyContainer as FeatureDependencies
import app.misc.MultiKindHolder

class FeatureFactory(private val owner: MultiKindHolder, private val kind: Int) :
    () -> Any
{
    override fun invoke(): Any = when (kind) {
        0 -> PrimaryFeature((owner.b as FeatureDependencies))
        1 -> SecondaryFeature((owner.b as FeatureDependencies))
        else -> TertiaryFeature((owner.b as FeatureDependencies))
    }
}
