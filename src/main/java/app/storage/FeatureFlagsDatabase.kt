package app.storage

/** The feature flags' table of the SDK's database. */
typealias FeatureFlagsDatabase = app.featuresdb.FeatureFlagsDatabase
