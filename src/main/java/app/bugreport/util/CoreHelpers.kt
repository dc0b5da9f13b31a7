/*
 * Provides the shared helpers for bug reporting: string escaping and localized text lookup, quiet
 * stream closing and zip copying, Facebook access-token parsing and staging-image upload requests,
 * data-disposal policy collection, map sizing, and the dispatcher that reacts to core SDK events.
 * Most functions are independent and stateless. The exception is onCoreEvent, which reads and
 * updates shared singletons such as ConsentLevels, MediaUtils, ReportCache and BugSettings, and
 * pushes the resulting consent state to the config proxy. The CoreHelpers object at the end
 * re-exports several helpers as static methods under the names callers use.
 */
package app.bugreport.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.callbacks2.Subscription
import app.core.FeedbackString
import app.features2.AppResetEvent
import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent
import app.features2.ModesEvent
import app.features2.SdkResetEvent
import app.features2.SessionEvent
import app.features2.SettingsEvent
import app.helpers.MultiModeAction
import app.callback.ConsentLevels
import app.media.MediaUtils
import app.session6.SessionStore
import app.user.DataCategory
import app.user.UserTable
import app.database.PolicyHolder
import app.analytics4.NoneState
import app.analytics4.AnalyticsHub
import app.instabug.core.ServiceLocator as PreferenceFactory
import app.repro3.ConfigProxy
import app.channel.sync.PreferencesEditor
import app.review.db.AnalyticsTracker
import app.services.ErrorLogger
import app.flags.FeatureFlags
import app.reportcache.ReportCache
import app.reportcache.AttachmentCache
import app.experiments.ExperimentsProvider
import bugsettings.BugSettings
import app.bugstore.BugStore
import app.storage.LocalDatabase
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import com.instabug.library.internal.storage.cache.dbv2.migration.MigrationInterruptedException
import app.callbacks.CommonUtils
import instabug.report.InstabugReportUtils
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.zip.ZipOutputStream
import org.json.JSONException
import org.json.JSONObject

var coreListener: Subscription? = null

/**
 * Wraps input in double quotes and percent-encodes only LF, CR and the double quote, so a"b
 * becomes "a%22b". Every other character, including backslash, is copied unchanged.
 */
fun appendEscapedQuoted(input: String, output: StringBuilder) {
    output.append('"')
    for (i in input.indices) {
        val ch = input[i]
        when (ch) {
            '\n' -> output.append("%0A")
            '\r' -> output.append("%0D")
            '\"' -> output.append("%22")
            else -> output.append(ch)
        }
    }
    output.append('"')
}

/**
 * Nulls are skipped, and any Exception thrown by close is swallowed, so every remaining closeable
 * still gets closed.
 */
fun closeQuietly(vararg closeables: Closeable?) {
    for (closeable in closeables) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                // close failures are ignored
            }
        }
    }
}

@Throws(IOException::class)
fun copyFileToZip(source: File, dest: ZipOutputStream) {
    // Only FileNotFoundException is caught and logged, which leaves dest unchanged. IOExceptions
    // from reading or writing still propagate to the caller.
    try {
        FileInputStream(source).use { input ->
            val buffer = ByteArray(2048)
            var length: Int
            // Copies in 2048-byte chunks until read returns -1 at end of stream. The input is
            // closed by use, but dest is left open for further entries.
            while (input.read(buffer).also { length = it } >= 0) {
                dest.write(buffer, 0, length)
            }
        }
    } catch (e: FileNotFoundException) {
        SessionStore.logError("IBG-Core", "FileNotFoundException: can not copy file to another stream")
    }
}

fun localeCompat(config: Configuration): Locale {
    // From API 24 on, the first locale of the configuration's locale list is used; older versions
    // fall back to the single legacy locale field.
    return if (Build.VERSION.SDK_INT >= 24) config.locales.get(0) else config.locale
}

fun getStringOrDefault(token: FeedbackString, fallback: String): String {
    // Without a request handler, the fallback is returned straight away.
    val holder = CommonUtils.getInstance().requestHandler ?: return fallback
    val map = holder.value!!.target
    // An override that is null, empty or made only of whitespace and control characters
    // (everything up to ' ') falls back. So "  " yields fallback, while " Hi " is returned
    // untrimmed.
    val override = map[token] as String?
    if (override != null && override.trim { it <= ' ' } != "") {
        return override
    }
    return fallback
}

