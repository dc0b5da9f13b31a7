package app.featuresdb

import app.database.DatabaseHelper

/** Where the feature flags the SDK was given are kept: the features_flags table of its database. */
class FeatureFlagsDatabase(databaseHelper: DatabaseHelper) {
    @JvmField
    val helper: DatabaseHelper = databaseHelper
}
