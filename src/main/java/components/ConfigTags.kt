package components

import com.clevertap.android.sdk.CleverTapInstanceConfig

/** The log tag of an account's remote product config ("ProductConfig:" and the account id). */
object ConfigTags {
    @JvmStatic
    fun tagFor(config: CleverTapInstanceConfig): String = "ProductConfig:" + config.accountId
}
