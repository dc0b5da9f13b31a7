package app.factory

import app.dependencies.DependencyContainer

// The three features FeatureFactory builds, each over the dependencies (context and preferences)
// it is given

class PrimaryFeature(@JvmField val dependencies: DependencyContainer)

class SecondaryFeature(@JvmField val dependencies: DependencyContainer)

class TertiaryFeature(@JvmField val dependencies: DependencyContainer)