/**
 * Resolution order: a non-blank override for token, then the string resource resId in the locale
 * from FeatureFlags, then "". A null context skips the resource lookup and yields "".
 */
fun getLocalizedString(ctxRef: Context?, token: FeedbackString, resId: Int): String {
    val holder = CommonUtils.getInstance().requestHandler
    if (holder != null) {
        val map = holder.value!!.target
        val override = map[token] as String?
        if (override != null && override.trim { it <= ' ' }.isNotEmpty()) {
            return override
        }
    }
    if (ctxRef == null) {
        return ""
    }
    val locale = FeatureFlags.getLocale(ctxRef)
    return InstabugReportUtils.getLocalizedString(
        locale, resId, ctxRef, null,
    ) ?: ""
}

/**
 * Reads the serialized token format. Versions above 1 are rejected, and any missing required key
 * makes the get* calls throw JSONException. An unknown source name makes valueOf throw
 * IllegalArgumentException.
 */
fun accessTokenFromJson(json: JSONObject): AccessToken {
    val version = json.getInt("version")
    if (version > 1) {
        throw FacebookException("Unknown AccessToken serialization format.")
    }
    val tokenString = json.getString("token")
    val expiresMillis = json.getLong("expires_at")
    val expires = Date(expiresMillis)
    val permissionsArray = json.getJSONArray("permissions")
    val declinedArray = json.getJSONArray("declined_permissions")
    // expired_permissions is optional and becomes an empty list when absent.
    val expiredArray = json.optJSONArray("expired_permissions")
    val lastRefreshMillis = json.getLong("last_refresh")
    val lastRefresh = Date(lastRefreshMillis)
    val sourceRaw = json.getString("source")
    val source = AccessTokenSource.valueOf(sourceRaw)
    val applicationId = json.getString("application_id")
    val userId = json.getString("user_id")
    // A missing data_access_expiration_time becomes Date(0), the epoch, rather than null.
    val dataAccessMillis = json.optLong("data_access_expiration_time", 0L)
    val dataAccessExpirationTime = Date(dataAccessMillis)
    // graph_domain stays null when the key is absent.
    val graphDomain = json.optString("graph_domain", null)
    return AccessToken(
        tokenString,
        applicationId,
        userId,
        Utility.jsonArrayToStringList(permissionsArray),
        Utility.jsonArrayToStringList(declinedArray),
        if (expiredArray == null) {
            ArrayList<String>()
        } else {
            Utility.jsonArrayToStringList(expiredArray)
        },
        source,
        expires,
        lastRefresh,
        dataAccessExpirationTime,
        graphDomain,
    )
}

/**
 * False when no token is current. A token whose expiry equals the current instant still counts as
 * valid, because after() is strict.
 */
fun isAccessTokenValid(): Boolean {
    val token = AccessTokenManager.getInstance().currentAccessToken ?: return false
    return !Date().after(token.expires)
}

/**
 * The comparison is case-sensitive, so only the exact strings "GET" and "HEAD" return false; "get"
 * returns true.
 */
fun requiresRequestBody(method: String) = "GET" != method && "HEAD" != method

@Throws(FileNotFoundException::class)
fun createStagingResourceRequest(
    accessToken: AccessToken,
    imageUri: Uri,
    callback: GraphRequest.Callback?,
): GraphRequest {
    // Both accepted schemes build the same POST to me/staging_resources with a single "file"
    // parameter, always labelled image/png. A file Uri with a null path falls through to the error
    // branch.
    val path = imageUri.path
    return if (("file".equals(imageUri.scheme, ignoreCase = true)) && (path != null)) {
        val file = File(path)
        // Opening the descriptor throws FileNotFoundException when the file is missing. That is
        // why the function declares it.
        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(pfd, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback,
        )
    } else if (("content".equals(imageUri.scheme, ignoreCase = true))) {
        // A content Uri is passed as-is, leaving it to be read through its provider when the
        // request runs.
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback,
        )
    } else {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
}

fun collectDataDisposalPolicies(): PolicyHolder {
    val policies = ArrayList<Any>()
    // The user-data policy always comes first, followed by the plugin policies in plugin order.
    policies.add(UserTable(DataCategory.USER_DATA))
    // Each loaded plugin contributes its own disposal policies
    val pluginPolicies = ArrayList<Any>()
    // The plugin list is read under the manager's lock. If plugins are not loaded, only the
    // user-data policy is returned.
    synchronized(com.instabug.library.core.plugin.PluginsManager.LOCK) {
        if (com.instabug.library.core.plugin.PluginsManager.checkLoaded("getDataDisposalPolicies()")) {
            for (plugin in com.instabug.library.core.plugin.PluginsManager.plugins as ArrayList<com.instabug.library.core.plugin.Plugin>) {
                pluginPolicies.addAll(plugin.getDataDisposalPolicies())
            }
        }
    }
    policies.addAll(pluginPolicies)
    val holder = PolicyHolder()
    holder.policies = policies
    return holder
}

