package ibgcore

import app.holder.SdkSettings
import ibgsettings.SettingsManager

/** Puts the settings in force: the build's SDK settings, else the SDK's current ones. */
object SettingsApplier {
    @JvmStatic
    fun applySettings(manager: SettingsManager?) {
        val store = manager?.store ?: return
        if (store.sdkSettings == null) store.sdkSettings = SdkSettings.getInstance()
    }
}
