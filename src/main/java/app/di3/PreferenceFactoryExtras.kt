package app.di3

import app.prefs2.InstabugFeaturesManager
import app.util2.AppUtils

// The SDK's shared screen-capture features (mode 4: the screenshot listener and the screen-off
// tracker, each made on first use), made on first use
private val sharedFeaturesManager: InstabugFeaturesManager by lazy { InstabugFeaturesManager(4) }

val PreferenceFactory.featuresManager: InstabugFeaturesManager
    get() = sharedFeaturesManager

// The directory the visual user steps' screenshots are kept in (vusf, under the SDK's directory)
fun PreferenceFactory.getDirectoryPath(): String = AppUtils.getInstabugDir(context) + "/vusf"
