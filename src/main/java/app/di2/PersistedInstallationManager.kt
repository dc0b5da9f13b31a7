/*
 * Gives one class several unrelated roles by storing two untyped fields, primary and secondary,
 * whose meaning depends on the constructor used; every method casts them to the types it needs.
 * Only the methods that match the chosen constructor work: the CoreApp constructor backs the
 * persisted-installation file, the hostname-and-list constructor backs lookup, and the generic
 * two-argument constructor carries, for example, a view model and an authorization string for the
 * geocoding callbacks. Calling a method meant for another role fails at its casts. Reading and
 * writing the installation share one lazily created JSON file, which a write replaces by renaming
 * a completed temp file.
 */
package app.di2

import app.tasks2.TaskHolder
import app.helpers.SessionException
import app.helpers.SessionStatusUtils
import app.helpers.SessionEntry
import app.helpers.SessionCheck
import app.helpers.SessionRegistry
import app.onboarding.submitLocationDispatchLambda
import app.utils.NullChecks
import app.utils.DeviceInfoUtils
import app.support3.DatabaseConnection
import app.support3.DatabaseManager
import tracking.AnalyticsTracker
import app.tasks2.CompletionSignal
import app.tasks.ResultSource
import app.tasks.listener.ResultSourceListener
import app.common.CombinerMapper
import app.firebase.CoreApp
import app.firebase.installations.InstallationEntry
import app.firebase.installations.InstallationStatus
import app.firebase.store.EntryBuilder
import app.network.HostResolver
import app.reactive.CompletionSubscriber
import app.reactive.EventSource
import app.reactive.emitter.CompletionEmitter
import app.reactive.functions.BiMapper
import app.reactive.functions.Mapper
import app.reactive.operators.MappedSource
import app.serialization.TypeSerializer
import app.serialization.internal.CacheEntry
import app.serialization.internal.ParametrizedCache
import app.serialization.internal.TypeKey
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.cloudmessaging.zza
import com.google.android.gms.internal.gtm.zzbu
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeocodeAddress
import com.telvavia.phone.advice.main.model.userOnboarding.GeoLocation
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.jvm.functions.Function2
import kotlin.reflect.KType

