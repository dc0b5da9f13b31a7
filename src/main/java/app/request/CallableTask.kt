/*
 * Runs one of several background jobs chosen by taskType, with the four untyped slots holding
 * different objects for each type. Type 0 sends an API request and reports the result to a
 * callback. Type 1 flushes viewed-push events. Type 2 migrates cached GUIDs and stored profiles to
 * a new encryption level and tracks its progress in a two-bit flag. Type 3 runs a Runnable and
 * removes its Future from an executor's list. Type 4 builds the chat SDK and may submit a type-5
 * task, which the last branch handles to set up the local database.
 */
package app.request

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteException
import api.ApiRequest
import app.channel.CacheScope
import app.clevertap.SdkLogger
import app.common.CallbackDispatcher
import app.request.CommandResult
import common.ComponentTracer
import app.request.ResultSuccess
import app.common.TrackedExecutor
import com.clevertap.android.sdk.cryption.CryptHandler
import android.database.sqlite.SQLiteOpenHelper as DatabaseHelper
import app.database.Table
import app.datetime.BaseCommand
import app.datetime.CleverTapApi
import app.datetime.PermissionClickListener
import com.clevertap.android.sdk.events.EventGroup
import app.executor.ExecutorHelper
import listeners.ChatConnectionListener
import app.wrapper.MultiPurposeHolder
import com.clevertap.android.sdk.utils.CTJsonConverter as JsonHelper
import app.lambda.ChatClient
import app.logging2.LogLevel2
import app.logging2.Logger2
import params.InitParams
import app.socket.CommandCallback
import app.task.DispatchCallable
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import org.json.JSONException
import org.json.JSONObject
import sendbird.chat.ChatInitializer
import sendbird.chat.InitResult
import kotlin.jvm.internal.Ref
import java.util.concurrent.Callable
import java.util.concurrent.Future

/**
 * call() casts the slots to different types for each taskType, so a mismatched argument fails
 * there with a ClassCastException. The secondary constructor swaps its third and fourth arguments:
 * the listener goes into extra and the handler string into name, which is where the last branch
 * reads them.
 */
