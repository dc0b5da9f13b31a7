package deviceinfo

import com.clevertap.android.sdk.CleverTapInstanceConfig

object DeviceInfoUtils {
    /** Log tag of an account's product config messages: the account id followed by "[Product Config]". */
    @JvmStatic
    fun logTag(config: CleverTapInstanceConfig?): String = "${config?.accountId ?: ""}[Product Config]"
}
