/*
 * Forwards each call unchanged to CleverTap's own StorageHelper, except putInt, which takes the
 * value before the key; every method is static for Java callers.
 */
package clevertap

import android.content.Context
import android.content.SharedPreferences
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.StorageHelper as CtStorageHelper

/**
 * CleverTap's preference helpers, with putInt taking the value before the key.
 */
object StorageHelper {
    @JvmStatic
    fun getPreferences(context: Context, name: String?): SharedPreferences = CtStorageHelper.getPreferences(context, name)

    @JvmStatic
    fun persist(editor: SharedPreferences.Editor) = CtStorageHelper.persist(editor)

    /**
     * The arguments are swapped back here, so putInt(ctx, 5, "k") becomes CleverTap's putInt(ctx,
     * "k", 5).
     */
    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) = CtStorageHelper.putInt(context, key, value)

    @JvmStatic
    fun storageKeyWithSuffix(config: CleverTapInstanceConfig, key: String): String = CtStorageHelper.storageKeyWithSuffix(config, key)
}
