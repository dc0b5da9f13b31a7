package configuration

import android.content.res.Configuration

/** A device configuration change as the SDK's listeners get it (null when none came with it). */
class ConfigChange(@JvmField val configuration: Configuration?)
