package modules

import android.content.Context

/**
 * The versions of a loadable module: the one bundled with the app and the one installed remotely.
 */
interface ModuleVersions {
    fun getLocalVersion(context: Context, key: String?): Int

    fun getRemoteVersion(context: Context, key: String?, forceStaging: Boolean): Int
}
