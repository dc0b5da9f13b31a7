package prefs

/**
 * The chat SDK's preference files. The object itself is the SDK-wide file (channel sync state,
 * the API host); USER keeps what belongs to the logged-in user (current user, app info,
 * connection config, changelog base time) and PUSH the push token data.
 */
object AppPreferences : ChatPreferenceStore("com.sendbird.sdk.preferences") {

    @JvmField
    val USER = ChatPreferenceStore("com.sendbird.sdk.preferences.user")

    @JvmField
    val PUSH = ChatPreferenceStore("com.sendbird.sdk.preferences.push")

    /** The push file, under the name the push token code uses. */
    @JvmStatic
    val instance: ChatPreferenceStore
        get() = PUSH

    /** The user file: the one a cache reset clears (keeping the changelog base time). */
    @JvmStatic
    val sdkPrefs: ChatPreferenceStore
        get() = USER

    // The files under the names the chat initializer uses: the local cache file is this one (its
    // preferences null until initialized), the lifecycle file the push one, the user file USER
    val localCachePrefs: android.content.SharedPreferences?
        get() = preferences

    val lifecyclePrefs: ChatPreferenceStore
        get() = PUSH

    val userPrefs: ChatPreferenceStore
        get() = USER
}
