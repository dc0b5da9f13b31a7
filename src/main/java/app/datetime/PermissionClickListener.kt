package app.datetime

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.StorageHelper

/**
 * The engagement SDK's stored values as its account-scoped helpers read and write them (through
 * its StorageHelper): keys get the account's suffix; putInt takes the value before the key.
 */
object PermissionClickListener {
    @JvmStatic
    fun storageKey(config: CleverTapInstanceConfig, key: String): String = StorageHelper.storageKeyWithSuffix(config, key)

    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) = StorageHelper.putInt(context, key, value)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = StorageHelper.putString(context, key, value)

    @JvmStatic
    fun getString(context: Context, config: CleverTapInstanceConfig, key: String, defaultValue: String?): String? =
        StorageHelper.getStringFromPrefs(context, config, key, defaultValue)

    @JvmStatic
    fun readString(context: Context, config: CleverTapInstanceConfig, key: String, defaultValue: String?): String? =
        getString(context, config, key, defaultValue)
}