class CallableTask(
    private val target: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val name: Any?,
    private val taskType: Int
) : Callable<Any?> {

    // Used for the local cache setup task
    constructor(
        db: ChatClient?,
        context: Context?,
        handler: String?,
        connectToSocket: ChatConnectionListener?,
        taskType: Int
    ) : this(db, context, connectToSocket, handler, taskType)

    /**
     * Types 1 and 2 end at the trailing return null. So does a type-0 result that is neither a
     * ResultSuccess nor a CommandResult.
     */
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val eventStore = target as RequestManager
                val requestEnvelope = context as ApiRequest
                // Sends synchronously on this executor thread. ResultSuccess is tested first, so a
                // success never reaches the request-id cleanup.
                val result = eventStore.sendApiRequest(requestEnvelope)
                val callback = extra as CommandCallback?
                when (result) {
                    is ResultSuccess -> {
                        // The success value is cast to JsonObject and wrapped again. With a null
                        // callback the task returns null.
                        return callback?.onResponse(ResultSuccess((result.value as JsonObject).asJsonObject))
                    }

                    is CommandResult -> {
                        // The id leaves pendingRequestIds before the callback runs. A null id,
                        // which is what sendRequest passes, skips the removal.
                        val requestId = name as String?

                        requestId?.let {
                            eventStore.pendingRequestIds.remove(it)
                            Logger2.logFormatted("remove requestId: %s", it)
                        }

                        return callback?.onResponse(result)
                    }
                }
            }

            // For type 1, target is the CleverTap API, context a Context, extra the error tag and
            // name the push ids.
            1 -> {
                val cleverTapApi = target as CleverTapApi
                val context = context as Context
                val pushIds = name as String
                val errorTag = extra as String

                try {
                    val eventQueue = cleverTapApi.sdk.coreState.baseEventQueueManager
                    // The flush runs synchronously. Any Exception is logged with the account id
                    // and swallowed, so the task still ends with null.
                    eventQueue.flushQueueSync(context, EventGroup.PUSH_NOTIFICATION_VIEWED, pushIds)
                } catch (e: Exception) {
                    SdkLogger.error(
                        errorTag,
                        "failed to flush push impressions on ct instance = ${cleverTapApi.sdk.coreState.config.accountId}"
                    )
                }
            }

            // For type 2, target is the Context, context the instance config, extra the
            // CryptHandler and name the holder that supplies the DB adapter.
            2 -> {
                val context = target as Context
                val config = this.context as CleverTapInstanceConfig
                val prefs = extra as CryptHandler
                val repo = name as MultiPurposeHolder
                val db = repo.getDbAdapter(context)

                val targetLevel = config.encryptionLevel
                val updateStatusKey = PermissionClickListener.storageKey(config, "encryptionFlagStatus")

                val currentLevel = context.getSharedPreferences("WizRocket", Context.MODE_PRIVATE).getInt(
                    PermissionClickListener.storageKey(config, "encryptionLevel"),
                    -1
                )
                // A stored level of -1 means no level was ever saved. With a target of 0 there is
                // nothing to migrate, and in this case the level is not written.
                if (currentLevel == -1 && targetLevel == 0) {
                    return null
                }

                // When the level changed, both parts restart from flag 0. When it is unchanged,
                // the saved flag is used, so parts finished in an earlier run are skipped.
                val migrationFlagStatus =
                    if (currentLevel != targetLevel) 0 else context.getSharedPreferences("WizRocket", Context.MODE_PRIVATE).getInt(
                        updateStatusKey,
                        0
                    )
                // The level is saved before migrating, but the flag only at the end. A later run
                // at the same level therefore reads whatever flag was last stored.
                PermissionClickListener.putInt(context, targetLevel, PermissionClickListener.storageKey(config, "encryptionLevel"))
                // Bit 1 marks migrated cached GUIDs, bit 2 marks migrated user profiles
                if (migrationFlagStatus == 3) {
                    config.logger.info(config.accountId, "Encryption flag status is 100% success, no need to migrate")
                    prefs.encryptionFlagStatus = 3
                    return null
                }

                config.logger.info(config.accountId, "Migrating encryption level from $currentLevel to $targetLevel with current flag status $migrationFlagStatus")

                // Only level 1 encrypts; every other target level decrypts.
                val shouldEncrypt = targetLevel == 1

                // If bit 1 is already set, this block is skipped and the bit carries into the
                // final flag.
                var cachedGuidsFlag = migrationFlagStatus and 1
                if (cachedGuidsFlag == 0) {
                    config.logger.info(config.accountId, "Migrating encryption level for cachedGUIDsKey prefs")

                    val cachedGUIDs = JsonHelper.toJsonObject(
                        PermissionClickListener.getString(context, config, "cachedGUIDsKey", null),
                        config.logger,
                        config.accountId
                    )
                    val migratedCachedGUIDs = JSONObject()
                    var isCacheGUIDPrefMigrationSuccess = true
                    cachedGuidsFlag = try {
                        val keys = cachedGUIDs.keys()
                        while (keys.hasNext()) {
                            val nextJSONObjKey = keys.next()
                            // Each key is split at its first underscore: "Email_a_b" gives key
                            // "Email" and identifier "a_b". A key with no underscore yields the
                            // whole string for both parts, so "abc" becomes "abc_" followed by the
                            // migrated "abc".
                            val key = nextJSONObjKey.substringBefore("_")
                            var identifier = nextJSONObjKey.substringAfter("_")
                            val migratedIdentifier = if (shouldEncrypt) {
                                // Encryption is keyed by the field name, while decryption always
                                // uses the fixed "encryptionmigration" tag.
                                prefs.encrypt(identifier, key)
                            } else {
                                prefs.decrypt(identifier, "encryptionmigration")
                            }
                            // A failed identifier keeps its old form and its entry is still
                            // copied, but the GUID part is then recorded as not done.
                            if (migratedIdentifier == null) {
                                config.logger.info(config.accountId, "Error migrating $identifier in Cached Guid Key Pref")
                                isCacheGUIDPrefMigrationSuccess = false
                            } else {
                                identifier = migratedIdentifier
                            }
                            migratedCachedGUIDs.put(key + "_" + identifier, cachedGUIDs.get(nextJSONObjKey))
                        }

                        // An empty cache leaves the stored string untouched and still counts as
                        // success.
                        if (cachedGUIDs.length() > 0) {
                            val migratedCacheGUIDsString = migratedCachedGUIDs.toString()
                            PermissionClickListener.putString(
                                context,
                                PermissionClickListener.storageKey(config, "cachedGUIDsKey"), migratedCacheGUIDsString
                            )
                            config.logger.info(
                                config.accountId,
                                "setCachedGUIDs after migration:[$migratedCacheGUIDsString]"
                            )
                        }

                        // Any throwable sets the bit to 0, so the next run retries this part.
                        if (isCacheGUIDPrefMigrationSuccess) 1 else 0
                    } catch (t: Throwable) {
                        config.logger
                            .info(config.accountId, "Error migrating cached guids: $t")
                        0
                    }
                }

                // Bit 2 covers profiles and follows the same skip-and-carry rule as bit 1.
                var profilesFlag = migrationFlagStatus and 2
                if (profilesFlag == 0) {
                    config.logger
                        .info(config.accountId, "Migrating encryption level for user profiles in DB")
                    var isProfilesMigrationSuccess = true

                    val accountId = config.accountId
                    // Reads while holding the adapter's monitor. A null account id yields no
                    // profiles, so the loop below does nothing and the part counts as done (flag
                    // 2).
                    val profiles: Map<String, JSONObject> = synchronized(db) {
                        if (accountId == null) {
                            emptyMap()
                        } else {
                            val profilesByDeviceId = LinkedHashMap<String, JSONObject>()
                            val tableName = Table.USER_PROFILES.tableName
                            // Rows whose _id equals the account id are keyed by deviceID. If a
                            // deviceID repeats, only the last row's profile is kept.
                            try {
                                (db.dbHelper as DatabaseHelper).readableDatabase
                                    .query(tableName, null, "_id = ?", arrayOf(accountId), null, null, null)
                                    ?.use { cursor ->
                                        val dataIndex = cursor.getColumnIndex("data")
                                        val deviceIdIndex = cursor.getColumnIndex("deviceID")
                                        if (dataIndex >= 0) {
                                            while (cursor.moveToNext()) {
                                                val data = cursor.getString(dataIndex)
                                                val deviceIdString = cursor.getString(deviceIdIndex)
                                                // Rows with null data are skipped silently and
                                                // unparsable rows are logged and skipped. Neither
                                                // case marks the migration as failed.
                                                if (data != null) {
                                                    try {
                                                        val profile = JSONObject(data)
                                                        profilesByDeviceId[deviceIdString] = profile
                                                    } catch (e: JSONException) {
                                                        (db.logger as SdkLogger).logException("Error parsing JSON for profile", e)
                                                    }
                                                }
                                            }
                                        }
                                    }
                            } catch (e: SQLiteException) {
                                (db.logger as SdkLogger).logException(
                                    "Could not fetch records out of database $tableName.",
                                    e
                                )
                            }
                            // After an SQLite error the map holds whatever rows were read before
                            // it, and the error is only logged.
                            profilesByDeviceId
                        }
                    }

                    for (entry in profiles) {
                        val profile = entry.value
                        try {
                            // Only String values under the PII keys are converted. Other value
                            // types and absent keys are left as they are.
                            for (key in BaseCommand.piiKeys) {
                                if (profile.has(key)) {
                                    val value = profile.get(key)

                                    if (value is String) {
                                        var migratedValue = if (shouldEncrypt) {
                                            prefs.encrypt(value, key)
                                        } else {
                                            prefs.decrypt(value, "encryptionmigration")
                                        }
                                        // On a failed conversion the old value is written back and
                                        // the profiles part is marked not done.
                                        if (migratedValue == null) {
                                            config.logger.info(
                                                config.accountId,
                                                "Error migrating $key entry in db profile"
                                            )
                                            migratedValue = value
                                            isProfilesMigrationSuccess = false
                                        }
                                        profile.put(key, migratedValue)
                                    }
                                }
                            }

                            // A result above -1 counts as stored. Any other result, or an
                            // exception while converting or storing, falls through to the failure
                            // mark below.
                            val updated = db.storeUserProfile(config.accountId, entry.key, profile)
                            if (updated > -1L) {
                                continue
                            }
                        } catch (t: Exception) {
                            config.logger.info(
                                config.accountId,
                                "Error migrating local DB profile for ${entry.key}: $t"
                            )
                        }
                        isProfilesMigrationSuccess = false
                    }

                    // Bit 2 is set only if every profile was stored with every value converted.
                    profilesFlag = if (isProfilesMigrationSuccess) 2 else 0
                }

                // Example: GUIDs done (1) and a failed profile (0) give 1, so the next run at this
                // level redoes only the profiles.
                val updateMigrationFlagStatus = profilesFlag or cachedGuidsFlag
                config.logger.info(
                    config.accountId,
                    "Updating encryption flag status to $updateMigrationFlagStatus"
                )
                // Saved to prefs and mirrored into the CryptHandler so the two agree.
                PermissionClickListener.putInt(
                    context,
                    updateMigrationFlagStatus,
                    updateStatusKey
                )
                prefs.encryptionFlagStatus = updateMigrationFlagStatus
            }

            // For type 3, target is the Runnable, context the TrackedExecutor, extra the value to
            // return and name a ref holding this task's Future.
            3 -> {
                val pendingTask = target as Runnable
                val taskExecutor = context as TrackedExecutor
                val result = extra
                val taskFuture = name as Ref.ObjectRef<*>

                // The future is removed from the list even if the task throws.
                try {
                    pendingTask.run()
                } finally {
                    synchronized(taskExecutor.futures) {
                        val pendingList = taskExecutor.futures
                        // The ref is read only when the run ends, so the Future can be stored into
                        // it after this task is submitted. The removal happens while holding the
                        // futures list's own monitor.
                        val future = taskFuture.element as Future<*>
                        pendingList.remove(future)
                    }
                }
                // Returns the preset value. If run throws, the exception propagates instead, after
                // the cleanup above.
                return result
            }

            // For type 4, target is an earlier chat client (possibly null), then the app Context,
            // the InitParams and the connection listener.
            4 -> {
                val sdkClient = target as ChatClient?
                val appContext = context as Context
                val initParams = extra as InitParams
                val connectionListener = name as ChatConnectionListener

                // Any earlier client is destroyed, in both database and memory, before a new one
                // is built.
                sdkClient?.destroy2(CacheScope.DB_AND_MEMORY)
                (appContext.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
                    ChatInitializer.lifecycleCallbacks
                )

                // The tracer marks bracket the build; on failure their entries and the total time
                // go into the error message.
                val componentTracer = ComponentTracer
                componentTracer.mark("scm_provide")

                val newSdk = try {
                    initParams.componentFactory.buildMainComponent(
                        initParams,
                        ChatInitializer.lifecycleCallbacks
                    )
                } catch (t: Throwable) {

                    ChatInitializer.isInitialized = false

                    val exception = when (t) {
                        is UnsatisfiedLinkError -> {
                            // A missing native library becomes error 800701. Any other throwable
                            // becomes 800103 and includes the tracer dump.
                            val message = "There's no sqlcipher dependencies. ${t.message}"
                            SendbirdException(800701, message, t)
                        }

                        else -> {
                            val tracerEntries = synchronized(componentTracer) {
                                componentTracer.entries().joinToString("\n") { it.toString() }
                            }
                            val message =
                                "SendbirdChatMain initialize failed. $t ${t.message}\n$tracerEntries\ntotal time: ${componentTracer.totalTime()}"
                            SendbirdException(800103, message, t)
                        }
                    }

                    Logger2.printLog(
                        Logger2.defaultTag.tag(),
                        LogLevel2.ERROR,
                        Logger2.getStackTraceText(exception)
                    )

                    // On failure the listener receives the error, both executors are shut down,
                    // and the task returns Unit with the SDK marked uninitialized.
                    CallbackDispatcher.dispatch(connectionListener, InitResult(exception))
                    ChatInitializer.initExecutor?.shutdown()
                    ChatInitializer.connectExecutor?.shutdownNow()

                    return kotlin.Unit
                }

                componentTracer.mark("scm_provide_done")
                ChatInitializer.chatMain = newSdk

                if (initParams.activateLifecycleTracking) {
                    ChatInitializer.lifecycleCallbacks.activate()
                }

                // With caching, DispatchCallable 22 is queued first, then a type-5 task that sets
                // up the local cache. The listener gets LOCAL_CACHE_NOT_STARTED only when no
                // future comes back, for example when there is no connect executor.
                if (initParams.useCaching) {
                    ExecutorHelper.execute(
                        ChatInitializer.connectExecutor,
                        DispatchCallable(22, initParams, newSdk)
                    )
                    val appId = initParams.appId
                    Logger2.logMessage("setupLocalCache")
                    val executor = ChatInitializer.connectExecutor
                    val setupFuture = if (executor != null) {
                        ExecutorHelper.submit(
                            executor,
                            CallableTask(newSdk, appContext, appId, connectionListener, 5)
                        )
                    } else {
                        null
                    }
                    if (setupFuture == null) {
                        CallbackDispatcher.dispatch(
                            connectionListener,
                            InitResult.LOCAL_CACHE_NOT_STARTED
                        )
                    }
                } else {
                    // Without caching, the database is marked ready at once, DispatchCallable 23
                    // is queued, and the listener is told WITHOUT_LOCAL_CACHE directly.
                    ChatInitializer.isDatabaseSetupFinished = true
                    ExecutorHelper.execute(
                        ChatInitializer.connectExecutor,
                        DispatchCallable(23, appContext, newSdk)
                    )
                    CallbackDispatcher.dispatch(
                        connectionListener,
                        InitResult.WITHOUT_LOCAL_CACHE
                    )
                }
                return kotlin.Unit
            }

            else -> {
                // Type 5 and any unlisted type: target is the chat client, name the app id and
                // extra the listener. The result of initDatabase is returned.
                val sendbirdChat = target as ChatClient
                val context = context as Context
                val appId = name as String
                val connectionListener = extra as ChatConnectionListener
                return ChatInitializer.initDatabase(
                    sendbirdChat,
                    context,
                    appId,
                    connectionListener
                )
            }
        }
        return null
    }
}
