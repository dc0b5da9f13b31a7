package app.packages

import android.content.Context
import android.os.Build

/** The package that installed this app ("com.android.vending" for Google Play); null when unknown. */
fun Context.getInstallResultPackageName(): String? = runCatching {
    if (Build.VERSION.SDK_INT >= 30) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName)
    }
}.getOrNull()
