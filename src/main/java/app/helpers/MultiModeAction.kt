/*
 * Bundles many unrelated interface callbacks into one class, and the integer mode fixed at
 * construction picks its behaviour. invoke, run, getReportType, getHandlerProvider and toString
 * branch on that mode, while the media, dex, migration and token methods act the same in every
 * mode. The companion keeps lazily created shared instances. It also has static helpers that
 * upload stored crash reports, read session values from CoreSettings with fallbacks when it is
 * absent, store an announcements fetch time and strip HTTP responses. Handler creation in invoke
 * shares a weak reference in ComponentRegistry, and the ServiceProvider class lock, with
 * SessionProvider.invoke.
 */
package app.helpers

import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.view.View
import actions.Action
import auth.TokenConfig
import builders.ErrorReportBuilder
import callbacks.DataListener
import app.bugreport.util.CollectionsKt2
import compat.ByteBufferDataSource
import compat.CompatHelper
import compat.MediaSourceSetter
import consent.ConsentComponent
import app.core.FeatureState
import coresettings.CoreSettings
import coresettings.SessionState
import crashreports.CrashReportProvider
import dex.DexElementsFactory
import dex.DexInstaller
import di.InstanceProvider
import app.di.ServiceProvider
import app.extrafields.ExtraFieldsState
import factories.FactoryProvider
import framestats.FrameStatsCollector
import framestats.ManualLocationRunnable
import frameconfig.FeatureFlagsProvider
import helpers.BaseEventCommand
import gate.ReportGate
import handlers.BasicEventHandler
import handlers.EventHandler
import okhttp3.Response as HttpResponse
import utils.ReflectionUtils as ReflectUtils
import app.threads.ExecutorHandle
import app.threads.StringListener
import locator.ApmLocator
import app.session6.SessionStore
import matchers.FileMatcher
import app.callbacks.MultiComparator
import migrations.Migration
import ndkreports.NdkReportProvider
import org.json.JSONArray
import prefs.PreferencesStore
import providers.ApmProviderFactory
import reflect.Hashing
import registry.ComponentRegistry
import reporting.ReportTypeProvider
import reports.ErrorReporter2
import reports.TimedItem
import sampling.FrameSampler
import app.lifecycle.MilaTiaLifecycleListener
import app.holder.ConfigProvider
import app.holder.SdkSettings
import strategies.ModeStrategy
import app.selector.ByteBufferList
import app.selector.DataEmitter
import tasks.Task
import app.touch.ViewAnalyzer
import uploads.ReportCallback
import settings.RuntimeSettings
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