class PersistedInstallationManager : ViewBinding, SessionCheck,
    Callback<GeoCodeMainData?>, Mapper, ParametrizedCache, HostResolver, CompletionSubscriber, ResultSourceListener {
    /**
     * First slot; per role it holds a map cache, hostname, file name, key, lazily created
     * installation File, Messenger, factory function, view model or result source.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; it is set once in every constructor, and per role holds a CoreApp, Context, DNS
     * address list, TaskHolder, cache map, mapper, authorization string or completion signal.
     */
    @JvmField
    val secondary: Any?

    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Both slots start as empty HashMaps, so map-based methods can store into either without null
     * checks.
     */
    constructor() {
        primary = HashMap<Any, Any>()
        secondary = HashMap<Any, Any>()
    }

    constructor(dnsHostname: String, dnsServers: List<*>) {
        primary = dnsHostname
        secondary = dnsServers
    }

    /**
     * primary stays null here so that getInstallationFile can build the file lazily on first use.
     */
    constructor(firebaseApp: CoreApp) {
        secondary = firebaseApp
    }

    constructor(context: Context) {
        // The per-scope tracker cache used by getAnalyticsTracker.
        primary = HashMap<Any, Any>()
        val applicationContext: Context = context.applicationContext
        // The application context is kept rather than the given one, so the instance does not hold
        // onto a shorter-lived context such as an Activity.
        secondary = applicationContext
    }

    constructor(task: TaskHolder, key: String) {
        primary = key
        secondary = task
    }

    /**
     * Chooses the wrapper from the binder's interface descriptor. A plain messenger goes into
     * primary, the compat interface is wrapped by zza into secondary, and exactly one of the two
     * slots is non-null afterwards.
     */
    constructor(binder: IBinder) {
        val interfaceDescriptor: String? = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
            return
        }
        if (Objects.equals(
                interfaceDescriptor,
                "com.google.android.gms.iid.IMessengerCompat"
            )
        ) {
            secondary = zza(binder)
            primary = null
            return
        }
        // Any other descriptor, including null, is logged and rejected with RemoteException, so no
        // half-built instance escapes.
        Log.w(
            "MessengerIpcClient",
            "Invalid interface descriptor: " + interfaceDescriptor
        )
        throw RemoteException()
    }

    constructor(function2: Function2<*, *, *>) {
        primary = function2
        // A concurrent map lets resolveCachedResult be called from several threads without outside
        // locking.
        secondary = ConcurrentHashMap<Any, Any>()
    }

    override fun getRoot(): View {
        return this.primary as RelativeLayout
    }

    /**
     * Checks a session by its bundle. Id 0 or an id missing from the registry counts as done
     * (true). A registry status of 6 gives false. Otherwise it returns true only when the registry
     * status does not match the status stored in the bundle for the first pack name.
     */
    override fun isSessionDone(): Any {
        val registry: SessionRegistry = primary as SessionRegistry
        val bundle: Bundle = secondary as Bundle
        val z: Boolean
        val i: Int = bundle.getInt("session_id")
        if (i == 0) {
            return true
        }
        val sessions = registry.sessions
        if (!sessions.containsKey(i)) {
            z = true
        } else {
            val entry: SessionEntry = sessions[i] as SessionEntry
            if (entry.state.status == 6) {
                z = false
            } else {
                val stringArrayList: ArrayList<String>? = bundle.getStringArrayList("pack_names")
                // A session that is neither unknown nor at status 6 must carry at least one pack
                // name, because the status key is built from the first one.
                if (stringArrayList == null || stringArrayList.isEmpty()) {
                    throw SessionException("Session without pack received.")
                }
                // The bundle key comes from composeKey("status", firstPackName), so only the first
                // pack in the list is compared even when several are present.
                z = !SessionStatusUtils.statusesMatch(
                    entry.state.status,
                    bundle.getInt(DeviceInfoUtils.composeKey("status", stringArrayList[0] as String?))
                )
            }
        }
        return z
    }

    /**
     * Runs the mapper in secondary on the item, requires a non-null source, and wraps that source
     * in a MappedSource that combines each result with the original item through the BiMapper in
     * primary.
     */
    override fun apply(obj: Any?): Any {
        val apply: Any? = (this.secondary as Mapper).apply(obj)
        NullChecks.requireNonNull(apply, "The mapper returned a null ObservableSource")
        return MappedSource(apply as EventSource, CombinerMapper(18, this.primary as BiMapper, obj), 3)
    }

    /**
     * Answers only for the one hostname given at construction and returns the preset addresses
     * without any network query. Asking for any other name throws UnknownHostException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun lookup(hostname: String): List<InetAddress> {
        val expectedHostname = this.primary as String
        if (expectedHostname != hostname) {
            throw UnknownHostException(
                "BootstrapDns called for $hostname instead of $expectedHostname"
            )
        }
        return secondary as List<InetAddress>
    }

    /**
     * Creates an empty file named by primary inside the directory held in the EntryBuilder's
     * filesDirOrAuthToken. If the file already exists, createNewFile simply returns false. IO
     * errors are logged and not rethrown.
     */
    fun createMarkerFile() {
        val str: String = this.primary as String
        try {
            val fileStore = this.secondary as EntryBuilder
            File(fileStore.filesDirOrAuthToken as File, str).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $str", e)
        }
    }

    /**
     * Lazily creates and caches one tracker per scope under the instance lock, so concurrent
     * callers get the same tracker. Only ComponentScope.APP is accepted; any other scope that is
     * not already cached throws.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getAnalyticsTracker(target: ComponentScope): AnalyticsTracker? {
        val hashMap: HashMap<ComponentScope, AnalyticsTracker?> = primary as HashMap<ComponentScope, AnalyticsTracker?>
        if (!hashMap.containsKey(target)) {
            if (target != ComponentScope.APP) {
                throw IllegalArgumentException("Unhandled analytics target $target")
            }
            hashMap[target] = zzbu.zzg(secondary as Context).zzc().createTracker()
        }

        return hashMap[target]
    }

    /**
     * Double-checked lazy init: the outer check skips locking once the file exists, and the inner
     * check stops two threads from both building it. For persistence key "abc" the path is
     * filesDir/PersistedInstallation.abc.json.
     */
    fun getInstallationFile(): File {
        if ((this.primary as File?) == null) {
            synchronized(this) {
                if ((primary as File?) == null) {
                    val firebaseApp = secondary as CoreApp
                    // Fails before any path is built if the app has been deleted.
                    firebaseApp.checkNotDeleted()
                    primary = File(
                        firebaseApp.applicationContext.filesDir,
                        "PersistedInstallation." + (secondary as CoreApp).getPersistenceKey() + ".json"
                    )
                }
            }
        }
        return primary as File
    }

    /**
     * Two-level cache: the class maps to a CacheEntry, whose results map is keyed by the TypeKey
     * list. The factory in primary is invoked only on a miss, and a thrown error is stored as
     * Result.failure, so it is returned on later calls without invoking the factory again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun resolveCachedResult(kClass: KClass<*>, list: ArrayList<*>): Result<TypeSerializer?> {
        val concurrentHashMap: ConcurrentHashMap<Any, Any> =
            this.secondary as ConcurrentHashMap<Any, Any>
        val javaClass: Class<*> = kClass.java
        var obj: Any? = concurrentHashMap[javaClass]
        if (obj == null) {
            obj = CacheEntry()
            // putIfAbsent keeps the entry created by whichever thread got there first, so racing
            // callers all share one CacheEntry.
            val existing: Any? = concurrentHashMap.putIfAbsent(javaClass, obj)
            if (existing != null) {
                obj = existing
            }
        }
        val concurrentHashMap2 = (obj as CacheEntry).results
        // Wrapping each KType in TypeKey gives the list a value-based key, so an equal type list
        // built later finds the same result.
        val arrayList: List<TypeKey> = (list as ArrayList<KType>).map { kType -> TypeKey(kType) }
        var obj2: Any? = concurrentHashMap2[arrayList]
        if (obj2 == null) {
            val result: Result<TypeSerializer?> = try {
                Result.success(
                    (primary as Function2<KClass<*>, ArrayList<*>, Any?>)
                        .invoke(kClass, list) as TypeSerializer?
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
            obj2 = result
            // If another thread stored a result in the meantime, that stored result wins and the
            // one just computed is discarded.
            val putIfAbsent: Any? = concurrentHashMap2.putIfAbsent(arrayList, result)
            if (putIfAbsent != null) {
                obj2 = putIfAbsent
            }
        }
        return obj2 as Result<TypeSerializer?>
    }

    /**
     * Sets uuid to primary on the session_table rows whose uuid equals secondary, inside one
     * transaction. The connection is ended and released on both paths, and the emitter completes
     * only after a successful commit.
     */
    override fun subscribe(emitter: CompletionEmitter) {
        val b2: DatabaseConnection = DatabaseManager.getInstance().getDatabase()
        val contentValues = ContentValues()
        contentValues.put("uuid", primary as String?)
        try {
            b2.beginTransaction()
            b2.update("session_table", contentValues, "uuid = ? ", arrayOf<String>(secondary as String))
            b2.setTransactionSuccessful()
        } catch (th: Throwable) {
            b2.endTransaction()
            b2.release()
            throw th
        }
        b2.endTransaction()
        b2.release()
        emitter.complete()
    }

     /**
      * Maps the transport error to a user message on the view model in primary: a timeout and an
      * unknown host each get their own text, and every other error gets a generic one.
      */
     override fun onFailure(call: Call<GeoCodeMainData?>, t: Throwable) {
         val vm = primary as UserOnboardingViewModel
         when (t) {
             is SocketTimeoutException -> {

                 vm.errorMessage.postValue(
                     "Internet connection is slow please try again."

                 )
             }

             is UnknownHostException -> {
                 vm.errorMessage.postValue(
                     "Please check your internet connection."

                 )
             }

             else -> {
                 vm.errorMessage.postValue(
                     "Internet"

                 )
             }
         }
    }

    /**
     * Handles the geocoding reply for the view model in primary. A cancelled call posts a generic
     * error. A successful reply with a body becomes a GeoLocation that is submitted with the
     * authorization string in secondary. An error status posts a message based on the code. A
     * successful reply with a null body posts nothing.
     */
    override fun onResponse(
        call: Call<GeoCodeMainData?>,
        response: Response<GeoCodeMainData?>
    ) {

        val vm = primary as UserOnboardingViewModel
        if (!call.isCanceled) {
            if (response.isSuccessful) {
                val locationIQLocResponse = response.body()
                if (locationIQLocResponse != null) {
                    val locationEntity = GeoLocation()

                    val add: GeocodeAddress? = locationIQLocResponse!!.getAddress()
                    // The address fields are filled only when the reply has an address. Place id,
                    // display line and coordinates are set either way.
                    if (add != null) {
                        val country: String = add.getCountryCode()
                        // Uses the root locale, so the upper-casing rules do not depend on the
                        // device's language setting.
                        locationEntity.countryId = country.uppercase(Locale.ROOT)
                        locationEntity.stateProvinceName = add.getState()
                        locationEntity.streetNumber = add.getRoad()
                        locationEntity.postalCode = add.getPostcode()
                        locationEntity.cityName = add.getCity()

                    }
                    locationEntity.googlePlaceId = locationIQLocResponse.getPlaceId()
                    locationEntity.addressLine = locationIQLocResponse.getDisplayName()
                    locationEntity.latitude = locationIQLocResponse.getLat().toDouble()
                    locationEntity.longitude = locationIQLocResponse.getLon().toDouble()

                    val authorization = secondary as String
                    // The submission runs in the view model's scope, so it is cancelled together
                    // with the view model.
                    vm.viewModelScope.launch {
                        vm.submitLocationDispatchLambda(authorization, locationEntity)
                    }

                }
            }
            else {
                // Codes 429, 500, 401 and 403 have fixed messages. Any other code is appended to
                // the text "404", so a 502 posts "404502".
                when (response.code()) {

                    429 -> {
                        vm.errorMessage
                            .postValue(
                                "LocationIQError 429"

                            )
                    }

                    500 -> {
                        vm.errorMessage
                            .postValue(
                                "LocationIQError 500"
                            )
                    }

                    401 -> {
                        vm.errorMessage
                            .postValue(
                                "LocationIQError 401"
                            )
                    }

                    403 -> {
                        vm.errorMessage
                            .postValue(
                                "LocationIQError 403"
                            )
                    }

                    else -> {
                        vm.errorMessage
                            .postValue(
                                "404"+response.code()
                            )
                    }
                }
            }
        } else {

            vm.errorMessage
                .postValue(
                    "Something went wrong"

                )
        }
    }


    /**
     * Reads the whole installation file in 16 KB chunks and parses it as JSON. A missing or
     * unreadable file, or invalid JSON, gives an empty object, so every field falls back to its
     * default: null strings, zero times and status ATTEMPT_MIGRATION.
     */
    fun readPersistedInstallation(): InstallationEntry? {
        val persistedInstallationEntry: InstallationEntry?

        var contents: JSONObject
        val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        val bArr = ByteArray(16384)
        try {
            val fileInputStream = FileInputStream(
                getInstallationFile()
            )
            try {
                while (true) {
                    val read: Int = fileInputStream.read(bArr, 0, 16384)
                    if (read < 0) {
                        contents = JSONObject(byteArrayOutputStream.toString())
                        break
                    }
                    byteArrayOutputStream.write(bArr, 0, read)
                }
            } finally {
                fileInputStream.close()
            }
        } catch (e: IOException) {
            contents = JSONObject()
        } catch (e: JSONException) {
            contents = JSONObject()
        }
        // Passing null as the fallback makes an absent key read as null rather than as an empty
        // string.
        val string: String? = contents.optString("Fid", null)
        val defaultStatus: InstallationStatus = InstallationStatus.ATTEMPT_MIGRATION
        val optInt: Int = contents.optInt("Status", defaultStatus.ordinal)
        val optString: String? = contents.optString("AuthToken", null)
        val optString2: String? = contents.optString("RefreshToken", null)
        val optLong: Long = contents.optLong("TokenCreationEpochInSecs", 0)
        val optLong2: Long = contents.optLong("ExpiresInSecs", 0)
        val optString3: String? = contents.optString("FisError", null)
        val builder = EntryBuilder()
        builder.tokenCreationEpochInSecs = 0L
        builder.setRegistrationStatus(defaultStatus)
        builder.expiresInSecs = 0L
        builder.fid = string
        // The stored number indexes InstallationStatus.values() directly, so it relies on the same
        // enum order that writePersistedInstallation used when it stored the ordinal.
        builder.setRegistrationStatus(InstallationStatus.values()[optInt])
        // The auth token goes into the builder's filesDirOrAuthToken field, the same field
        // createMarkerFile reads as a directory.
        builder.filesDirOrAuthToken = optString
        builder.refreshToken = optString2
        builder.tokenCreationEpochInSecs = optLong
        builder.expiresInSecs = optLong2
        builder.fisError = optString3
        persistedInstallationEntry = builder.build()
        return persistedInstallationEntry
    }

    /**
     * Writes the entry as JSON to a temp file in filesDir and then renames it over the
     * installation file, so a reader sees either the old content or the new, never a partial
     * write. JSON and IO failures end the method without reaching the caller.
     */
    fun writePersistedInstallation(entry: InstallationEntry) {
        val jSONObject: JSONObject
        try {
            jSONObject = JSONObject()
            jSONObject.put("Fid", entry.fid)
            jSONObject.put("Status", entry.registrationStatus.ordinal)
            jSONObject.put("AuthToken", entry.authToken)
            jSONObject.put("RefreshToken", entry.refreshToken)
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs)
            jSONObject.put("FisError", entry.fisError)
            val firebaseApp = secondary as CoreApp
            firebaseApp.checkNotDeleted()
            val file2 = File.createTempFile(
                "PersistedInstallation", "tmp",
                firebaseApp.applicationContext.filesDir
            )
            val fileOutputStream =
                FileOutputStream(file2)
            try {
                // use closes the stream whether the write succeeds or throws.
                fileOutputStream.use { it.write(jSONObject.toString().toByteArray(Charsets.UTF_8)) }
            } catch (e: IOException) {
                // A failed write deletes the temp file before rethrowing, so no partly written
                // file is left behind.
                file2.delete()
                throw e
            }
            if (!file2.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {

        } catch (th: IOException) {

        }
    }

    /**
     * Process-wide singleton slot. It is never filled here and must be assigned before getInstance
     * is called.
     */
    companion object {
        @JvmField
        var sInstance: PersistedInstallationManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PersistedInstallationManager? {
            // Throws instead of returning null when the instance has not been set, so callers fail
            // early and clearly.
            if (sInstance == null) {
                throw IllegalStateException("Call initialize() before getInstance()")
            }
            return sInstance
        }
    }

    /**
     * Returns the source stored in primary; an instance built without one fails at the cast.
     */
    override fun getResultSource(): ResultSource {
         return primary as ResultSource
    }


    /**
     * Cancelling sets a null result on the completion signal in secondary rather than raising an
     * error.
     */
    override fun cancelPendingTask() {
         (secondary as CompletionSignal).setResult(null)

    }

    /**
     * The result source is fixed at construction, so any attempt to replace it throws.
     */
    override fun setResultSource(resultSource: ResultSource) {
        throw IllegalStateException()
    }
}