fun <K, V> singletonMapOf(entry: Pair<K, V>): Map<K, V> {
    return java.util.Collections.singletonMap(entry.first, entry.second)
}

/**
 * Compares the event with singleton instances and types and runs at most one branch. Only the
 * features-fetched and modes branches push ConsentLevels to the config proxy and track NoneState
 * afterwards.
 */
fun onCoreEvent(ctx: Context?, event: CoreEvent) {
    SessionStore.logVerbose("IBG-BR", "receive new IBG core event: $event")
    // An SDK reset clears both the report cache and the attachment cache.
    if (event == SdkResetEvent.INSTANCE) {
        ReportCache.instance.reset()
        AttachmentCache.instance.reset()
    } else if (event == SessionEvent.INSTANCE) {
        ExperimentsProvider.getInstance().reset()
    } else if (event == AppResetEvent.INSTANCE) {
        // On app reset, last_bug_time is set to 0, provided both the settings and their editor
        // exist.
        MultiModeAction.getInstance()
        val bugSettings = BugSettings
        if (bugSettings != null) {
            val editor = bugSettings.getEditor()
            if (editor != null) {
                editor.putLong("last_bug_time", 0L)
                editor.apply()
            }
        }
    } else if (event == SettingsEvent.ENCRYPTION_MIGRATION) {
        // The encryption migration runs only with a non-null context. The tracker and legacy
        // database are created lazily the first time and reused after that.
        ctx?.let {
            if (MediaUtils.tracker == null) {
                val newTracker = AnalyticsTracker(4)
                newTracker.encryptedStore = MediaUtils.createEncryptedStore()
                if (MediaUtils.services == null) {
                    MediaUtils.services = LocalDatabase(24)
                }
                newTracker.legacyStore = MediaUtils.services
                MediaUtils.tracker = newTracker
            }
            val tracker = MediaUtils.tracker!!
            val legacyStore = tracker.legacyStore as BugStore
            // The legacy store is closed in finally, whether the migration succeeds, is not
            // needed, or fails.
            try {
                if (AnalyticsTracker.needsEncryptionMigration()) {
                    val legacyReports = legacyStore.fetchBugs(it)
                    if (legacyReports.isNotEmpty()) {
                        SessionStore.logDebug(
                            "IBG-BR", "Migrating " + legacyReports.size +
                                    " bugs to encrypted table",
                        )
                        // Reports without an id are left in the legacy store untouched.
                        for (report in legacyReports) {
                            val legacyId = report.id
                            if (legacyId != null) {
                                try {
                                    (tracker.encryptedStore as BugStore).insert(report)
                                } catch (e: JSONException) {
                                    InstabugReportUtils.reportNonFatalInternal(
                                        0,
                                        "Failed to migrate bug with id $legacyId to encrypted DB, dropping it.",
                                        e,
                                    )
                                }
                                // The legacy row is removed whether or not the encrypted insert
                                // succeeded. A report that fails with JSONException is reported
                                // and dropped.
                                legacyStore.removeBug(legacyId)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any other failure deletes everything in the services database, logs the cause,
                // and reports it wrapped in MigrationInterruptedException.
                if (MediaUtils.services == null) {
                    MediaUtils.services = LocalDatabase(24)
                }
                MediaUtils.services!!.deleteAll()
                SessionStore.logErrorWithCause(
                    "IBG-BR", "Failed to migrate bugs to encrypted DB, dropping them.", e,
                )
                InstabugReportUtils.reportNonFatalInternal(
                    0, "Failed to migrate bugs to encrypted DB, dropping them.",
                    MigrationInterruptedException(e.message),
                )
            } finally {
                legacyStore.close()
            }
        }
    } else if (event is FeaturesFetchedEvent) {
        val response = event.response
        if (response != null) {
            try {
                val jSONObject = JSONObject(response)
                // A missing product_usage_exceeded object or bug_reporting key counts as false.
                // The value is kept in memory, marked loaded, and persisted under
                // bug_reporting_usage_exceeded.
                val usageExceeded =
                    jSONObject.optJSONObject("product_usage_exceeded")?.optBoolean("bug_reporting")
                        ?: false
                ConsentLevels.usageExceeded = usageExceeded
                ConsentLevels.usageExceededLoaded = true
                val editor = ConsentLevels.getPreferencesEditor()
                if (editor != null) {
                    (editor as PreferencesEditor)
                        .putBoolean("bug_reporting_usage_exceeded", usageExceeded)
                        ?.apply()
                }
                val bugs = jSONObject.optJSONObject("bugs")
                // The rsa flag is updated only when the bugs object has an rsa key; its value
                // defaults to true if it is not a boolean.
                val rsa = if (bugs != null && bugs.has("rsa")) bugs else null
                if (rsa != null) {
                    ConsentLevels.rsaFlag.setValue(
                        rsa.optBoolean("rsa", true),
                        ConsentLevels.flags[2],
                    )
                }
                ErrorLogger.logFeatureFlags(jSONObject)
                ErrorLogger.logBugFlags(jSONObject)
            } catch (e: Exception) {
                // A parse failure is reported as non-fatal, and the config update below still
                // runs. It also runs when the response is null.
                InstabugReportUtils.reportNonFatalInternal(
                    0,
                    "couldn't parse bug reporting feature flags ", e,
                )
            }
        }
        val configProxy: ConfigProxy = PreferenceFactory.getConfigProxy()
        configProxy.update(ConsentLevels.instance)
        AnalyticsHub.instance.track(NoneState.INSTANCE)
    } else if (event is ModesEvent) {
        val modes = event.modesMap
        // The mode stored under key 1 drives both flags. For example, 0 disables reporting, 1
        // enables it without premium, and 2 or more enables both. A missing key leaves both flags
        // as they were.
        val sdkThemeMode = modes[1] as Int?
        if (sdkThemeMode != null) {
            val mode = sdkThemeMode
            ConsentLevels.reportingEnabled = mode > 0
            ConsentLevels.reportingPremium = mode > 1
        }
        val configProxy: ConfigProxy = PreferenceFactory.getConfigProxy()
        configProxy.update(ConsentLevels.instance)
        AnalyticsHub.instance.track(NoneState.INSTANCE)
    }
}

fun getCurrentAccessToken(): AccessToken? {
    return AccessTokenManager.getInstance().currentAccessToken
}

fun listFilesSafe(directory: File): ArrayList<File> {
    // listFiles returns null when the path is not a readable directory, and that case yields an
    // empty list instead.
    val files = directory.listFiles() ?: return ArrayList()
    return ArrayList(files.toList())
}

fun <K, V> firstEntryAsMap(map: Map<K, V>): Map<K, V> {
    // An empty map makes next() throw NoSuchElementException. For other maps, the first entry is
    // whichever one the map's iteration order yields first.
    val first = map.entries.iterator().next()
    return java.util.Collections.singletonMap(first.key, first.value)
}

/**
 * Sizes a hash table so that expectedSize entries fit under the 0.75 load factor. For example, 2
 * gives 3, 10 gives 14 (10 / 0.75 + 1 = 14.33, truncated), and anything from 2^30 up gives
 * Integer.MAX_VALUE. Negative input is returned unchanged.
 */
fun mapCapacity(expectedSize: Int): Int {
    if (expectedSize < 0) return expectedSize
    return when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 0x40000000 -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Integer.MAX_VALUE
    }
}

/** The helpers above under the name their callers use. */
object CoreHelpers {
    @JvmStatic
    fun getStringOrDefault(token: FeedbackString, fallback: String): String =
        app.bugreport.util.getStringOrDefault(token, fallback)

    /** A custom text set for [token], else [fallback] (the placeholder shown). */
    @JvmStatic
    fun getPlaceHolder(token: FeedbackString, fallback: String): String =
        app.bugreport.util.getStringOrDefault(token, fallback)

    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) = app.bugreport.util.closeQuietly(*closeables)

    @JvmStatic
    fun <K, V> singletonMapOf(entry: Pair<K, V>): Map<K, V> = app.bugreport.util.singletonMapOf(entry)

    /**
     * Same result as mapCapacity, so 10 gives 14.
     */
    @JvmStatic
    fun calculateHashCapacity(expectedSize: Int): Int = mapCapacity(expectedSize)

    /**
     * Never null: an unreadable or missing directory yields an empty list.
     */
    @JvmStatic
    fun listFiles(directory: File): ArrayList<File> = listFilesSafe(directory)
}
