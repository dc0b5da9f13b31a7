package app.datetime

import com.clevertap.android.sdk.Constants

/** The engagement SDK's personal-data profile keys (encrypted at rest when encryption is on). */
object BaseCommand {
    @JvmStatic
    val piiKeys: Set<String> get() = Constants.piiDBKeys
}
