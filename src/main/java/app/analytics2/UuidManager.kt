package app.analytics2

import app.channel.sync.PreferencesStore
import app.features3.MultiTypeHandler
import app.holder.Compressor
import app.holder.ConfigProvider
import app.strings.StringUtils
import app.threads.ExecutorHandle
import caches.CacheEntry
import caches.Registry
import collections.CollectionUtils
import com.instabug.bug.SharedHelpers
import com.instabug.library.networkv2.NetworkManager
import database.DatabaseHelper
import database.ListToArrayConverter
import app.di.providers.Providers as CoreServiceLocator
import logging.SdkLogger
import messages.ConcurrentMapHelper
import migration.UuidMigrationAction
import org.json.JSONException
import instabug.report.InstabugReportUtils as ReportUtils
import tasks.BackgroundJob
import app.dbvalues.DbContentValues as TaggedHolder
import java.util.UUID

object UuidManager {

    @JvmField
    @Volatile
    var cachedUuid: String? = null

    @JvmStatic
    fun clearCaches() {
        // clear all caches except the user attributes caches
        SdkLogger.logVerbose("IBG-Core", "clearing User Activities")
        ConfigProvider.getInstance()
        // Resetting "last_contacted_at" to 0 clears the last-contact time along with the caches.
        if (Compressor.getInstance() != null) {
            (Compressor.getInstance().preferences as PreferencesStore?)?.edit()?.putLong(
                "last_contacted_at",
                0L
            )?.apply()
        }
        Registry.getInstance().apply {
            synchronized(entries) {
                val it = (entries as ArrayList<CacheEntry>).iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    // The two user attribute caches are matched by key and kept. Every other
                    // registered cache is invalidated.
                    if ("user_attributes_memory_cache" == entry.key || "user_attributes_disk_cache" == entry.key) {
                        continue
                    }
                    Registry.invalidate(entry)
                }
            }
        }
        SdkLogger.logVerbose(
            "IBG-Core",
            "All caches have been invalidated except user attributes cache"
        )
    }

    /**
     * Migrate from old UUID to new UUID by updating the locally stored records.
     *
     * @param oldUUID the old UUID
     * @param newUUID the new UUID
     */
    @JvmStatic
    fun migrateUuid(oldUUID: String, newUUID: String?) {
        // The queued migration action runs as a background job and only logs its failures. The
        // session_table update below runs on the calling thread.
        BackgroundJob(UuidMigrationAction(newUUID, oldUUID), 0).subscribe(UuidUpdateObserver(1))
        val declaredDefaultInstance: DatabaseHelper = CoreServiceLocator.getDefaultInstance()
        try {
            val contentValues = TaggedHolder(8)
            contentValues.putString("uuid", newUUID, true)
            declaredDefaultInstance.update(
                "session_table",
                contentValues,
                "uuid = ?",
                CollectionUtils.listOf(
                    ListToArrayConverter(
                        oldUUID,
                        true
                    )
                )
            )
        } catch (t: Throwable) {
            // Failures are reported and logged but never rethrown, so a failed local migration
            // never stops updateUuid.
            val format =
                ConcurrentMapHelper.formatWithCause("Something went wrong while migrate old uuid to the new uuid", t)
            ReportUtils.reportNonFatalInternal(0, format, t)
            SdkLogger.logErrorWithCause("IBG-Core", format, t)
        }
    }

    /**
     * get entered email
     *
     * @return the email entered for the current user
     */
    @JvmStatic
    fun getEnteredEmail(): String? {
        // The result is "" when SharedHelpers.coreSettings() is null or no preferences exist.
        var result: String? = if (SharedHelpers.coreSettings() != null) {
            val preferences = Compressor.getInstance().preferences as PreferencesStore?
            if (preferences != null) preferences.getString("entered_email", "") else ""
        } else ""
        return result
    }

    /***
     * @return identified user email, or the entered email when no identified email is stored
     */
    @JvmStatic
    fun getIdentifiedUserEmail(): String {
        var result: String? = if (SharedHelpers.coreSettings() != null) {
            val preferences = Compressor.getInstance().preferences as PreferencesStore?
            if (preferences != null) preferences.getString("identified_email", "") else ""
        } else ""
        // An empty identified email falls back to the entered email. A null result becomes "" on
        // return.
        if (result != null && result.isEmpty()) {
            result =
                if (SharedHelpers.coreSettings() != null) {
                    val preferences = Compressor.getInstance().preferences as PreferencesStore?
                    if (preferences != null) preferences.getString("entered_email", "") else ""
                } else ""
        }
        SdkLogger.logVerbose(
            "IBG-Core",
            "getIdentifiedUserEmail: ${if (result.isNullOrEmpty()) "empty-email" else "non-empty-email"}"
        )
        return result ?: ""
    }

    /**
     * @return the identified user name, or the entered name when the identified one is blank
     */
    @JvmStatic
    val identifiedUsername: String?
        get() {
            var result: String? = if (SharedHelpers.coreSettings() != null) {
                (Compressor.getInstance().preferences as PreferencesStore).getString(
                    "identified_name",
                    ""
                ) ?: ""
            } else {
                ""
            }
            // A blank identified name, including one that is only whitespace, falls back to
            // "entered_name".
            if (StringUtils.isBlank(result)) {
                result = if (SharedHelpers.coreSettings() != null) {
                    val preferences = Compressor.getInstance().preferences as PreferencesStore?
                    if (preferences != null) preferences.getString("entered_name", "") else ""
                } else {
                    ""
                }
            }
            SdkLogger.logVerbose(
                "IBG-Core",
                "getIdentifiedUsername: ${if (result != null && !StringUtils.isBlank(result)) "non-empty-username" else "empty_username"}"
            )
            return result
        }

    /**
     * The UUID is used to correlate a user across different reports.
     *
     * @see #getOrCreateUuid
     *
     * @return The cached UUID, or the stored or newly generated one on the first call
     */
    @JvmStatic
    fun getUuid(): String? = cachedUuid ?: getOrCreateUuid().also {
        cachedUuid = it
        // The cache is filled before the informal UUID task is queued, so later calls return at
        // once. That task runs on the user-actions executor, off the caller's thread.
        ExecutorHandle.getExecutor("user-actions-executor").execute {
            InformalUserIdProvider.createInformalUuidIfAbsent(it)
        }
    }

    /**
     * Used to update the user UUID: migrates the local records and sends the migration request.
     * Nothing is migrated when the old or the new UUID is `null`.
     *
     * @see #getUuid
     *
     * @param uuid the new UUID of the user
     */
    @JvmStatic
    fun updateUuid(uuid: String?) {
        ConfigProvider.getInstance()
        // The pending flag is set before the null checks, so it stays set when either UUID is null
        // and the method returns early.
        ConfigProvider.setUuidMigrationPending(true)
        try {
            ConfigProvider.getInstance()
            val oldUUID = ConfigProvider.getUuid()
            if (oldUUID == null) {
                SdkLogger.logVerbose("IBG-Core", "old uuid is null")
                return
            }
            if (uuid == null) {
                SdkLogger.logVerbose("IBG-Core", "New UUID is null")
                return
            }
            // Local records are migrated before the server request. migrateUuid catches its own
            // errors, so the request is still sent when the local update fails.
            migrateUuid(oldUUID, uuid)
            // lazily creates the shared request handler
            val handler = synchronized(MultiTypeHandler::class.java) {
                if (MultiTypeHandler.instance == null) {
                    val created = MultiTypeHandler(0, false)
                    created.target = NetworkManager()
                    MultiTypeHandler.instance = created
                }
                MultiTypeHandler.instance
            }
            val callback = UuidCallback()
            callback.oldUuid = oldUUID
            callback.md5Uuid = uuid
            handler!!.migrateUuid(oldUUID, uuid, callback)
        } catch (e: JSONException) {
            SdkLogger.logErrorWithCause(
                "IBG-Core",
                "Something went wrong while do UUID migration request",
                e
            )
        }
    }

    /**
     * @return the user email, which will be of the following:
     * <ul>
     * <li>Entered email</li>
     * <li>Or, the Identified email</li>
     * <li>Or, an empty string</li>
     * </ul>
     */
    @JvmStatic
    fun getUserEmail(): String? {
        val enteredEmail: String? = getEnteredEmail()
        // An entered email takes priority, and a null or blank one falls back to the identified
        // email.
        return if (enteredEmail == null || StringUtils.isBlank(enteredEmail)) getIdentifiedUserEmail() else enteredEmail
    }

    /**
     * get the username that was provided
     * @return the most recently provided user name, which will be of the following:
     * <ul>
     * <li>Entered name</li>
     * <li>Or, the Identified name</li>
     * <li>Or, an empty string</li>
     * </ul>
     */
    @JvmStatic
    fun getUserName(): String? {
        // If reading the name throws, the empty default is returned.
        var result: String? = ""
        try {
            ConfigProvider.getInstance()
            val name =
                if (Compressor.getInstance() != null) {
                    val preferences = Compressor.getInstance().preferences as PreferencesStore?
                    if (preferences != null) preferences.getString("entered_name", "") else ""
                } else {
                    ""
                }
            // The entered name takes priority over the identified name.
            if (name == null || StringUtils.isBlank(name)) {
                result = identifiedUsername
            } else {
                result = name
            }
        } catch (e: Exception) {
            SdkLogger.logError(
                "IBG-Core",
                "Error getting username$e"
            )
        }
        return result
    }

    /**
     * @return true if user logged in otherwise false
     */
    @JvmStatic
    fun isUserLoggedIn(): Boolean {
        // The user counts as logged out by default. That holds when SharedHelpers.coreSettings() is null, when the
        // preferences are missing, or when the flag was never stored.
        var isLoggedOut = true
        if (SharedHelpers.coreSettings() != null) {
            isLoggedOut =
                (Compressor.getInstance().preferences as PreferencesStore?)?.getBoolean("ib_is_user_logged_out", true)
                    ?: true
        }
        return !isLoggedOut
    }

    /**
     * Lookup order is the "ib_md5_uuid" preference, then ConfigProvider.getUuid(), then a new
     * random UUID. A blank value counts as missing. Holding the lock keeps two threads from each
     * generating a different UUID.
     */
    fun getOrCreateUuid(): String? {
        synchronized(this) {
            ConfigProvider.getInstance()
            var md5Uuid: String? = null
            if (Compressor.getInstance() != null) {
                val preferences = Compressor.getInstance().preferences as PreferencesStore?
                if (preferences != null) {
                    md5Uuid = preferences.getString("ib_md5_uuid", null)
                }
            }
            if (md5Uuid == null || StringUtils.isBlank(md5Uuid)) {
                ConfigProvider.getInstance()
                md5Uuid = ConfigProvider.getUuid()
                if (md5Uuid == null || StringUtils.isBlank(md5Uuid)) {
                    // The new UUID is saved under "ib_uuid", not "ib_md5_uuid". apply() writes
                    // asynchronously.
                    md5Uuid = UUID.randomUUID().toString()
                    ConfigProvider.getInstance()
                    if (Compressor.getInstance() != null) {
                        (Compressor.getInstance()
                            .preferences as PreferencesStore?)?.edit()?.putString("ib_uuid", md5Uuid)?.apply()
                    }
                }
            }
            return md5Uuid
        }
    }
}