open class MultiModeAction(@JvmField val mode: Int) : Migration, MediaSourceSetter, DataListener, Task, ReportTypeProvider,
    StringListener, Action, DexElementsFactory, DexInstaller, ApmProviderFactory, InstanceProvider, TokenConfig, FactoryProvider {

    /**
     * The Boolean is ignored, so every instance made this way gets mode 4. That is the one mode
     * for which getReportType answers ndk and getHandlerProvider picks the NDK factory.
     */
    constructor(flag: Boolean) : this(4)

    // The action a callback hub makes for itself (mode 20): the hub, held back.
    @JvmField
    var owner: Any? = null

    /**
     * Sets the mode first through the primary constructor, then stores owner; the other
     * constructors leave owner null.
     */
    constructor(owner: Any?, mode: Int) : this(mode) {
        this.owner = owner
    }

    private fun noOp() {}

    /**
     * Casts origin to View, so any other object fails with ClassCastException, and hands the view
     * and this action to a new ViewAnalyzer on each call.
     */
    fun createOriginView(origin: Any?): ViewAnalyzer {
        val view = origin as View
        return ViewAnalyzer(view, this)
    }

    override fun createFactory(): Any {
        return BaseEventCommand()
    }

    /**
     * Builds a new FrameStatsCollector on each call from the configuration provider and
     * frame-stats config held by the service locators, plus a fresh FrameSampler. Both casts throw
     * ClassCastException if those objects are of another type.
     */
    override fun createApmProvider(): Any {
        val traceSettings = ApmLocator.traceSettings
        val configurationProvider = ServiceProvider.getApmConfigurationProvider()
        val frameStatsConfig = ApmLocator.getFrameStatsConfig()
        val frameSampler = FrameSampler()
        return FrameStatsCollector(configurationProvider as FeatureFlagsProvider, frameStatsConfig as ManualLocationRunnable, frameSampler)
    }

    @Suppress("UNCHECKED_CAST")
    override fun makeDexElements(
        dexPathList: Any?,
        files: ArrayList<*>?,
        optimizedDirectory: File?,
        suppressedExceptions: ArrayList<*>?
    ): Array<Any?> {
        // Calls the method named makeDexElements on the passed dexPathList object by reflection,
        // passing ArrayList class objects next to the files and suppressed-exceptions lists. The
        // unchecked cast means a non-array return fails here with ClassCastException.
        return ReflectUtils.invokeMethod(
            dexPathList, "makeDexElements", ArrayList::class.java, files, optimizedDirectory,
            ArrayList::class.java, suppressedExceptions
        ) as Array<Any?>
    }

    override fun getReportType(): String {
        // Only mode 4 reports ndk; every other mode, such as 9, reports crash.
        return when (mode) {
            4 -> "ndk"
            else -> "crash"
        }
    }

    override fun install(loader: ClassLoader, dexFile: File, optimizedDirectory: File, flag: Boolean): Boolean {
        // Delegates to Hashing.installDex with the zip variant and returns its result;
        // SessionProvider.install makes the same call for type 11.
        return Hashing.installDex(loader, dexFile, optimizedDirectory, flag, ModeCallback(10), "zip", ModeHandler(10))
    }

    override fun getGrantType(): String {
        return "ig_refresh_token"
    }

    override fun invoke(): Any? {
        // Mode 15 returns the weakly cached handler, and mode 16 builds a new
        // MilaTiaLifecycleListener on every call. Any other mode returns the battery tracker, read
        // under the same ServiceProvider lock that getCachedHandler uses.
        when (mode) {
            15 -> return getCachedHandler()
            16 -> {
                val configurationProvider = ServiceProvider.getApmConfigurationProvider()
                val eventSink = ServiceProvider.getEventSink()
                val executor = ServiceProvider.getSingleThreadExecutor("screen-loading-executor")
                val logger = ServiceProvider.createLogger()
                return MilaTiaLifecycleListener(configurationProvider, eventSink, executor, logger)
            }
            else -> synchronized(ServiceProvider::class.java) {
                return ServiceProvider.getBatteryTracker()
            }
        }
    }

    /**
     * The source must be a ByteBuffer, and it is wrapped in a ByteBufferDataSource so the
     * extractor reads from the buffer rather than from a path.
     */
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * The buffers are recycled without being read, so each chunk the emitter sends is discarded.
     */
    override fun onSdkCallback(emitter: DataEmitter, bufferList: ByteBufferList) {
        bufferList.recycle()
    }

    /**
     * Patches the loader's entries through CompatHelper with ModeStrategy(10), whatever the mode.
     */
    override fun updateClassLoader(loader: ClassLoader, entries: HashSet<*>) {
        CompatHelper.patchLoader(loader, entries, ModeStrategy(10))
    }

    override fun getVersion(): String {
        return "refresh_access_token"
    }

    override fun migrate(database: SQLiteDatabase) {
        // Adds a type column defaulting to 0, so existing rows read 0. SQLite rejects adding a
        // column that already exists, so this must run only once per database.
        database.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0")
    }

    /**
     * Same as setExtractorSource, but for a metadata retriever; a non-ByteBuffer source throws
     * ClassCastException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun getHandlerProvider(): () -> Any? {
        // Mode 4 yields the NDK report factory and every other mode the crash report factory,
        // matching the split in getReportType.
        return when (mode) {
            4 -> NdkReportProvider.factory
            else -> CrashReportProvider.factory
        }
    }

    override fun run(): Any? {
        // Mode 8, used by the shared getInstance object, does nothing. Other modes log, then touch
        // each singleton in turn only for its creation and ignore the results. Among these,
        // getInstanceE creates sharedInstanceE in mode 18 on first use. Every mode returns null.
        when (mode) {
            8 -> {}
            else -> {
                SessionStore.logDebug("IBG-BR", "Setting OnSdkDismissCallback")
                ConsentComponent.getInstance()
                getInstanceE()
                CoreSettings.getInstance()
                ConfigProvider.getInstance()
                SdkSettings.getInstance()
            }
        }
        return null
    }

    override fun toString(): String {
        return when (mode) {
            8 -> "EmptyAction"
            else -> super.toString()
        }
    }

    /**
     * A null key is ignored; otherwise the key is removed from ExecutorHandle.activeKeys.
     */
    override fun onEvent(key: String?) {
        if (key == null) return
        ExecutorHandle.activeKeys.remove(key)
    }

    // Returns the weakly cached handler, creating it under the service lock when it was collected.
    private fun getCachedHandler(): Any? {
        var handler = ComponentRegistry.simpleHandlerRef?.get()
        if (handler == null) {
            // Reads again inside the lock, so two threads that both missed the cache build only
            // one handler.
            synchronized(ServiceProvider::class.java) {
                handler = ComponentRegistry.simpleHandlerRef?.get()
                if (handler == null) {
                    val store = ComponentRegistry.getDataStore()
                    val config = if (store != null) ComponentRegistry.getCacheConfig() else null
                    // A handler is built only when both the data store and the cache config exist.
                    // Otherwise null is returned and nothing is cached, so the next call tries
                    // again.
                    val created = if (store != null && config != null) {
                        BasicEventHandler(store, config, 1)
                    } else {
                        null
                    }
                    if (created != null) {
                        // Held weakly: once no caller keeps the handler, the garbage collector may
                        // clear it, and the next call builds a new one.
                        ComponentRegistry.simpleHandlerRef = WeakReference(created)
                    }
                    handler = created
                }
            }
        }
        return handler as EventHandler?
    }

    companion object {
        /**
         * Filled on first call by getInstance, getInstanceE and getInstanceF, in modes 8, 18 and
         * 19, and reused after that.
         */
        @JvmField
        var sharedInstance: MultiModeAction? = null
        @JvmField
        var sharedInstanceE: MultiModeAction? = null
        @JvmField
        var sharedInstanceF: MultiModeAction? = null
        /**
         * Fixed instances made when the companion is initialised, in modes 9, 17 and 21.
         */
        @JvmField
        val crashReportAction: MultiModeAction = MultiModeAction(9)
        @JvmField
        val ndkReportAction: MultiModeAction = MultiModeAction(17)
        @JvmField
        val emptyAction: MultiModeAction = MultiModeAction(21)

        /**
         * Reads stored report files, keeps the valid ones and sorts them with MultiComparator(9).
         * At most the first five go into a JSON array submitted under crash_reports, while the
         * callback gets the whole sorted list. Example: eight valid reports give an array of five
         * and a callback list of eight. With none, an empty array is still submitted. Nothing
         * happens while ReportGate blocks.
         */
        @JvmStatic
        fun uploadCrashReports() {
            if (ReportGate.isBlocked()) {
                return
            }
            val directory = ErrorReporter2.getReportsDirectory()
            val files: Array<File> = if (directory == null) {
                arrayOf()
            } else {
                // listFiles returns null when the path is not a readable directory, so both that
                // case and a missing directory become an empty array.
                directory.listFiles(FileMatcher(7)) ?: arrayOf()
            }

            val reports = files.map { ErrorReportBuilder.fromFile(it) }
            // Each built report must be a TimedItem, or the cast throws ClassCastException;
            // invalid ones are dropped before sorting.
            val crashList = reports.filter { (it as TimedItem).isValid() }

            val comparablesList = CollectionsKt2.sortWith(MultiComparator(9), crashList)
            val jsonArr = JSONArray()

            val max = comparablesList.size.coerceAtMost(5)
            for (index in 0 until max) {
                jsonArr.put(comparablesList[index])
            }
            ErrorReporter2.submit("crash_reports", jsonArr, ReportCallback(comparablesList, 1))
        }

        @JvmStatic
        val sessionState: SessionState
            get() {
                // Without CoreSettings a fresh SessionState is returned; it is stored nowhere, so
                // changes made to it are lost.
                val currentSession = CoreSettings.getInstance()
                return if (currentSession == null) {
                    SessionState()
                } else currentSession.state
            }

        @JvmStatic
        val sessionList: ArrayList<*>
            get() {
                // An empty new list when CoreSettings is absent; otherwise whatever CoreSettings
                // holds as attributes.
                val currentSession = CoreSettings.getInstance() ?: return ArrayList<Any?>()
                return currentSession.attributes
            }

        @JvmStatic
        val isEnabled: Boolean
            get() {
                // False without CoreSettings; otherwise true only for FeatureState.ENABLED.
                val currentSession = CoreSettings.getInstance() ?: return false
                return currentSession.featureState == FeatureState.ENABLED
            }

        @JvmStatic
        val sessionMode: ExtraFieldsState
            get() {
                // Falls back to DISABLED when CoreSettings is absent or its extraFieldsState is
                // null.
                return CoreSettings.getInstance()?.extraFieldsState ?: ExtraFieldsState.DISABLED
            }

        @JvmStatic
        val priority: Int
            get() {
                // Requires CoreSettings, or the !! throws NullPointerException. Values 0 and 1
                // pass through, and any other value, such as 5 or -1, becomes 2.
                return when (CoreSettings.getInstance()!!.priority) {
                    0 -> 0
                    1 -> 1
                    else -> 2
                }
            }

        // The screen recording's settings
        @JvmStatic
        fun getRecordingSettings(): RuntimeSettings = RuntimeSettings.getInstance()

        // The shared instance callers touch for its creation (in the no-op mode 8)
        @JvmStatic
        fun getInstance(): MultiModeAction {
            if (sharedInstance == null) {
                sharedInstance = MultiModeAction(8)
            }
            return sharedInstance!!
        }

        @JvmStatic
        fun getInstanceE(): MultiModeAction {
            // Created in mode 18 on the first call and reused after; run calls this only to create
            // it.
            if (sharedInstanceE == null) {
                sharedInstanceE = MultiModeAction(18)
            }
            return sharedInstanceE!!
        }

        @JvmStatic
        fun getInstanceF(): MultiModeAction {
            // Same pattern as getInstanceE, in mode 19.
            if (sharedInstanceF == null) {
                sharedInstanceF = MultiModeAction(19)
            }
            return sharedInstanceF!!
        }

        @JvmStatic
        fun setMetadataInt(value: Int, key: String?) {
            // Dropped silently when CoreSettings is absent; otherwise the value is stored under
            // the key, replacing an earlier one.
            val currentSession = CoreSettings.getInstance()
            if (currentSession != null) {
                currentSession.intMetadata[key] = value
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun setMetadataBoolean(key: String?, value: Boolean) {
            val currentSession = CoreSettings.getInstance()
            // The values view is cast to HashMap before writing, which throws ClassCastException
            // for any other map type. Without CoreSettings nothing happens.
            if (currentSession != null) {
                (currentSession.booleanMetadata.values as HashMap<String?, Boolean>)[key] = value
            }
        }

        @JvmStatic
        fun stripBody(response: HttpResponse?): HttpResponse? {
            var response = response
            // A response with a body is rebuilt as a copy whose body is null; a null response, or
            // one without a body, comes back unchanged.
            if (response?.body != null) {
                val mutableResponse = response.newBuilder()
                mutableResponse.body(null)
                response = mutableResponse.build()
            }
            return response
        }

        @JvmStatic
        fun setAnnouncementsLastFetchTime(time: Long) {
            // Does nothing when the preferences store or its editor is missing. apply updates the
            // in-memory value at once and writes to disk in the background.
            if (PreferencesStore.getInstance() == null) {
                return
            }
            val editor = PreferencesStore.getInstance()!!.editor as SharedPreferences.Editor?
            if (editor != null) {
                editor.putLong("announcements_last_fetch_time", time)
                editor.apply()
            }
        }

        @JvmStatic
        fun isNotHopByHopHeader(str: String?): Boolean {
            // True for any header except the eight listed connection-level names, matched
            // case-insensitively. For example, keep-alive gives false and Content-Type gives true.
            // Null also gives true, because none of the comparisons match it.
            return ("Connection".equals(str, ignoreCase = true) || "Keep-Alive".equals(str, ignoreCase = true) || "Proxy-Authenticate".equals(str, ignoreCase = true) || "Proxy-Authorization".equals(str, ignoreCase = true) || "TE".equals(str, ignoreCase = true) || "Trailers".equals(str, ignoreCase = true) || "Transfer-Encoding".equals(str, ignoreCase = true) || "Upgrade".equals(str, ignoreCase = true)).not()
        }

    }

}
