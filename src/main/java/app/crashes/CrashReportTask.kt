/*
 * One class serves as a dependency-checking component container, a database update task and a
 * request callback, using five untyped slots whose meaning depends on the constructor that filled
 * them. The constructor taking a component declaration sorts its dependencies into allowed-key
 * sets in slots one to four and keeps the delegate container in slot five. Each lookup checks the
 * matching set and either forwards to that container or throws DependencyException. The other
 * constructors store collaborators that prepareCrashRequest, registerListener, the success and
 * failure callbacks and run cast back out of the slots. Each of these methods therefore works only
 * on an instance built by the constructor that laid out its slots.
 */
package app.crashes

import app.cache.CacheHandler
import app.cache.CacheTask
import app.callbacks.CallbackLambda
import app.components.ComponentContainer
import app.components.ComponentDeclaration
import app.components.ComponentDependency
import app.components.Deferred
import app.components.DependencyKey
import app.components.RestrictedPublisher
import app.config.ConfigurationProvider
import app.crash.CrashMetadataCallback
import app.data.ContentValuesWrapper
import app.data.DataTask
import app.db.DatabaseWrapper
import app.db.SelectionArgs
import app.diagnostics.ErrorReporter
import app.events.Publisher
import app.execution.ExecutionMode
import app.execution.ExecutionModes
import app.factories.ListenerFactory
import com.google.firebase.inject.Provider
import app.logging.SdkLogger
import app.mapping.ReportMapper
import app.preferences.SettingsStore
import app.registry.ListenerRegistry
import app.reports.CrashReportHandler
import app.requests.RequestCallbacks
import app.responses.ResponseLambda
import app.results.reportFailure
import app.sessions.SessionListener
import app.settings.FeatureSettings
import app.startup.StartupContext
import app.state.StateHolder
import app.tasks.ReturnableTask
import app.threading.TaskQueue
import app.wiring.WiringModule
import com.google.firebase.components.DependencyException
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService

/**
 * Shared holder whose five slots are read differently depending on which
 * constructor filled them.
 */
class CrashReportTask : ComponentContainer, ReturnableTask<Any?>, RequestCallbacks<Any?, Any?> {

    /**
     * Every reader casts these slots to the type its constructor stored, so a pairing with the
     * wrong constructor fails with ClassCastException; fifth is the only mutable slot because
     * registerListener fills it after construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var fifth: Any? = null

    /**
     * Fills the first four slots from the state holder, wiring, feature settings and settings
     * store, and leaves fifth null until registerListener sets it.
     */
    constructor(
        startupContext: StartupContext?,
        stateHolder: StateHolder?,
        wiring: WiringModule?,
        featureSettings: FeatureSettings?,
        settingsStore: SettingsStore?,
    ) {
        first = stateHolder
        second = wiring
        third = featureSettings
        fourth = settingsStore
    }

    /**
     * Only keys in slot one, the declared direct dependencies, may be fetched; a class whose key
     * is absent throws before the delegate container is asked.
     */
    override fun get(cls: Class<*>): Any? {
        val key = DependencyKey.of(cls)
        if (!(first as Set<*>).contains(key)) {
            val message = "Attempting to request an undeclared dependency $cls."
            throw DependencyException(message)
        }
        val instance = (fifth as ComponentContainer).get(cls)
        // Every type other than Publisher is returned as the delegate produced it, while a
        // Publisher request is answered with a new RestrictedPublisher.
        if (cls != Publisher::class.java) {
            return instance
        }
        val publisher = instance as Publisher
        return RestrictedPublisher()
    }

    /**
     * Provider requests are checked against slot two, the keys declared with provider injection
     * and a non-set type.
     */
    override fun getProvider(key: DependencyKey): Provider<*>? {
        if (!(second as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$key>.")
        }
        return (fifth as ComponentContainer).getProvider(key)
    }

    override fun getProviderOf(cls: Class<*>): Provider<*>? {
        return getProvider(DependencyKey.of(cls))
    }

    override fun onDisconnected() {}

    /**
     * Set requests are checked against slot four, which holds the direct dependencies of set type.
     */
    override fun setOf(key: DependencyKey): Set<*>? {
        if (!(fourth as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$key>.")
        }
        return (fifth as ComponentContainer).setOf(key)
    }

    override fun getInstance(key: DependencyKey): Any? {
        if (!(first as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency $key.")
        }
        return (fifth as ComponentContainer).getInstance(key)
    }

    operator fun get(key: DependencyKey): Any? = getInstance(key)

    /**
     * Deferred requests are checked against slot three, the keys declared with injection 2
     * regardless of type.
     */
    override fun getDeferred(key: DependencyKey): Deferred<*>? {
        if (!(third as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$key>.")
        }
        return (fifth as ComponentContainer).getDeferred(key)
    }

    /**
     * Loads the cached crash for id through the current execution mode, then asks the report
     * mapper for a task and runs it if one comes back; a missing crash is only logged.
     */
    fun prepareCrashRequest(id: String) {
        // Any exception from the lookup or the mapping is captured by runCatching and handed to
        // reportFailure with the same message.
        runCatching {
            val cacheHandler = first as CacheHandler
            val execMode = ExecutionModes.current()
            val crash = execMode.execute(CacheTask(cacheHandler, id, 1)) as JSONObject?
            if (crash != null) {
                val task = (second as ReportMapper).mapCrash(
                    id,
                    crash,
                    ExecutionModes.current(),
                    CallbackLambda(19, this, crash)
                ) as Runnable?
                task?.run()
                crash
            } else {
                val errorMessage = "Something went wrong retrieving crash with id $id"
                SdkLogger.log("IBG-CR", errorMessage)
                Unit
            }
        }.reportFailure("Something went wrong retrieving crash with id $id", true)
    }

    override fun onError(error: IOException) {}

    /** Creates and registers the session listener once, if the feature is enabled. */
    fun registerListener() {
        // Locking the instance stops two concurrent calls from both seeing an empty slot and
        // adding two listeners to the registry.
        synchronized(this) {
            // While the feature is disabled nothing is created and fifth stays null, so a later
            // call can still register once the feature is enabled.
            if ((fifth as SessionListener?) == null && (third as FeatureSettings).isEnabled()) {
                val listener = (second as ListenerFactory).create() as SessionListener
                fifth = listener
                val listeners = ListenerRegistry.listeners
                listeners.add(listener)
            }
        }
    }

    fun getDeferredOf(cls: Class<*>): Deferred<*>? {
        return getDeferred(DependencyKey.of(cls))
    }

    /**
     * Packs the error with the key from slot three, the mode from slot four and the handler from
     * slot two into a DataTask and enqueues it on the queue in slot one.
     */
    override fun onFailed(value: Any?) {
        val error = value as Throwable
        val key = third as String
        val mode = fourth as ExecutionMode
        val handler = second as CrashReportHandler
        val task = DataTask(handler, key, error, mode, 19)
        (first as TaskQueue).enqueue(task)
    }

    fun setOfClass(cls: Class<*>): Set<*>? {
        return setOf(DependencyKey.of(cls))
    }

    /**
     * Uses the same slot layout as onFailed, plus the function in slot five, which ResponseLambda
     * receives together with the response.
     */
    override fun onSucceeded(value: Any?) {
        val response = value as RequestResponse
        val mode = fourth as ExecutionMode
        val callback = fifth as Function1<*, *>
        val handler = second as CrashReportHandler
        val key = third as String
        val task = ResponseLambda(handler, key, response, mode, callback, 6)
        (first as TaskQueue).enqueue(task)
    }

    /**
     * Expects the database constructor's layout: table in slot one, values in two, where clause in
     * three, arguments in four and the wrapper in five. It returns the row count from update, or
     * -1 when the database is closed or the update throws.
     */
    override fun run(): Any? {
        val db = fifth as DatabaseWrapper
        db.prepare()
        val result: Int = try {
            if (db.isOpen()) {
                db.database.update(
                    first as String,
                    (second as ContentValuesWrapper).toContentValues(),
                    third as String,
                    SelectionArgs.toArray(fourth as List<*>)
                )
            } else {
                db.logFailure("DB update failed")
                -1
            }
        } catch (e: Exception) {
            ErrorReporter.report(0, "DB update failed: ${e.message}${Arrays.toString(e.stackTrace)}", e)
            db.logFailure("DB update failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
            -1
        } catch (e: OutOfMemoryError) {
            ErrorReporter.report(0, "DB update failed: ${e.message}${Arrays.toString(e.stackTrace)}", e)
            db.logFailure("DB update failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
            -1
        }
        return result
    }

    /**
     * Stores each argument in the slot of the same name, in order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        cacheHandler: CacheHandler,
        reportHandler: CrashReportHandler?,
        executor: ExecutorService?,
        configurationProvider: ConfigurationProvider?,
        crashMetadataCallback: CrashMetadataCallback,
    ) {
        first = cacheHandler
        second = reportHandler
        third = executor
        fourth = configurationProvider
        fifth = crashMetadataCallback
    }

    /**
     * The database goes into fifth and the other arguments shift down one slot, which is the
     * layout run reads.
     */
    constructor(
        database: DatabaseWrapper?,
        table: String?,
        values: ContentValuesWrapper?,
        whereClause: String?,
        whereArgs: List<*>?,
    ) {
        fifth = database
        first = table
        second = values
        third = whereClause
        fourth = whereArgs
    }

    /**
     * The arguments arrive out of slot order and are placed by name, so second holds the report
     * mapper and third holds the audio player.
     */
    constructor(
        source: app.cache.CacheStorage?,
        thirdPart: app.media.AudioPlayer?,
        fourthPart: ExecutorService?,
        secondPart: ReportMapper?,
        fifthPart: app.crash.ChannelListener?,
    ) {
        first = source
        third = thirdPart
        fourth = fourthPart
        second = secondPart
        fifth = fifthPart
    }

    /** Sorts the component's declared dependencies by how they may be requested. */
    @Suppress("UNCHECKED_CAST")
    constructor(component: ComponentDeclaration, container: ComponentContainer?) {
        val direct = HashSet<DependencyKey>()
        val providers = HashSet<DependencyKey>()
        val deferred = HashSet<DependencyKey>()
        val directSets = HashSet<DependencyKey>()
        val providerSets = HashSet<DependencyKey>()
        // Injection 0 means direct, 2 means deferred and any other value means provider, while
        // type 2 marks a set. For example, a direct dependency of type 2 lands in directSets, and
        // one with injection 1 and type 0 lands in providers.
        for (dependency in component.dependencies as Set<ComponentDependency>) {
            val injection = dependency.injection
            val isDirect = injection == 0
            val type = dependency.type
            val key = dependency.key
            if (isDirect) {
                if (type == 2) {
                    directSets.add(key)
                } else {
                    direct.add(key)
                }
            } else if (injection == 2) {
                deferred.add(key)
            } else if (type == 2) {
                providerSets.add(key)
            } else {
                providers.add(key)
            }
        }
        // A component that publishes events gets Publisher as an implicit direct dependency, so
        // get(Publisher) passes the slot-one check.
        if (!component.publishedEvents.isEmpty()) {
            direct.add(DependencyKey.of(Publisher::class.java))
        }
        // Unmodifiable views keep the allowed-key sets fixed once the lookups start reading them.
        first = Collections.unmodifiableSet(direct)
        second = Collections.unmodifiableSet(providers)
        third = Collections.unmodifiableSet(deferred)
        fourth = Collections.unmodifiableSet(directSets)
        Collections.unmodifiableSet(providerSets)
        // This delegate resolves every request that passes its check.
        fifth = container
    }
}
