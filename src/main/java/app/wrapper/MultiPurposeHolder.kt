package app.wrapper

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import apm.ProviderWrapper
import app.di.ServiceProvider
import apmlog.ApmLogger
import apmmodel.AppLaunch
import apmmodel.ExecutionTrace
import apmmodel.UiLoadingMetric
import apmmodel.MilaTia
import cachemodel.CountPreference
import app.sessionsync.ReplayLogsUploader
import app.sessionsync.ReplaySession
import app.sessionsync.SessionDir
import app.tasks2.NetworkResponseListener
import app.tasks2.OrderComparator
import app.tasks2.ResponseHandler
import app.ui.callbacks.SplashCallbacks
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import bugcache.BugCache
import bugdb.BugDbCache
import bugs.Bug
import bugs.BugState
import bugsettings.BugSettings
import bugupload.BugUploader
import com.clevertap.android.sdk.DeviceInfo
import com.clevertap.android.sdk.CTLockManager as LockManager
import clevertap.StorageHelper
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.facebook.FacebookException
import com.google.android.gms.internal.icing.j0_2
import com.google.android.play.core.splitinstall.internal.zzbl
import com.google.firebase.appindexing.internal.Thing
import com.google.firebase.appindexing.internal.zzac
import com.google.firebase.encoders.EncodingException
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.TimeUtils
import com.telvavia.phone.advice.javaclass.newSplashScreen
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DefaultStat
import common.CommonUtils
import core.InstabugCore
import countryinfo.CountryInfoFactory
import reporting.CrashReporter as ErrorReporter
import shield.CrashShield
import com.clevertap.android.sdk.Logger as CtLogger
import ctqueue.QueueData
import ctstore.DbAdapter
import com.clevertap.android.sdk.db.DBAdapter.Table
import app.support3.DatabaseManager
import encoderimpl.ProtoEncoderContext
import encoders.Encoder
import encoders.ObjectEncoder
import errorlog.ErrorLogger
import fbsdk.GraphApiRequest
import com.facebook.FacebookSdk as SdkConfig
import fbutil.AttributionIds
import fbutil.FacebookUtility
import filesize.FileSizeUtils
import com.facebook.GraphRequest as GraphRequests
import graph.ServiceBundle
import graph.ServiceClient
import graph.ServiceConfig
import graph.ServiceSettings
import com.facebook.appevents.AppEventsLogger as AnonymousIdProvider
import helpers.VersionUtils
import app.session6.SessionStore as InstabugLog
import com.bumptech.glide.load.Options as DecodeOptions
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import imaging.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedImageStream
import imaging.ImageReader
import inject.CachingProvider
import inject.InstanceProvider
import launchconfig.LaunchSettings
import launches.AppLaunchRepository
import logconfig.DiskLogConfigProvider
import logfiles.DiskLogFileUtils
import logsettings.DiskLogSettings
import net.ellazo.RequestCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.bumptech.glide.util.Preconditions
import prefs.InstabugPreferencesEditor
import ratelimit.RateLimitNotifier
import replayconfig.ReplayConfig
import replaylog.ReplayLog
import com.bumptech.glide.load.engine.Resource
import sblog.StatLog
import sessionmeta.SessionMetaDataHandler
import settings.SettingsLazyInitializer
import settings.SettingsManager
import shared.ServiceLocator
import splitcompat.NativeLibraryEntry
import splitcompat.NativeLibraryExtractionCallback
import splitcompat.SplitInfo
import app.stats2.StatState as StatCollectionState
import app.stats2.StatConfig
import app.stats2.DefaultStatStore as StatHandler
import session.StoreFactory as StatHandlerInitializer
import statsrepo.StatRepository
import statsrepo.StatTypeFilter
import surveyconfig.AppInfo
import surveyconfig.SurveysConfig
import surveydb.SurveyMapper
import surveymodel.CountryInfo
import surveymodel.Survey
import surveyprefs.SurveyPreferences
import surveytarget.PrimitiveCondition
import tracecache.ExecutionTraceCache
import traces.ExecutionTraceRepository
import transcode.ResourceTranscoder
import uiloading.UiLoadingRepository
import user.UserManager
import useractivity.UserActivity
import com.google.android.gms.common.internal.Preconditions as Checks
import validators.Validators
import values.StateValues
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import java.util.zip.ZipFile
import kotlin.reflect.KProperty

/**
 * Implements eight callback and provider interfaces at once. An instance answers only the methods
 * whose slots its constructor filled; any other method fails at its first cast, with
 * ClassCastException for a slot of another type or NullPointerException for an empty slot cast to
 * a non-null type.
 */
class MultiPurposeHolder : RequestCallback, NetworkResponseListener, ViewBinding, InstanceProvider, ImageReader,
    ResourceTranscoder, NativeLibraryExtractionCallback, StatRepository {

    /**
     * Set once at construction and never changed. onError, onFailure, onResponse, onDisconnected,
     * getRoot, cleanUpUnfinishedTraces and getUiTracesForSession branch on it: 1 selects the
     * replay-log callback path, 4 and 5 the app launch and execution trace readers, and 9 to 12
     * the layout type that getRoot casts to.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on the kind, for example the app launch repository, the bug being uploaded,
     * the list that takeStats reads stats from, the disk log file, the binding's root view, or an
     * app link's target Uri.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, for example the session metadata handler, the list of stats held while
     * collection is PENDING, the lock manager, the disk log directory, or an app link's
     * method_args JSON.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot, usually the longer-lived or lazily made object: the event store, the lazy stats
     * handler, the launch settings, the properties Bundle, the file descriptor rewinder, or the
     * app link extras Bundle.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 28 prepares an app indexing note document for toAppIndexingThing. Every other kind
     * becomes the app launch holder that getAppLaunchesForSession, trimAppLaunches and
     * clearSessionMetaData read.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                // Checks the type string before it is stored; the literal is not empty, so this
                // call passes.
                Checks.checkNotEmpty("NoteDigitalDocument")
                // Starts the property Bundle that putLimitedStrings fills and toAppIndexingThing
                // copies.
                this.tertiary = Bundle()
                this.primary = "NoteDigitalDocument"
            }
            else -> {
                // The app launch repository is shared and created lazily on first use.
                val repository: AppLaunchRepository? = synchronized(ServiceProvider::class.java) {
                    // The null check and the creation both run under the ServiceProvider class
                    // lock, so two holders built at the same time end up sharing one repository
                    // instead of each making its own.
                    if (ServiceProvider.appLaunchRepository == null) {
                        val created = AppLaunchRepository(21)
                        // The database manager and logger are attached before the repository is
                        // stored in the shared field, so code reaching it through ServiceProvider
                        // under the same lock finds both set.
                        created.databaseManager = ServiceProvider.getDatabaseManager()
                        created.logger = ServiceProvider.getLogger()
                        ServiceProvider.appLaunchRepository = created
                    }
                    ServiceProvider.appLaunchRepository
                }
                // Slot layout for this kind: repository in primary, session metadata handler in
                // secondary, launch settings in tertiary. trimAppLaunches casts all three in
                // exactly this arrangement.
                this.primary = repository
                this.secondary = ServiceProvider.getSessionMetaDataHandler()
                this.tertiary = ServiceProvider.getAppLaunchSettings()
            }
        }
    }

    /**
     * Leaves every slot null; parseAppLinkData uses this constructor and then fills primary,
     * secondary and tertiary itself.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 15: createComposite reads primary and tertiary as providers it calls directly, and
     * secondary as the provider it passes on wrapped.
     */
    constructor(first: CachingProvider?, settings: ServiceSettings?, third: CachingProvider?, fourth: CachingProvider?) {
        this.kind = 15
        this.primary = first
        this.secondary = settings
        this.tertiary = third
    }

    /**
     * Takes the third slot first. Because primary is typed Serializable here, Kotlin picks this
     * overload over the all-Any one below whenever the second argument is statically Serializable.
     */
    constructor(tertiary: Any?, primary: Serializable?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Plain slot assignment. inflate calls it with the root LinearLayout and two TextViews and
     * kind 10, which getRoot then casts back to LinearLayout.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 26 sets up the stats repository: primary collects stats ready for takeStats, secondary
     * holds stats waiting while collection is PENDING, and tertiary defers creating the stats
     * handler. Any other kind keeps the context and two lazily built settings values.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
                // Kotlin's lazy runs the initializer once, on the first getStatsHandler call, and
                // by default synchronizes, so concurrent first calls still share one handler.
                this.tertiary = lazy(StatHandlerInitializer(context, 7))
            }
            else -> {
                this.primary = context
                // The initializers receive this holder but run only when their lazy value is first
                // read, which this constructor never does, so they see fully assigned slots.
                this.secondary = lazy(SettingsLazyInitializer(this, 1))
                this.tertiary = lazy(SettingsLazyInitializer(this, 0))
            }
        }
    }

    /**
     * Kind 16: stores the scheduler and starts tertiary as an empty atomic reference; secondary
     * stays null.
     */
    constructor(scheduler: ScheduledThreadPoolExecutor) {
        this.kind = 16
        this.primary = scheduler
        this.tertiary = AtomicReference<Any?>(null)
    }

    /**
     * Kind 24, used for in-app trigger counts: getTriggerPreferences combines the account id in
     * primary with the device id from secondary and opens preferences through the context in
     * tertiary.
     */
    constructor(context: Context, accountId: String, deviceInfo: DeviceInfo?) {
        this.kind = 24
        this.primary = accountId
        this.secondary = deviceInfo
        // Only a weak reference is kept, so this holder does not keep the context alive; once the
        // context is collected getTriggerPreferences returns null and getTriggerCount returns 0.
        this.tertiary = WeakReference(context)
    }

    /**
     * Kind 27, the event queue: config in primary, lock manager in secondary. tertiary stays null
     * until getOrCreateStore first creates the database adapter.
     */
    constructor(config: CleverTapInstanceConfig?, lockManager: LockManager?) {
        this.kind = 27
        this.primary = config
        this.secondary = lockManager
    }

    /**
     * Kind 17, image probing on a file descriptor: byte pool in primary, header parsers in
     * secondary, rewinder in tertiary, as getOrientation, getImageType and decodeBitmap expect.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: ByteArrayPool) {
        this.kind = 17
        // Glide's checkNotNull throws for a null pool or parser list here, before any image bytes
        // are read.
        Preconditions.checkNotNull(pool, "Argument must not be null")
        this.primary = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.secondary = parsers
        // The rewinder lets every header parser and the final decode start reading from the
        // beginning of the file, whatever earlier readers consumed.
        this.tertiary = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Queries every column of the app_launch rows for one session and lets the repository turn the
     * cursor into launch objects. Returns null when the repository has no database manager or when
     * the query or mapping fails; a failure is logged and reported as non-fatal. The cursor is
     * closed on every path, including when logging itself throws.
     */
    private fun getAppLaunchesForSession(sessionId: String?): ArrayList<*>? {
        val repository = this.primary as AppLaunchRepository
        val databaseManager = repository.databaseManager as DatabaseManager?
        val list: ArrayList<*>? = null
        var cursor: Cursor? = null
        if (databaseManager != null) {
            val db = databaseManager.openDatabase()
            val selectionArgs = arrayOf(sessionId)
            val result = try {
                // readAppLaunches turns the cursor into the list that becomes the result.
                cursor = db.query("app_launch", null, "session_id = ?", selectionArgs, null)
                val launches = repository.readAppLaunches(db, cursor)
                synchronized(db) {}
                launches
            } catch (exception: Exception) {
                try {
                    (repository.logger as ApmLogger).logError(
                        "Error while getting app launches for session: " + exception.message, exception
                    )
                    InstabugCore.reportNonFatalInternal(
                        0, "Error while getting app launches for session: " + exception.message, exception
                    )
                } catch (inner: Throwable) {
                    // If logging or reporting throws, the cursor is still closed before that error
                    // propagates.
                    cursor?.close()
                    throw inner
                }
                // After a logged failure the caller gets null, not an empty list, so callers must
                // treat null as failure or no database.
                cursor?.close()
                return list
            } catch (throwable: Throwable) {
                cursor?.close()
                throw throwable
            }
            cursor?.close()
            return result
        }
        return list
    }

    /**
     * Same pattern as getAppLaunchesForSession, but over execution_traces: returns the session's
     * finished traces, or null when there is no database manager or the query fails after being
     * logged and reported.
     */
    private fun getExecutionTracesForSession(sessionId: String?): ArrayList<*>? {
        val repository = this.primary as ExecutionTraceRepository
        val databaseManager = repository.databaseManager as DatabaseManager?
        val list: ArrayList<*>? = null
        var cursor: Cursor? = null
        if (databaseManager != null) {
            val db = databaseManager.openDatabase()
            // With duration > 0, unfinished traces stored with -1 and zero-length traces are both
            // left out; for durations -1, 0 and 120 only the 120 row is returned.
            val whereArgs = arrayOf(sessionId, "0")
            val result = try {
                cursor = db.query("execution_traces", null, "session_id = ? AND duration > ?", whereArgs, null)
                val traces = repository.readExecutionTraces(db, cursor)
                synchronized(db) {}
                traces
            } catch (exception: Exception) {
                try {
                    (repository.logger as ApmLogger).logError("DB execution a sql failed: " + exception.message, exception)
                    InstabugCore.reportNonFatalInternal(0, "DB execution a sql failed: " + exception.message, exception)
                } catch (inner: Throwable) {
                    cursor?.close()
                    throw inner
                }
                cursor?.close()
                return list
            } catch (throwable: Throwable) {
                cursor?.close()
                throw throwable
            }
            cursor?.close()
            return result
        }
        return list
    }

    /**
     * Resets the launch counters of the session metadata handler in secondary. Does nothing when
     * there is no handler or no database manager.
     */
    fun clearSessionMetaData() {
        val handler = this.secondary as SessionMetaDataHandler?
        if (handler != null) {
            val databaseManager = ServiceProvider.getDatabaseManager()
            if (databaseManager != null) {
                // Uses the same handler lock that trimAppLaunches holds while adding to
                // app_launch_dropped_count, so a reset and an increment never interleave.
                synchronized(handler.lock) {
                    val db = databaseManager.openDatabase()
                    val values = ContentValues()
                    values.put("app_launch_total_count", 0)
                    values.put("app_launch_dropped_count", 0)
                    // A null where clause updates every row, so the counters of all sessions go
                    // back to 0, not only the current one.
                    db.update("apm_session_meta_data", values, null, null)
                    db.close()
                }
            }
        }
    }

    private fun noOp() {
    }

    private fun ignoreIoError(exception: IOException) {
    }

    /**
     * Completes each UI trace in the list with its UI loading metric (with stages) and its web
     * view traces, looked up by the trace id. Null entries are skipped. tertiary must hold the
     * UiLoadingRepository. Lookup failures are logged and leave the trace without that part
     * instead of stopping the loop.
     */
    fun attachWebViewTraces(traces: ArrayList<*>) {
        for (trace in traces as ArrayList<MilaTia?>) {
            if (trace != null) {
                val repository = this.tertiary as UiLoadingRepository
                val traceId = trace.id
                val databaseManager = ServiceProvider.getDatabaseManager()
                var cursor: Cursor? = null
                val loading: UiLoadingMetric?
                if (databaseManager != null) {
                    val db = databaseManager.openDatabase()
                    val selectionArgs = arrayOf(traceId.toString())
                    loading = try {
                        // Looks up the loading metric stored for this trace's id; a null cursor
                        // gives no metric.
                        cursor = db.query("apm_ui_loading", null, "ui_trace_id = ?", selectionArgs, null)
                        if (cursor != null) UiLoadingRepository.readUiLoading(cursor) else null
                    } catch (exception: Exception) {
                        try {
                            (repository.logger as ApmLogger).logError(
                                "DB execution a sql failed: " + exception.message, exception
                            )
                        } catch (inner: Throwable) {
                            cursor?.close()
                            db.close()
                            throw inner
                        }
                        // A failed lookup is logged and treated as no metric, so the web view step
                        // below still runs for this trace.
                        null
                    } catch (throwable: Throwable) {
                        cursor?.close()
                        db.close()
                        throw throwable
                    }
                    cursor?.close()
                    synchronized(db) {}
                } else {
                    loading = null
                }
                if (loading != null) {
                    // Stages are fetched by the metric's own id and attached before the metric is
                    // set on the trace, so the trace never holds a metric without its stages.
                    loading.stages = repository.getStages(loading.id)
                }
                if (loading != null) {
                    trace.uiLoading = loading
                }
                // When no web view store is registered, the rest of this trace is skipped and the
                // loop moves on to the next one.
                val webViewStore = ServiceProvider.getWebViewTraceStore() ?: continue
                val milaTiaId = trace.id
                val db = webViewStore.databaseManager.openDatabase()
                // runCatching keeps a database error for one trace from ending the loop; the inner
                // finally closes the cursor even when mapping throws.
                val result = runCatching {
                    val webViewCursor = db.query(
                        "apm_web_view_trace", null, "ui_trace_id = ?", arrayOf(milaTiaId.toString()), null
                    )
                    try {
                        webViewStore.mapper.fromCursor(webViewCursor)
                    } finally {
                        webViewCursor?.close()
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    ApmLogger.reportError("APM WebViewTraces Database error", error)
                    InstabugCore.reportNonFatalInternal(0, "APM WebViewTraces Database error", error)
                }
                // After a failure getOrNull is null, so the trace keeps whatever webViewTraces it
                // already had.
                val webViewTraces = result.getOrNull() as List<*>?
                if (webViewTraces != null) {
                    trace.webViewTraces = webViewTraces
                }
            }
        }
    }

    /**
     * Kind 4 only resets the session metadata counters. Other kinds treat execution traces with
     * duration -1 as leftovers from a previous session: each one's name is logged as a warning,
     * the rows are deleted, and the execution trace cache in secondary is cleared, which happens
     * even when there is no database manager.
     */
    fun cleanUpUnfinishedTraces() {
        when (this.kind) {
            4 -> {
                clearSessionMetaData()
                return
            }
            else -> {
                val repository = this.primary as ExecutionTraceRepository
                val databaseManager = repository.databaseManager as DatabaseManager?
                if (databaseManager != null) {
                    val db = databaseManager.openDatabase()
                    var cursor: Cursor? = null
                    var liveTraces: ArrayList<*>? = null
                    try {
                        // Rows with duration -1 are traces that were started but never ended.
                        cursor = db.rawQuery("select * from execution_traces where duration = -1", null)
                        val traces = repository.readExecutionTraces(db, cursor)
                        synchronized(db) {}
                        liveTraces = traces
                    } catch (exception: Exception) {
                        try {
                            (repository.logger as ApmLogger).logError(
                                "DB execution a sql failed: " + exception.message, exception
                            )
                            InstabugCore.reportNonFatalInternal(
                                0, "DB execution a sql failed: " + exception.message, exception
                            )
                        } catch (inner: Throwable) {
                            cursor?.close()
                            throw inner
                        }
                    } catch (throwable: Throwable) {
                        cursor?.close()
                        throw throwable
                    }
                    cursor?.close()
                    // Names are read before the delete so every dropped trace can be warned about;
                    // if the read fails the warnings are skipped but the delete below still runs.
                    if (liveTraces != null) {
                        for (trace in liveTraces) {
                            val traceName = (trace as ExecutionTrace).name
                            // The literal holds a $s placeholder that replace swaps for the name,
                            // so a trace named checkout produces a warning quoting "checkout".
                            if (traceName != null) {
                                (repository.logger as ApmLogger).logWarning(
                                    "Execution trace \"\$s\" wasn't saved because it didn't end last session."
                                        .replace("\$s", traceName)
                                )
                            }
                        }
                    }
                    // The delete opens its own database handle and closes it after the statement.
                    val writableDb = (repository.databaseManager as DatabaseManager).openDatabase()
                    writableDb.execSQL("delete from execution_traces where duration = -1")
                    writableDb.close()
                }
                (this.secondary as ExecutionTraceCache).clearAll()
            }
        }
    }

    /**
     * Keeps only the newest maxRecords rows of apm_ui_traces by id and deletes the rest. Example:
     * ids 1 to 5 with maxRecords 3 makes the subquery return 5, 4 and 3, so rows 1 and 2 are
     * deleted. Failures are logged and reported, and the handle is closed.
     */
    fun trimUiTraces(maxRecords: Long) {
        val databaseManager = getDatabase()
        if (databaseManager != null) {
            val whereArgs = arrayOf(maxRecords.toString())
            val db = databaseManager.openDatabase()
            try {
                // SQLite edge cases: LIMIT 0 makes the subquery empty, so every row is deleted; a
                // negative LIMIT means no limit, so nothing is deleted.
                db.delete(whereArgs, "apm_ui_traces", "id NOT IN ( SELECT id FROM apm_ui_traces ORDER BY id DESC LIMIT ?)")
            } catch (exception: Exception) {
                try {
                    (this.secondary as ApmLogger).logError("DB execution a sql failed: " + exception.message, exception)
                    InstabugCore.reportNonFatalInternal(0, "DB execution a sql failed: " + exception.message, exception)
                } catch (inner: Throwable) {
                    db.close()
                    throw inner
                }
                db.close()
                return
            } catch (throwable: Throwable) {
                db.close()
                throw throwable
            }
            synchronized(db) {
                return
            }
        }
    }

    /**
     * Builds an app indexing Thing from the property Bundle in tertiary, with id from secondary
     * and type from primary. For a kind 28 holder secondary stays null unless it was assigned from
     * outside, so the id is null.
     */
    fun toAppIndexingThing(): Thing {
        val sourceBundle = this.tertiary as Bundle
        // The Bundle copy constructor makes a shallow copy, so later putLimitedStrings calls on
        // this holder do not change a Thing already built.
        val bundle = Bundle(sourceBundle)
        // Three values are read in turn from j0_2.h() and passed, together with an empty extras
        // Bundle, as the Thing's metadata.
        val worksOffline = j0_2.h().e()
        val score = j0_2.h().f()
        val accountEmail = j0_2.h().g()
        val extras = Bundle()
        val metadata = zzac(worksOffline, score, accountEmail, extras, null)
        val id = this.secondary as String?
        val type = this.primary as String?
        return Thing(bundle, metadata, id, type)
    }

    /**
     * Caches the database manager in primary on first use. If ServiceProvider still returns null,
     * nothing is cached and the next call asks again.
     */
    fun getDatabase(): DatabaseManager? {
        if (this.primary as DatabaseManager? == null) {
            this.primary = ServiceProvider.getDatabaseManager()
        }
        return this.primary as DatabaseManager?
    }

    /**
     * Points secondary at the disk log directory and primary at the current log file, but only
     * while the context is still alive, memory is not low, and the disk log settings exist with a
     * non-zero level. Otherwise both slots keep their previous values, so getLogFile can keep
     * returning null.
     */
    fun prepareDiskLogs() {
        try {
            val contextRef = this.tertiary as WeakReference<*>?
            if (contextRef != null) {
                val context = contextRef.get() as Context?
                if (context != null) {
                    val settings = DiskLogConfigProvider.getInstance().settings as DiskLogSettings?
                    if (!InstabugCore.isLowMemory(context) && settings != null && settings.level != 0) {
                        val directory = CommonUtils.getDiskLogsDirectory(context)
                        this.secondary = directory
                        // getLatestDiskLog may trim the directory and may create a new file, so
                        // this step writes to storage.
                        this.primary = getLatestDiskLog(directory)
                    }
                }
            }
        } catch (exception: IOException) {
            // Only IOException is caught and logged; any other exception reaches the caller.
            InstabugLog.logErrorWithCause("IBG-Core", "Error while preparing disk logs", exception)
        }
    }

    /**
     * Reads stored surveys for the trigger event, filters them with getValidSurveys, and hands the
     * first valid one to the surveys manager in primary as the next survey. With no stored or no
     * valid surveys it only logs. A failed query counts as no surveys.
     */
    fun showSurveysByEventTrigger(triggerEvent: String?) {
        logSurveysMessage("showSurveysByEventTriggerIfAvailable(triggerEvent: " + triggerEvent + ")")
        InstabugLog.logDebug("IBG-Surveys", "Getting surveys by event: " + triggerEvent)
        val db = DatabaseManager.getInstance().openDatabase()
        var cursor: Cursor? = null
        var survey: Survey? = null
        lateinit var eventSurveys: ArrayList<Any?>
        // Only the path where no cursor was returned leaves the database open.
        var closeAfterQuery = true
        try {
            cursor = db.query("surveys_table", null, "surveyTriggerEvent=?", arrayOf(triggerEvent), null)
            if (cursor != null) {
                // moveToFirst returns false when there are no rows; the cursor is closed right
                // away and the list stays empty.
                if (!cursor.moveToFirst() && !cursor.isClosed) {
                    cursor.close()
                    eventSurveys = ArrayList()
                } else {
                    eventSurveys = ArrayList()
                    // A do-while is used because moveToFirst already placed the cursor on the
                    // first row, which must be read before moving on.
                    do {
                        eventSurveys.add(SurveyMapper.fromCursor(cursor))
                    } while (cursor.moveToNext())
                    InstabugLog.logDebug("IBG-Surveys", "Retrieved " + eventSurveys.size + " unanswered surveys from DB")
                }
            } else {
                eventSurveys = ArrayList()
                closeAfterQuery = false
            }
        } catch (exception: Exception) {
            try {
                // A failed query is logged and turned into an empty list, so the method ends
                // without choosing a survey.
                ErrorLogger.logError(" retrieve surveys by trigger event failed: " + exception.message, "IBG-Surveys", exception)
                eventSurveys = ArrayList()
            } catch (inner: Throwable) {
                cursor?.close()
                db.close()
                throw inner
            }
        } catch (throwable: Throwable) {
            cursor?.close()
            db.close()
            throw throwable
        }
        if (closeAfterQuery) {
            cursor?.close()
            db.close()
        } else {
            synchronized(db) {}
        }
        logSurveysMessage("eventTriggeredSurveys: " + eventSurveys.size)
        // The validity checks, which read settings and preferences, run only when the event has at
        // least one stored survey.
        if (eventSurveys.size > 0) {
            val validSurveys = getValidSurveys(eventSurveys)
            logSurveysMessage("validSurveys: " + validSurveys.size)
            if (validSurveys.size > 0) {
                // Only the first valid survey in the order returned by getValidSurveys is shown.
                survey = validSurveys[0] as Survey
            }
            if (survey == null) {
                logSurveysMessage("no valid surveys for the event" + triggerEvent + ". Returning null")
            } else {
                // Choosing a survey only records it on the surveys manager; showing it is left to
                // that manager.
                logSurveysMessage("Survey with id:{ " + survey.id + "} is first valid survey for the event" + triggerEvent)
                (this.primary as com.instabug.survey.SurveysManager).setNextSurvey(survey)
            }
        }
    }

    /**
     * Deletes every queued event and profile event for this account, empties the IJ preferences
     * file and resets the account's first and last timestamps. Runs under the event lock shared
     * with queueEvent and fetchNextEvent, so a clear cannot interleave with a queue or fetch.
     */
    fun clearEvents(context: Context) {
        val lock = (this.secondary as LockManager).eventLock
        synchronized(lock) {
            val adapter = getOrCreateStore(context)
            adapter.removeEvents(Table.EVENTS)
            adapter.removeEvents(Table.PROFILE_EVENTS)
            // The whole IJ preferences file is cleared, not just keys for this account.
            val editor = StorageHelper.getPreferences(context, "IJ").edit()
            editor.clear()
            StorageHelper.persist(editor)
            val config = this.primary as CleverTapInstanceConfig
            // The timestamp keys carry a per-account suffix, so only this account's pair is reset
            // to 0.
            StorageHelper.putInt(context, 0, StorageHelper.storageKeyWithSuffix(config, "comms_first_ts"))
            StorageHelper.putInt(context, 0, StorageHelper.storageKeyWithSuffix(config, "comms_last_ts"))
        }
    }

    /**
     * Synchronized on this holder, the same monitor as getLogFile; the nested getLogFile call
     * works because Java monitors are reentrant. Trims the log directory once what getLogFile
     * returns has reached the maximum size.
     */
    @Synchronized
    fun trimLogFilesIfNeeded() {
        val logFile = getLogFile()
        var shouldTrim = false
        if (logFile != null) {
            val settings = DiskLogConfigProvider.getInstance().settings as DiskLogSettings?
            val maxSize = settings?.maxFileSize ?: 20000L
            if (FileSizeUtils.getSize(logFile) >= maxSize) {
                shouldTrim = true
            }
        }
        if (shouldTrim) {
            // Trimming acts on the directory kept in secondary, which getLogFile has filled by
            // this point when logFile was not null.
            DiskLogFileUtils.trimDirectory(this.secondary as File?)
        }
    }

    /**
     * Deletes UI traces whose small or large drop duration is still -1, unless a row in
     * apm_ui_loading still points at them through ui_trace_id.
     */
    fun deleteDroppedUiTraces() {
        val databaseManager = getDatabase()
        if (databaseManager != null) {
            val db = databaseManager.openDatabase()
            db.execSQL("DELETE FROM apm_ui_traces WHERE (small_drops_duration = -1 OR large_drop_duration = -1) AND id NOT IN (SELECT ui_trace_id FROM apm_ui_loading ) ")
            synchronized(db) {}
        }
    }

    /**
     * Writes value through the encoder registered for its exact runtime class in the primary map.
     * The context also receives the map in secondary and the fallback encoder in tertiary. A null
     * value writes nothing.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val objectEncoders = this.primary as Map<*, *>
        val context = ProtoEncoderContext(stream, objectEncoders, this.secondary as Map<*, *>, this.tertiary as ObjectEncoder)
        if (value != null) {
            // The lookup uses the exact class, so a subclass of a registered type finds no encoder
            // and EncodingException is thrown.
            val encoder: Encoder? = objectEncoders[value.javaClass] as ObjectEncoder?
            if (encoder == null) {
                throw EncodingException("No encoder for " + value.javaClass)
            }
            encoder.encode(value, context)
        }
    }

    /**
     * For kind 26 the first call runs the handler initializer; later calls return the same
     * handler.
     */
    fun getStatsHandler(): StatHandler {
        return (this.tertiary as Lazy<*>).value as StatHandler
    }

    /**
     * Returns the next batch from the event store under the event lock. When a previous batch is
     * given, its table replaces the requested one and the store cleans up that batch by its last
     * id before fetching. The result always carries the target table; lastId and data stay null
     * when nothing was fetched or the JSON could not be read.
     */
    fun fetchNextEvent(context: Context, table: Table, previous: QueueData?): QueueData {
        var targetTable = table
        val lock = (this.secondary as LockManager).eventLock
        return synchronized(lock) {
            val adapter = getOrCreateStore(context)
            // Continuing from a previous batch keeps reading from that batch's table, whatever
            // table the caller asked for.
            if (previous != null) {
                val previousTable = previous.table as Table?
                if (previousTable != null) {
                    targetTable = previousTable
                }
            }
            // Cleanup runs before the fetch, so a batch that was handed out is not fetched again.
            // A null previous table is passed on as is.
            if (previous != null) {
                val lastId = previous.lastId as String?
                if (lastId != null) {
                    adapter.cleanupEventsFromLastId(lastId, previous.table as Table?)
                }
            }
            val queued = adapter.fetchEvents(targetTable)
            val next = QueueData(28)
            next.table = targetTable
            // The batch is keyed by the id of its last event.
            if (queued != null) {
                val keys = queued.keys()
                // Only the first key of the fetched object is used, so each call returns at most
                // one batch.
                if (keys.hasNext()) {
                    val key = keys.next()
                    next.lastId = key
                    try {
                        next.data = queued.getJSONArray(key)
                    } catch (exception: JSONException) {
                        // On a JSON error both fields are cleared, so passing this result back as
                        // previous triggers no cleanup.
                        next.lastId = null
                        next.data = null
                    }
                }
            }
            next
        }
    }

    /**
     * Reads the stored count under the key __triggers_ followed by the campaign id, so campaign 42
     * reads __triggers_42. Returns 0 when the context is gone or no count is stored.
     */
    fun getTriggerCount(campaignId: String): Int {
        val preferences = getTriggerPreferences() ?: return 0
        return preferences.getInt("__triggers_" + campaignId, 0)
    }

    /**
     * Synchronized on this holder. Creates the database adapter for the config in primary on first
     * use and keeps it in tertiary. queueEvent, fetchNextEvent and clearEvents call this while
     * holding the event lock, so their lock order is event lock first, then this monitor.
     */
    @Synchronized
    fun getOrCreateStore(context: Context): DbAdapter {
        var store = this.tertiary as DbAdapter?
        if (store == null) {
            store = DbAdapter(context, this.primary as CleverTapInstanceConfig?)
            this.tertiary = store
            // Stale rows in the three tables and old push notifications are cleaned only once,
            // when the store is created, not on every call.
            store.cleanupStaleEvents(Table.EVENTS)
            store.cleanupStaleEvents(Table.PROFILE_EVENTS)
            store.cleanupStaleEvents(Table.PUSH_NOTIFICATION_VIEWED)
            store.cleanUpPushNotifications()
        }
        return store
    }

    // The account's database, by the name the encryption migration asks for it
    fun getDbAdapter(context: Context): DbAdapter = getOrCreateStore(context)

    /**
     * Stores up to 100 non-null strings under key in the tertiary Bundle, each cut to at most
     * 20000 characters without splitting a surrogate pair. Null entries are dropped with a debug
     * log. An empty or all-null input stores nothing and leaves any earlier value under key
     * untouched.
     */
    fun putLimitedStrings(key: String, vararg values: String?) {
        val strings: Array<String?> = arrayOf(*values)
        if (strings.size > 0) {
            // Non-null entries are moved to the front; count is how many were kept.
            var count = 0
            // Only the first 100 inputs are looked at; later ones are ignored even when earlier
            // ones were null.
            for (index in 0 until Math.min(strings.size, 100)) {
                // Compacts in place: each entry is copied to slot count, and count only advances
                // for non-null ones. For a, null, b: a goes to slot 0, the null lands in slot 1
                // without advancing, and b overwrites slot 1, leaving count 2.
                strings[count] = strings[index]
                val current = strings[count]
                if (strings[index] == null) {
                    ServiceLocator.logDebug("String at " + index + " is null and is ignored by put method.")
                } else {
                    if (current!!.length > 20000) {
                        ServiceLocator.logDebug("String at " + index + " is too long, truncating string.")
                        var truncated = strings[count]!!
                        if (truncated.length > 20000) {
                            var cutOff = 20000
                            // Index 19999 is the last character kept. If it starts a surrogate
                            // pair whose second half sits at 20000, the cut moves to 19999 so the
                            // pair is dropped whole, giving 19999 characters.
                            if (Character.isHighSurrogate(truncated[19999]) && Character.isLowSurrogate(truncated[20000])) {
                                cutOff = 19999
                            }
                            truncated = truncated.substring(0, cutOff)
                        }
                        strings[count] = truncated
                    }
                    count++
                }
            }
            // count is 0 when every looked-at entry was null, and then the Bundle is not touched.
            if (count > 0) {
                var kept = Arrays.copyOfRange(strings, 0, count)
                if (kept.size >= 100) {
                    ServiceLocator.logDebug("Input Array of elements is too big, cutting off.")
                    kept = Arrays.copyOf(kept, 100)
                }
                (this.tertiary as Bundle).putStringArray(key, kept as Array<String>)
            }
        } else {
            ServiceLocator.logDebug("String array is empty and is ignored by put method.")
        }
    }

    /**
     * Builds a ServiceBundle from what the providers in primary and tertiary create and from the
     * secondary provider wrapped in a ProviderWrapper and a CachingProvider. The secondary
     * provider is passed on, not called here.
     */
    override fun createComposite(): Any {
        val client = (this.primary as InstanceProvider).createComposite()
        val wrapper = ProviderWrapper(this.secondary as InstanceProvider, 7)
        val cachingProvider = CachingProvider(wrapper)
        val config = (this.tertiary as InstanceProvider).createComposite()
        return ServiceBundle(client as ServiceClient, cachingProvider, config as ServiceConfig)
    }

    /**
     * Adds the event to the given table of the account store under the event lock, logging it at
     * verbose and debug level for the account only when storeObject returns a value above 0.
     */
    fun queueEvent(context: Context, event: JSONObject, table: Table) {
        val lock = (this.secondary as LockManager).eventLock
        synchronized(lock) {
            if (getOrCreateStore(context).storeObject(event, table) > 0L) {
                (this.primary as CleverTapInstanceConfig).logger
                val accountId = (this.primary as CleverTapInstanceConfig).accountId
                val message = "Queued event: " + event
                CtLogger.v(accountId, message)
                (this.primary as CleverTapInstanceConfig).logger
                val accountId2 = (this.primary as CleverTapInstanceConfig).accountId
                val message2 = "Queued event to DB table " + table + ": " + event
                CtLogger.d(accountId2, message2)
            }
        }
    }

    /**
     * Within one session, keeps the newest limit finished UI traces (duration > 0) and deletes
     * older finished ones; other sessions and unfinished traces are not touched. Example: session
     * S has traces 3, 7 and 9 and limit is 2, so 9 and 7 stay and 1 is returned for deleting 3.
     */
    fun trimSessionUiTraces(limit: Long, sessionId: String?): Int {
        val databaseManager = getDatabase()
        if (databaseManager != null) {
            val whereArgs = arrayOf(sessionId, sessionId, limit.toString())
            val db = databaseManager.openDatabase()
            val deleted = db.delete(
                whereArgs, "apm_ui_traces",
                "session_id = ? AND duration > 0 AND id NOT IN (SELECT id FROM apm_ui_traces where session_id = ? AND duration > 0  ORDER BY id DESC LIMIT ? ) "
            )
            synchronized(db) {}
            return deleted
        }
        // -1 means no database manager was available, as distinct from 0 rows deleted.
        return -1
    }

    /**
     * Opens the preferences named triggers_per_inapp:, the device id, a colon and the account id,
     * so counts are kept apart per device and per account. Returns null once the context has been
     * collected.
     */
    fun getTriggerPreferences(): SharedPreferences? {
        val name = "triggers_per_inapp:" + (this.secondary as DeviceInfo).getDeviceID() + ":" + (this.primary as String?)
        val context = (this.tertiary as WeakReference<*>).get() as Context? ?: return null
        return StorageHelper.getPreferences(context, name)
    }

    /**
     * Removes from both stats lists every entry matched by a StatTypeFilter built from the allowed
     * types, each list under its own monitor, and then asks the handler to drop disallowed stats
     * from storage.
     */
    override fun filterStats(allowedStatTypes: Set<*>) {
        synchronized(this.primary as ArrayList<*>) {
            (this.primary as ArrayList<Any?>).removeAll(StatTypeFilter(allowedStatTypes, 0))
        }
        synchronized(this.secondary as ArrayList<*>) {
            (this.secondary as ArrayList<Any?>).removeAll(StatTypeFilter(allowedStatTypes, 1))
        }
        // Runs after the in-memory lists are filtered, so stored stats follow the same allowed
        // set.
        getStatsHandler().clearDisallowedStats(allowedStatTypes as Set<app.stats2.StatEventType>)
    }

    /**
     * Kind 1 ignores disconnects. Other kinds write Disconnected as the connection error of the
     * bug in primary to the cache; unlike onError, this writes every time and leaves the bug
     * object's own field unchanged.
     */
    override fun onDisconnected() {
        when (this.kind) {
            1 -> {
            }
            else -> ServiceLocator.getCache().updateConnectionError((this.primary as Bug).id, "Disconnected")
        }
    }

    /**
     * Reads the reflected field in secondary from the object in primary and casts the result to
     * the class in tertiary. Any failure, including an IllegalAccessException or a
     * ClassCastException from the cast, is wrapped in a zzbl exception whose message names the
     * field.
     */
    fun getFieldValue(): Any? {
        val target = this.primary
        val field = this.secondary as Field
        val type = this.tertiary as Class<*>
        try {
            return type.cast(field.get(target))
        } catch (exception: Exception) {
            val fieldName = field.name
            val targetClassName = target!!.javaClass.name
            val typeName = type.name
            val message = "Failed to get value of field " + fieldName + " of type " + targetClassName +
                " on object of type " + typeName
            // Play Core's exception constructor is package-private, so it is reached reflectively.
            throw zzbl::class.java.getDeclaredConstructor(String::class.java, Throwable::class.java).apply { isAccessible = true }.newInstance(message, exception)
        }
    }

    /**
     * Tries each header parser in list order on a fresh stream over the rewound file descriptor
     * and returns the first orientation other than -1. Returns -1 when the list is empty or no
     * parser knows. Example: parser A returns -1 and parser B returns 3, so 3 is returned and
     * later parsers are not tried.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val rewinder = this.tertiary as ParcelFileDescriptorRewinder
        val pool = this.primary as ByteArrayPool
        val parsers = this.secondary as List<*>
        val size = parsers.size
        var index = 0
        while (true) {
            if (index >= size) {
                return -1
            }
            val parser = parsers[index] as HeaderParser
            var stream: BufferedImageStream? = null
            val orientation = try {
                // Every attempt opens a new stream on the descriptor rewound to offset 0, so one
                // parser's reading does not affect the next.
                stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                parser.getOrientation(stream, pool)
            } catch (throwable: Throwable) {
                stream?.release()
                // On failure the stream is released and the descriptor rewound before rethrowing,
                // so later readers still start at the beginning.
                rewinder.rewindAndGet()
                throw throwable
            }
            stream!!.release()
            rewinder.rewindAndGet()
            if (orientation != -1) {
                return orientation
            }
            index++
        }
    }

    /**
     * Writes value into the reflected field in secondary on the object in primary; any failure is
     * wrapped in a zzbl exception naming the field and the class in tertiary.
     */
    fun setFieldValue(value: Any?) {
        val target = this.primary
        val field = this.secondary as Field
        try {
            field.set(target, value)
        } catch (exception: Exception) {
            val fieldName = field.name
            val targetClassName = target!!.javaClass.name
            val typeName = (this.tertiary as Class<*>).name
            val message = "Failed to set value of field " + fieldName + " of type " + targetClassName +
                " on object of type " + typeName
            // Play Core's exception constructor is package-private, so it is reached reflectively.
            throw zzbl::class.java.getDeclaredConstructor(String::class.java, Throwable::class.java).apply { isAccessible = true }.newInstance(message, exception)
        }
    }

    /**
     * Routes a DefaultStat by collection state: PENDING puts it in the waiting list in secondary,
     * ENABLED and COLLECT_ONLY put it in the list in primary, and both also append it to the
     * handler's storage. Non-DefaultStat stats and DISABLED return false.
     */
    override fun saveStat(state: StatCollectionState, stat: BaseStat): Boolean {
        StatLog.debug(">> DefaultStatRepository::saveStats(stat: " + stat + ") state: " + state)
        if (stat !is DefaultStat) {
            StatLog.debug(">> DefaultStatRepository::appendStats(stat: " + stat + ") invalid stat type")
            return false
        }
        when (state) {
            StatCollectionState.DISABLED -> return false
            // Pending stats wait in secondary until onStatStatusChanged moves them or
            // onStatsCleared drops them.
            StatCollectionState.PENDING -> {
                synchronized(this.secondary as ArrayList<*>) {
                    (this.secondary as ArrayList<Any?>).add(stat)
                }
                getStatsHandler().appendStat(stat as DefaultStat)
            }
            StatCollectionState.ENABLED, StatCollectionState.COLLECT_ONLY -> {
                synchronized(this.primary as ArrayList<*>) {
                    (this.primary as ArrayList<Any?>).add(stat)
                }
                getStatsHandler().appendStat(stat as DefaultStat)
            }
            else -> {
            }
        }
        // Any state not listed above stores nothing yet still returns true.
        return true
    }

    /**
     * Passes the failure to the response handler in tertiary with true as the first argument,
     * together with the status code, exception, body, the string in primary and the list in
     * secondary.
     */
    override fun onRequestFailed(url: String?, statusCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (this.tertiary as ResponseHandler).handleResponse(
            true, statusCode, exception, body, this.primary as String?, this.secondary as List<*>?
        )
    }

    /**
     * Returns the binding's root by casting primary to the layout type of the kind: LinearLayout
     * for 10 and 12, ConstraintLayout for 11, RelativeLayout for 9 and any other kind. A
     * mismatched kind throws ClassCastException.
     */
    override fun getRoot(): View {
        return when (this.kind) {
            9 -> this.primary as RelativeLayout
            10 -> this.primary as LinearLayout
            11 -> this.primary as ConstraintLayout
            12 -> this.primary as LinearLayout
            else -> this.primary as RelativeLayout
        }
    }

    /**
     * DISABLED clears every stat. ENABLED and COLLECT_ONLY drain the waiting list and save each
     * stat again under the new state, which moves it into the primary list; with three waiting
     * stats, the waiting list ends empty and primary grows by three. Other states change nothing.
     */
    override fun onStatStatusChanged(state: StatCollectionState, config: StatConfig?) {
        StatLog.debug(">> DefaultStatRepository::onStatStatusChanged() stats: " + state)
        when (state) {
            StatCollectionState.DISABLED -> onStatsCleared()
            StatCollectionState.ENABLED, StatCollectionState.COLLECT_ONLY -> {
                val pendingStats = this.secondary as ArrayList<*>
                // The copy is taken and the list cleared under the list's monitor, then saving
                // happens after the lock is released, so saveStat can take its own list locks
                // without nesting.
                val statsCopy = synchronized(pendingStats) {
                    val copy = pendingStats.toMutableList()
                    pendingStats.clear()
                    copy
                }
                for (stat in statsCopy) {
                    saveStat(state, stat as DefaultStat)
                }
            }
            else -> {
            }
        }
    }

    // The request callback's other steps: nothing to do on start or for a parsed result; an I/O
    // error goes where onError takes it
    override fun onStart() {}

    override fun onSuccess2(result: Any?) {}

    override fun onError2(exception: IOException?) {
        if (exception != null) onError(exception)
    }

    /**
     * Kind 1 ignores I/O errors. Other kinds record the exception's class name, for example
     * java.net.SocketTimeoutException, as the bug's connection error in both the cache and the bug
     * object, but only when none is set yet, so the first error is the one kept.
     */
    override fun onError(exception: IOException) {
        when (this.kind) {
            1 -> {
            }
            else -> {
                val bug = this.primary as Bug
                if (bug.connectionError == null) {
                    val errorName = exception.javaClass.name
                    val cache: BugCache = ServiceLocator.getCache()
                    val bugId = bug.id
                    (cache as BugDbCache).updateConnectionError(bugId, errorName)
                    bug.connectionError = errorName
                }
            }
        }
    }

    /**
     * For a bitmap drawable, wraps its bitmap in a pooled BitmapResource and passes that to the
     * transcoder in secondary; for an animated drawable, passes the original resource to the
     * transcoder in tertiary. Any other drawable gives null. The bitmap check runs first.
     */
    override fun transformDrawable(resource: Resource<*>, options: DecodeOptions): Resource<*>? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = BitmapResource.obtain(this.primary as BitmapPool, bitmap)
            return (this.secondary as ResourceTranscoder).transformDrawable(bitmapResource, options)
        }
        if (drawable is AnimatedDrawable) {
            return (this.tertiary as ResourceTranscoder).transformDrawable(resource, options)
        }
        return null
    }

    /**
     * Synchronized with trimLogFilesIfNeeded. Runs prepareDiskLogs on first use and returns the
     * disk log directory kept in secondary, which stays null while the conditions in
     * prepareDiskLogs are not met.
     */
    @Synchronized
    fun getLogFile(): File? {
        if (this.secondary as File? == null) {
            prepareDiskLogs()
        }
        return this.secondary as File?
    }

    /**
     * Kind 1, replay logs: the rate limiter in the uploader gets the first chance to handle the
     * error, and only an error it does not handle, or a null error, is logged. Other kinds, bug
     * upload: a rate-limited failure stores when the limit ends and notifies, any other failure is
     * logged, the error is reported, and an I/O error also clears the uploading flag and records
     * the connection error once.
     */
    override fun onFailure(response: Any?) {
        when (this.kind) {
            1 -> {
                val error = response as Throwable?
                val session = this.primary as ReplaySession
                if (error == null || !(this.secondary as ReplayLogsUploader).rateLimiter.handleRateLimit(session, error)) {
                    ReplayLog.error("Failed to send replay logs for session " + session.id, "IBG-Core", error)
                }
            }
            else -> {
                val error = response as Throwable?
                val rateLimited = error is RateLimitedException
                val bug = this.primary as Bug
                if (rateLimited) {
                    val rateLimitedException = error as RateLimitedException
                    BugUploader.settings
                    // The end of the limit is the stored start of the last request plus b times
                    // 1000; with a stored start of 1000000 and b of 30 the value saved is 1030000.
                    val delay = rateLimitedException.b.toLong() * 1000
                    val preferences = BugSettings.getPreferences()
                    // With no preferences or no stored start, 0 is used, so the saved value is the
                    // delay alone.
                    val limitedUntil = (preferences?.getLong("last_bug_reporting_request_started_at", 0L) ?: 0L) + delay
                    BugSettings.shared
                    val editor = BugSettings.getEditor()
                    if (editor != null) {
                        val updated = (editor as InstabugPreferencesEditor).putLong("bug_reporting_rate_limited_until", limitedUntil)
                        if (updated != null) {
                            updated.apply()
                        }
                    }
                    InstabugLog.logDebug(
                        "IBG-BR",
                        "You've reached the maximum number of requests in Bug Reporting. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits"
                    )
                    // The notifier receives the bug and the context held in secondary.
                    RateLimitNotifier.onRateLimited(bug, this.secondary as Context?)
                } else {
                    InstabugLog.logError("IBG-BR", "Something went wrong while uploading bug")
                }
                // The error is reported on every failure path of this branch, rate-limited or not.
                ErrorReporter.getInstance().report(error)
                val isIoException = error is IOException
                // Only I/O errors clear the uploading flag; other failures leave it as it was.
                if (isIoException) {
                    BugUploader.isUploading = false
                }
                // Like onError, the first connection error wins; a later failure does not
                // overwrite it.
                if (bug.connectionError == null && isIoException) {
                    val errorName = error!!.javaClass.name
                    val cache: BugCache = ServiceLocator.getCache()
                    val bugId = bug.id
                    (cache as BugDbCache).updateConnectionError(bugId, errorName)
                    bug.connectionError = errorName
                }
            }
        }
    }

    /**
     * Rewinds first, so decoding always reads the whole file even after the header probes have
     * consumed bytes.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (this.tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
        )
    }

    /**
     * Empties both stats lists, each under its own monitor, and then clears the handler's storage.
     */
    override fun onStatsCleared() {
        synchronized(this.primary as ArrayList<*>) {
            (this.primary as ArrayList<*>).clear()
        }
        synchronized(this.secondary as ArrayList<*>) {
            (this.secondary as ArrayList<*>).clear()
        }
        getStatsHandler().clearStats()
    }

    /**
     * On success, drops from the front of the primary list as many stats as were sent, since
     * takeStats hands them out from the front, then records the send time and replaces the stored
     * stats with what is left. On error nothing changes, so the same stats are offered again.
     */
    override fun onStatsSent(sentStats: List<*>, e: SendbirdException?) {
        StatLog.debug(">> DefaultStatRepository::onStatsSent(stats: " + sentStats.size + ", e: " + e)
        if (e == null) {
            val cachedStats = this.primary as ArrayList<Any?>
            val remaining = synchronized(cachedStats) {
                val left: List<Any?> = try {
                    // Example: 50 cached and 20 sent keeps entries 20 to 49, so 30 remain.
                    cachedStats.subList(sentStats.size, cachedStats.size).toList()
                } catch (exception: Exception) {
                    // If more were reported sent than are cached, subList throws and the fallback
                    // clears the list entirely.
                    emptyList()
                }
                cachedStats.clear()
                cachedStats.addAll(left)
                StatLog.debug(
                    "sent stats: " + sentStats.size + ", remaining: " + left.size + ", cached stat count: " + cachedStats.size
                )
                left
            }
            // The send time is recorded only after the cache is trimmed, and only for a successful
            // send.
            StatHandler.updateLastSentAt2(getStatsHandler())
            getStatsHandler().replaceStats(remaining as List<DefaultStat>)
        }
    }

    override fun stopGrowingBuffers() {
    }

    /**
     * Stored stats are appended to the waiting list in secondary, where they stay until
     * onStatStatusChanged moves them on.
     */
    override fun loadStatsFromStorage() {
        (this.secondary as ArrayList<Any?>).addAll(getStatsHandler().getStats())
    }

    /**
     * Kind 1, replay logs sent: the session becomes READY_FOR_SCREENSHOTS_SYNC in the store and in
     * the object, its logs file is deleted, the rate limiter is reset, and the current time is
     * saved as the last sync. Other kinds, bug uploaded: the server token and the
     * LOGS_READY_TO_BE_UPLOADED state are saved, the rate-limit start is reset, and the
     * attachments upload begins.
     */
    override fun onResponse(response: Any?) {
        when (this.kind) {
            1 -> {
                response as RequestResponse?
                val session = this.primary as ReplaySession
                ReplayLog.log(3, "Replay logs for session " + session.id + " sent successfully", null)
                val uploader = this.secondary as ReplayLogsUploader
                val sessionStore = uploader.sessionStore
                val sessionId = session.id
                // The store is updated before the in-memory session, then the logs file is
                // removed.
                sessionStore.updateStatus(sessionId, "READY_FOR_SCREENSHOTS_SYNC")
                session.status = "READY_FOR_SCREENSHOTS_SYNC"
                val logsFile = (this.tertiary as SessionDir).getLogsFile()
                var file: File? = logsFile
                // A missing logs file is simply skipped; the deletion is logged either way.
                if (!logsFile.exists()) {
                    file = null
                }
                if (file != null) {
                    file.delete()
                }
                ReplayLog.log(3, "Replay logs file for session " + sessionId + " deleted", null)
                val limitState = uploader.rateLimiter.limitState
                // A success clears both the limit end and the request count, so the next request
                // is not held back.
                limitState.setLimitedUntil(0L)
                limitState.setRequestCount(0)
                val currentTimeMillis = TimeUtils.currentTimeMillis()
                val config = uploader.config as ReplayConfig
                val property: KProperty<*> = ReplayConfig.delegatedProperties[14]
                val lastSync: Long = currentTimeMillis
                // The current time is stored through the config's lastSyncTime delegate, which
                // expects the property metadata passed with it.
                config.lastSyncTime.setValue(lastSync, property)
            }
            else -> {
                val token = response as String?
                InstabugLog.logDebug("IBG-BR", "Bug uploaded successfully, setting bug TemporaryServerToken equal " + token)
                val bug = this.primary as Bug
                bug.temporaryServerToken = token
                // The state is set before the values are built so the stored bug_state matches the
                // object.
                bug.state = BugState.LOGS_READY_TO_BE_UPLOADED
                val state = bug.state
                val values = StateValues(8)
                if (token != null) {
                    values.put("temporary_server_token", token, true)
                }
                values.put("bug_state", state.name, true)
                // A bug without an id is updated only in memory.
                if (bug.id != null) {
                    val cache: BugCache = ServiceLocator.getCache()
                    val bugId = bug.id
                    cache as BugDbCache
                    BugDbCache.update(bugId, values)
                }
                BugUploader.settings
                // The start time is reset to 0 after success, so a later rate-limit calculation in
                // onFailure does not build on this request.
                val editor = BugSettings.getEditor()
                if (editor != null) {
                    (editor as InstabugPreferencesEditor).putLong("last_bug_reporting_request_started_at", 0L).apply()
                }
                // Attachments upload only after the bug's token and state are saved.
                val uploader = this.tertiary as BugUploader
                uploader.uploadAttachments(bug, this.secondary as Context?)
                uploader.onUploadFinished()
            }
        }
    }

    /**
     * Always records destFile in the set in primary. When forceFullReExtraction is false, logs the
     * extraction and copies the library's zip entry from the ZipFile in tertiary to destFile,
     * replacing any existing file; when it is true, nothing is extracted here. Streams are closed
     * on success and failure, with close errors attached as suppressed.
     */
    @Throws(IOException::class)
    override fun extractNativeLibrary(entry: NativeLibraryEntry, destFile: File, forceFullReExtraction: Boolean) {
        (this.primary as MutableSet<File>).add(destFile)
        if (!forceFullReExtraction) {
            val splitInfo = this.secondary as SplitInfo
            val splitId = splitInfo.splitId
            val apkPath = splitInfo.apkFile.absolutePath
            val zipEntry = entry.zipEntry
            val entryName = zipEntry.name
            val destPath = destFile.absolutePath
            Log.i(
                "SplitCompat",
                "NativeLibraryExtractor: split '" + splitId + "' has native library '" + entry.libraryName +
                    "' that does not exist; extracting from '" + apkPath + "!" + entryName + "' to '" + destPath + "'"
            )
            val buffer = ByteArray(4096)
            // Any earlier file is removed first so the new contents do not mix with old ones.
            if (destFile.exists()) {
                destFile.delete()
            }
            val inputStream = (this.tertiary as ZipFile).getInputStream(zipEntry)
            try {
                val outputStream = FileOutputStream(destFile)
                try {
                    // Write permission is removed for the owner and then for everyone; the stream
                    // opened just before keeps writing because permissions are checked when a file
                    // is opened.
                    destFile.setWritable(false, true)
                    destFile.setWritable(false, false)
                    while (true) {
                        val bytesRead = inputStream.read(buffer)
                        // read returns -1 at the end of the entry, which ends the copy.
                        if (bytesRead <= 0) {
                            break
                        }
                        outputStream.write(buffer, 0, bytesRead)
                    }
                } catch (throwable: Throwable) {
                    try {
                        outputStream.close()
                    } catch (closeError: Throwable) {
                        // A failure while closing is attached to the original error instead of
                        // replacing it.
                        CommonUtils.addSuppressed(throwable, closeError)
                    }
                    throw throwable
                }
                outputStream.close()
            } catch (throwable: Throwable) {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (closeError: Throwable) {
                        CommonUtils.addSuppressed(throwable, closeError)
                    }
                }
                throw throwable
            }
            inputStream.close()
        }
    }

    /**
     * Same loop as getOrientation, with UNKNOWN as the no-answer value: the first parser giving a
     * known type wins, and an empty list or no answer gives UNKNOWN.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val rewinder = this.tertiary as ParcelFileDescriptorRewinder
        val pool = this.primary as ByteArrayPool
        val parsers = this.secondary as List<*>
        val size = parsers.size
        var index = 0
        while (true) {
            if (index >= size) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val parser = parsers[index] as HeaderParser
            var stream: BufferedImageStream? = null
            val type = try {
                stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                parser.getType(stream)
            } catch (throwable: Throwable) {
                stream?.release()
                rewinder.rewindAndGet()
                throw throwable
            }
            stream!!.release()
            rewinder.rewindAndGet()
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
            index++
        }
    }

    /**
     * Decides whether the stats in primary should be sent. Nothing is sent while the count is at
     * or below lowerThreshold. Otherwise, when fromAuth is false, the count must hit
     * countThreshold or a multiple of 20; when fromAuth is true, at least minIntervalSeconds must
     * have passed since the last send.
     */
    override fun shouldAppendStatAsJson(config: StatConfig, fromAuth: Boolean): Boolean {
        val statsCount = (this.primary as ArrayList<*>).size
        val threshold = config.lowerThreshold
        val message = "++ DefaultStatRepository appendStatAsJson. count: " + statsCount + " lowerThreshold=" + threshold +
            ", fromAuth=" + fromAuth
        StatLog.debug(message)
        if (statsCount <= threshold) {
            return false
        }
        if (!fromAuth) {
            val countThreshold = config.countThreshold
            // A negative countThreshold turns off sending when fromAuth is false. Example with
            // lowerThreshold 10 and countThreshold 15: 15 sends, 16 does not, 40 does.
            if (countThreshold < 0) {
                return false
            }
            // Outside the threshold itself, stats are only sent in batches of 20.
            if (statsCount != countThreshold && statsCount.mod(20) != 0) {
                return false
            }
        } else {
            // With no stored send time the default is now, so the interval is 0 and nothing is
            // sent unless minIntervalSeconds is 0 or less.
            val lastSentAt = getStatsHandler().preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", Validators.now())
            // Seconds are turned into milliseconds; with 60 seconds and a last send 90 seconds ago
            // the interval of 90000 passes 60000 and stats are sent.
            val minInterval = config.minIntervalSeconds * 1000
            val interval = Validators.now() - lastSentAt
            StatLog.debug(
                "++ DefaultStatRepository lastSentAt: " + lastSentAt + ", interval: " + interval + ", minInterval: " + minInterval
            )
            if (interval < minInterval) {
                return false
            }
        }
        return true
    }

    /**
     * Kind 4 and kind 5 read app launches and execution traces. Other kinds read the session's
     * finished UI traces (duration > 0), map each row with cursorToTrace, and add loading and web
     * view data through attachWebViewTraces. Returns null for a null session id, without a
     * database manager, or after a logged query failure, and an empty list when the session has no
     * traces.
     */
    fun getUiTracesForSession(sessionId: String?): ArrayList<*>? {
        when (this.kind) {
            4 -> return getAppLaunchesForSession(sessionId)
            5 -> return getExecutionTracesForSession(sessionId)
        }
        var result: ArrayList<*>? = null
        if (sessionId != null) {
            val databaseManager = getDatabase()
            if (databaseManager != null) {
                val traces = ArrayList<Any?>()
                val db = databaseManager.openDatabase()
                val whereArgs = arrayOf(sessionId, "0")
                var cursor: Cursor? = null
                try {
                    // Every column is selected, which cursorToTrace needs because it looks each
                    // column up by name.
                    cursor = db.query("apm_ui_traces", null, "session_id = ? AND duration > ? ", whereArgs, null)
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            traces.add(cursorToTrace(cursor))
                        }
                    }
                    synchronized(db) {}
                    result = traces
                } catch (exception: Exception) {
                    try {
                        (this.secondary as ApmLogger).logError("DB execution a sql failed: " + exception.message, exception)
                        InstabugCore.reportNonFatalInternal(0, "DB execution a sql failed: " + exception.message, exception)
                    } catch (inner: Throwable) {
                        cursor?.close()
                        throw inner
                    }
                } catch (throwable: Throwable) {
                    cursor?.close()
                    throw throwable
                }
                cursor?.close()
            }
            // Loading and web view data are attached only to a list that was read successfully.
            if (result != null) {
                attachWebViewTraces(result)
            }
        }
        return result
    }

    /**
     * Returns, sorted by OrderComparator, the surveys that are neither cancelled nor answered,
     * pass the rating-type gate, satisfy their conditions under the survey's operator, and are due
     * under their frequency rules.
     */
    fun getValidSurveys(surveys: List<*>): ArrayList<Any?> {
        logSurveysMessage("getAllValidSurveys(availableSurveys: " + surveys.size + ")")
        val validSurveys = ArrayList<Any?>()
        for (survey in surveys as List<Survey>) {
            // Cancelled or answered surveys are dropped before any condition is checked.
            if (!survey.isCancelled() && !survey.isAnswered) {
                logSurveysMessage("checkSurveyValidity(survey: " + survey + ")")
                // A type 2 survey passes only when it is a Google Play rating survey or app store
                // rating is available; a type 1 survey only when app store rating is available;
                // any other type passes this gate.
                if ((survey.type != 2 || survey.isGooglePlayRating || SurveysConfig.getInstance().isAppStoreRatingAvailable) &&
                    (survey.type != 1 || SurveysConfig.getInstance().isAppStoreRatingAvailable)
                ) {
                    val primitiveConditions = survey.target.conditions.getPrimitiveTypes()
                    val operator = survey.getConditionsOperator()
                    val dismissedAt = survey.target.dismissedAt
                    val size = primitiveConditions.size
                    logSurveysMessage(
                        "checkPrimitiveTypes(primitiveTypesConditions: " + size + ", conditionsOperator: " + operator +
                            ", dismissedAt: " + dismissedAt + ")"
                    )
                    // The starting value matters only when there are no primitive conditions: then
                    // and gives true and any other operator false. With conditions, the first
                    // result replaces it.
                    var primitiveValid = operator.equals("and")
                    var i = 0
                    while (i < size) {
                        val condition = primitiveConditions[i] as PrimitiveCondition
                        logSurveysMessage("checkPrimitiveType(primitiveTypeCondition: " + condition + ", dismissedAt: " + dismissedAt + ")")
                        val key = condition.key
                        var valid = run evaluate@{
                            if (key == null) {
                                return@evaluate false
                            }
                            when (key) {
                                "days_since_signup" -> {
                                    logSurveysMessage("checkDaysSinceSignUpCondition(condition: " + condition + ")")
                                    // Whole days since the first run date, rounded down: a first
                                    // run 50 hours ago counts as 2 days, which passes greater_than
                                    // 1. A non-numeric value is logged and fails the condition.
                                    val value = condition.value
                                    if (value != null && condition.operator != null) {
                                        try {
                                            val expected = Integer.parseInt(value)
                                            SettingsManager.getInstance()
                                            val firstRun = SettingsManager.getFirstRunDate().time
                                            val elapsed = System.currentTimeMillis() - firstRun
                                            val days = TimeUnit.MILLISECONDS.toDays(elapsed).toInt()
                                            logSurveysMessage("actualDifferenceInDays: " + days)
                                            val matches = when (condition.operator) {
                                                "equal" -> days == expected
                                                "not_equal" -> days != expected
                                                "greater_than" -> days > expected
                                                "less_than" -> days < expected
                                                else -> false
                                            }
                                            if (matches) {
                                                return@evaluate true
                                            }
                                        } catch (exception: NumberFormatException) {
                                            Validators.logParseError(condition, exception)
                                        }
                                    }
                                    false
                                }
                                "app_version" -> {
                                    var currentVersion: String? = null
                                    logSurveysMessage("validateAppVersion(condition: " + condition + ")")
                                    // equal and not_equal go straight to the string check against
                                    // the full version name in secondary. greater_than and
                                    // less_than compare the first dotted number in each string, so
                                    // 2.10.1-beta is compared as 2.10.1.
                                    val op = condition.operator
                                    if (op != null) {
                                        val isEqual = op.equals("equal")
                                        val appVersionName = this.secondary as String?
                                        if (!isEqual && !op.equals("not_equal")) {
                                            val value = condition.value
                                            val targetVersion: String?
                                            if (value == null) {
                                                targetVersion = null
                                            } else {
                                                val matcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(value)
                                                targetVersion = if (matcher.find()) matcher.group(0) else null
                                            }
                                            if (appVersionName != null) {
                                                val matcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(appVersionName)
                                                if (matcher.find()) {
                                                    currentVersion = matcher.group(0)
                                                }
                                            }
                                            logSurveysMessage("appVersionName: " + appVersionName + ", currentVersionName: " + currentVersion)
                                            // When either string has no digits, control falls
                                            // through to the string check below. greater_than
                                            // needs a comparison of exactly 1 and less_than
                                            // exactly -1.
                                            if (targetVersion != null && currentVersion != null) {
                                                try {
                                                    val comparison = VersionUtils.compareVersions(currentVersion, targetVersion)
                                                    when (op) {
                                                        "equal" -> if (comparison == 0) return@evaluate true
                                                        "not_equal" -> if (comparison != 0) return@evaluate true
                                                        "greater_than" -> if (comparison == 1) return@evaluate true
                                                        "less_than" -> return@evaluate comparison == -1
                                                        else -> return@evaluate false
                                                    }
                                                } catch (exception: NumberFormatException) {
                                                }
                                                return@evaluate false
                                            }
                                        }
                                        return@evaluate Validators.checkStringCondition(condition, appVersionName)
                                    }
                                    false
                                }
                                "android_version" -> {
                                    logSurveysMessage("validateOSApiLevel(condition: " + condition + ")")
                                    // The device API level is compared with the condition as an
                                    // integer; a non-numeric value is logged and fails the
                                    // condition.
                                    val sdkInt = Build.VERSION.SDK_INT
                                    logSurveysMessage("Build.VERSION.SDK_INT: " + sdkInt)
                                    try {
                                        val value = condition.value
                                        if (value != null && condition.operator != null) {
                                            val expected = Integer.parseInt(value)
                                            val matches = when (condition.operator) {
                                                "equal" -> sdkInt == expected
                                                "not_equal" -> sdkInt != expected
                                                "greater_than" -> sdkInt > expected
                                                "less_than" -> sdkInt < expected
                                                else -> false
                                            }
                                            if (matches) {
                                                return@evaluate true
                                            }
                                        }
                                    } catch (exception: NumberFormatException) {
                                        Validators.logParseError(condition, exception)
                                    }
                                    false
                                }
                                "date" -> {
                                    val actualDate = Date()
                                    logSurveysMessage("checkDateCondition(condition: " + condition + ", actualDate: " + actualDate + ")")
                                    val value = condition.value
                                    if (value != null && condition.operator != null) {
                                        // A value that parseDate cannot read fails the condition.
                                        val parsed = Validators.parseDate(value)
                                        if (parsed != null) {
                                            val conditionDate = Date(parsed.time)
                                            val currentDate = Date(actualDate.time)
                                            // greater_than and less_than compare full instants.
                                            // equal and not_equal compare the calendar day: year,
                                            // month and day of the month.
                                            val sameDay = currentDate.year == conditionDate.year &&
                                                currentDate.month == conditionDate.month &&
                                                currentDate.date == conditionDate.date
                                            when (condition.operator) {
                                                "greater_than" -> return@evaluate currentDate.after(conditionDate)
                                                "equal" -> if (sameDay) return@evaluate true
                                                "less_than" -> return@evaluate currentDate.before(conditionDate)
                                                "not_equal" -> if (!sameDay) return@evaluate true
                                            }
                                        }
                                    }
                                    false
                                }
                                "email" -> Validators.checkStringCondition(condition, UserManager.getEmail())
                                "country" -> {
                                    AppInfo.STATE
                                    val countryCode: String?
                                    if (SurveyPreferences.getInstance() == null) {
                                        countryCode = null
                                    } else {
                                        val preferences = SurveyPreferences.getInstance().preferences
                                        countryCode = preferences?.getString("survey_resolve_country_code", null)
                                    }
                                    val countryInfo = CountryInfoFactory.fromJson(countryCode) as CountryInfo?
                                    logSurveysMessage("validateOSApiLevel(primitiveTypeCondition: " + condition + ", countryInfo: " + countryInfo + ")")
                                    if (countryInfo != null) {
                                        val code = countryInfo.countryCode
                                        // Only equal is supported, compared without regard to
                                        // case; any other operator fails the condition.
                                        if ("equal" == condition.operator) {
                                            val value = condition.value
                                            if (value != null) {
                                                return@evaluate value.equals(code, ignoreCase = true)
                                            }
                                        }
                                    }
                                    false
                                }
                                "days_since_dismiss" -> {
                                    logSurveysMessage("checkDaysSinceDismissCondition(condition: " + condition + ", lastDismissDate: " + dismissedAt + ")")
                                    val value = condition.value
                                    if (value != null && condition.operator != null) {
                                        // A survey never dismissed, stored as 0, passes this
                                        // condition whatever the operator and value.
                                        if (dismissedAt == 0L) {
                                            return@evaluate true
                                        }
                                        try {
                                            val expected = Integer.parseInt(value)
                                            val elapsed = System.currentTimeMillis() - dismissedAt
                                            val days = TimeUnit.MILLISECONDS.toDays(elapsed).toInt()
                                            val matches = when (condition.operator) {
                                                "equal" -> days == expected
                                                "not_equal" -> days != expected
                                                "greater_than" -> days > expected
                                                "less_than" -> days < expected
                                                else -> false
                                            }
                                            if (matches) {
                                                return@evaluate true
                                            }
                                        } catch (exception: NumberFormatException) {
                                            Validators.logParseError(condition, exception)
                                        }
                                    }
                                    false
                                }
                                "app_version_v2" -> {
                                    logSurveysMessage("validateAppVersion(condition: " + condition + ")")
                                    val op = condition.operator
                                    if (op != null && condition.value != null) {
                                        // equal and not_equal compare strings with the version in
                                        // tertiary. greater_than and less_than compare the app's
                                        // numeric version code; -1 on either side, or a
                                        // non-numeric value, fails the condition.
                                        if (!op.equals("greater_than") && !op.equals("less_than")) {
                                            return@evaluate Validators.checkStringCondition(condition, this.tertiary as String?)
                                        }
                                        try {
                                            val expected = condition.value.toLong()
                                            val versionCode = AppInfo.getVersionCode()
                                            if (expected != -1L && versionCode != -1L) {
                                                val matches = when (op) {
                                                    "greater_than" -> versionCode > expected
                                                    "less_than" -> versionCode < expected
                                                    else -> false
                                                }
                                                if (matches) {
                                                    return@evaluate true
                                                }
                                            }
                                        } catch (exception: NumberFormatException) {
                                        }
                                    }
                                    false
                                }
                                "sessions_count" -> {
                                    SettingsManager.getInstance()
                                    // Compares the stored session count with the value as an
                                    // integer; a non-numeric value is logged and fails the
                                    // condition.
                                    val sessionCount = SettingsManager.getSessionCount()
                                    logSurveysMessage("checkDaysSinceDismissCondition(condition: " + condition + ", actualSessionCount: " + sessionCount + ")")
                                    val value = condition.value
                                    if (value != null && condition.operator != null) {
                                        try {
                                            val expected = Integer.parseInt(value)
                                            val matches = when (condition.operator) {
                                                "equal" -> sessionCount == expected
                                                "not_equal" -> sessionCount != expected
                                                "greater_than" -> sessionCount > expected
                                                "less_than" -> sessionCount < expected
                                                else -> false
                                            }
                                            if (matches) {
                                                return@evaluate true
                                            }
                                        } catch (exception: NumberFormatException) {
                                            Validators.logParseError(condition, exception)
                                        }
                                    }
                                    false
                                }
                                "last_seen" -> {
                                    val value = condition.value
                                    if (value != null && condition.operator != null) {
                                        // No catch surrounds this parse, so a value that is not a
                                        // number throws NumberFormatException out of
                                        // getValidSurveys.
                                        val expected = value.toLong()
                                        val lastSeen = UserActivity.getLastSeen()
                                        val currentTimeMillis = TimeUtils.currentTimeMillis()
                                        // Whole days since the user was last seen, rounded down,
                                        // so 47 hours counts as 1 day.
                                        val daysSinceLastSeen =
                                            TimeUnit.DAYS.convert(currentTimeMillis - lastSeen, TimeUnit.MILLISECONDS).toInt().toLong()
                                        logSurveysMessage("checkUserEvent(condition: " + condition + ", daysSinceLastSeen: " + daysSinceLastSeen + ")")
                                        when (condition.operator) {
                                            "greater_than" -> if (daysSinceLastSeen > expected) return@evaluate true
                                            "equal" -> if (daysSinceLastSeen == expected) return@evaluate true
                                            "less_than" -> if (daysSinceLastSeen < expected) return@evaluate true
                                            "not_equal" -> if (daysSinceLastSeen != expected) return@evaluate true
                                        }
                                    }
                                    false
                                }
                                else -> false
                            }
                        }
                        // Folds the results left to right; any operator other than or combines
                        // with and. With or, results true then false give true; with and they give
                        // false.
                        if (i != 0) {
                            if ("or" == operator) {
                                valid = primitiveValid or valid
                            } else {
                                valid = primitiveValid and valid
                            }
                        }
                        i++
                        primitiveValid = valid
                    }
                    logSurveysMessage("primitiveTypesValidity: " + primitiveValid)
                    val customAttributes = survey.target.conditions.customAttributes
                    val customAttributesValid = Validators.checkCustomAttributes(survey.getConditionsOperator(), customAttributes)
                    logSurveysMessage("customAttributesValidity: " + customAttributesValid)
                    val userEvents = survey.getUserEvents()
                    val userEventsValid = Validators.checkUserEvents(survey.getConditionsOperator(), userEvents)
                    logSurveysMessage("userEventsValidity: " + userEventsValid)
                    // Since && binds tighter than ||, a survey with no user events, no custom
                    // attributes and no primitive conditions is accepted outright. Otherwise or
                    // needs any of the three groups valid and every other operator needs all
                    // three.
                    if ((survey.getUserEvents() == null || survey.getUserEvents().size <= 0) &&
                        survey.target.conditions.customAttributes.size <= 0 &&
                        survey.target.conditions.getPrimitiveTypes().size <= 0 ||
                        (if ("or" == survey.getConditionsOperator()) primitiveValid || customAttributesValid || userEventsValid
                        else primitiveValid && customAttributesValid && userEventsValid)
                    ) {
                        val frequency = survey.target.conditions.frequency
                        val frequencyType = frequency.type
                        val showAgain = survey.shouldShowAgain()
                        // Frequency type 1: unless the survey should show again, it is skipped
                        // once answered, cancelled or dismissed.
                        if (frequencyType == 1) {
                            if (!showAgain) {
                                if (survey.isAnswered) {
                                    continue
                                }
                                val target = survey.target
                                if (target.answered || target.cancelled || survey.isDismissed()) {
                                    continue
                                }
                            }
                        } else {
                            val intervalDays = frequency.getIntervalDays()
                            // shownAt is stored in seconds, so it is turned into milliseconds
                            // before whole days since it was shown are counted.
                            val shownAt = survey.target.shownAt * 1000L
                            val currentTimeMillis = TimeUtils.currentTimeMillis()
                            val daysSinceShown = TimeUnit.DAYS.convert(currentTimeMillis - shownAt, TimeUnit.MILLISECONDS).toInt()
                            val isFirstFrequency = if (frequency.type == 0) 1 else 0
                            // Unless the survey should show again, only frequency type 0 can pass,
                            // and only after intervalDays have gone by. With an interval of 7,
                            // shown 3 days ago is skipped and 8 days ago is kept.
                            if (!showAgain && (isFirstFrequency == 0 || daysSinceShown < intervalDays)) {
                                continue
                            }
                        }
                        validSurveys.add(survey)
                    }
                }
            }
        }
        logSurveysMessage("validSurveys: " + validSurveys.size)
        // The returned valid surveys are sorted; the list passed in is left as it was.
        Collections.sort(validSurveys, OrderComparator(3) as Comparator<Any?>)
        return validSurveys
    }

    /**
     * Does nothing for a launch with duration -1 or no name. With a metadata handler present,
     * keeps only the newest per-session limit of launches with this name in the session and adds
     * the number removed to the session's dropped count. Then, always, keeps only the newest store
     * limit of launches with this name across all sessions. Delete failures are logged and
     * reported.
     */
    fun trimAppLaunches(sessionId: String?, launch: AppLaunch, duration: Long) {
        val name = launch.name
        if (duration != -1L && name != null) {
            if (this.secondary as SessionMetaDataHandler? != null) {
                val perSessionLimit = (this.tertiary as LaunchSettings).getLimitPerSession(name)
                val repository = this.primary as AppLaunchRepository
                val databaseManager = repository.databaseManager as DatabaseManager?
                val dropped: Int
                if (databaseManager != null) {
                    // Keeps the newest perSessionLimit launches of this name within the session by
                    // app_launch_id; with a limit of 2 and launches 4, 8 and 9, launch 4 is
                    // deleted and dropped is 1.
                    val whereArgs = arrayOf(sessionId, name, sessionId, name, perSessionLimit.toString())
                    dropped = try {
                        databaseManager.openDatabase().delete(
                            whereArgs, "app_launch",
                            "session_id = ? AND name = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? AND name = ? ORDER BY app_launch_id DESC LIMIT ?)"
                        )
                    } catch (exception: Exception) {
                        val message = "Error while trimming app launches: " + exception.message
                        (repository.logger as ApmLogger).logError(message, exception)
                        InstabugCore.reportNonFatalInternal(0, "Error while trimming app launches: " + exception.message, exception)
                        -1
                    }
                } else {
                    dropped = -1
                }
                // Failures give -1 and nothing deleted gives 0, so the counter changes only when
                // rows were really removed.
                if (dropped > 0) {
                    val handler = this.secondary as SessionMetaDataHandler
                    val metaDatabaseManager = ServiceProvider.getDatabaseManager()
                    if (metaDatabaseManager != null) {
                        synchronized(handler.lock) {
                            val db = metaDatabaseManager.openDatabase()
                            handler.incrementCount(db, sessionId, "app_launch_dropped_count", dropped)
                            db.close()
                        }
                    }
                }
            }
            val settings = this.tertiary as LaunchSettings
            val preferences = settings.preferences
            // Without preferences, hot, cold and warm launches keep the default of 1000.
            var storeLimit = 1000L
            // A name other than hot, cold or warm gets a limit of 0, so every launch with that
            // name matches the delete below.
            when (name) {
                "hot" -> if (preferences != null) storeLimit = preferences.getLong("HOT_LAUNCHES_STORE_LIMIT", 1000L)
                "cold" -> if (preferences != null) storeLimit = preferences.getLong("COLD_LAUNCHES_STORE_LIMIT", 1000L)
                "warm" -> if (preferences != null) storeLimit = preferences.getLong("WARM_APP_LAUNCHES_STORE_LIMIT", 1000L)
                else -> storeLimit = 0L
            }
            val repository = this.primary as AppLaunchRepository
            val databaseManager = repository.databaseManager as DatabaseManager?
            if (databaseManager != null) {
                // In SQLite LIMIT -1 means no limit, so the subquery selects every launch of this
                // name after the newest storeLimit. With 1003 launches and a limit of 1000, the 3
                // oldest are deleted.
                val whereArgs = arrayOf(name, "-1", storeLimit.toString())
                val db = databaseManager.openDatabase()
                try {
                    db.delete(
                        whereArgs, "app_launch",
                        "app_launch_id IN (SELECT app_launch_id FROM app_launch WHERE name = ? ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)"
                    )
                } catch (exception: Exception) {
                    val message = "Error while trimming app launches: " + exception.message
                    (repository.logger as ApmLogger).logError(message, exception)
                    InstabugCore.reportNonFatalInternal(0, "Error while trimming app launches: " + exception.message, exception)
                }
            }
        }
    }

    /**
     * Returns a new list holding up to count stats from the front of the primary list, copied
     * under its monitor, without removing them; onStatsSent removes them later. A count larger
     * than the list returns all of it, and a negative count makes take throw
     * IllegalArgumentException.
     */
    override fun takeStats(count: Int): List<*> {
        return synchronized(this.primary as ArrayList<*>) {
            (this.primary as ArrayList<*>).take(count)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Asks the Graph API for a deferred app link for this app and, when one comes back, passes
         * its target Uri to the splash screen. The request blocks the calling thread. A request
         * that cannot be built throws FacebookException; a failed request or unreadable response
         * is only logged.
         */
        @JvmStatic
        fun fetchDeferredAppLink(context: Context, applicationId: String, callbacks: SplashCallbacks) {
            val request = JSONObject()
            // The request carries the DEFERRED_APP_LINK event, attribution ids, the anonymous
            // device id, the data usage limit, extended device info and the package name.
            try {
                request.put("event", "DEFERRED_APP_LINK")
                FacebookUtility.putAttributionParameters(
                    request,
                    AttributionIds.get(context),
                    AnonymousIdProvider.getAnonymousAppDeviceGUID(context),
                    SdkConfig.getLimitEventAndDataUsage(context),
                    context
                )
                FacebookUtility.putExtendedDeviceInfo(SdkConfig.getApplicationContext(), request)
                request.put("application_package_name", context.packageName)
            } catch (exception: JSONException) {
                throw FacebookException("An error occurred while preparing deferred app link", exception)
            }
            val path = applicationId + "/activities"
            var appLinkData: MultiPurposeHolder? = null
            try {
                GraphApiRequest.TAG
                // POSTs to the app's activities edge and waits for the answer.
                val response = GraphRequests.newPostRequest(null, path, request, null).executeAndWait().jsonObject
                if (response != null) {
                    val appLinkArgs = response.optString("applink_args")
                    val clickTime = response.optLong("click_time", -1L)
                    val appLinkClass = response.optString("applink_class")
                    val appLinkUrl = response.optString("applink_url")
                    if (!TextUtils.isEmpty(appLinkArgs)) {
                        appLinkData = parseAppLinkData(appLinkArgs)
                        if (appLinkData != null) {
                            // A click_time of -1 means the response had none, so no tap time is
                            // added.
                            if (clickTime != -1L) {
                                try {
                                    // The extras Bundle in tertiary was built from the arguments
                                    // during parsing, so each added value is written into both to
                                    // keep them in step.
                                    val arguments = appLinkData.secondary as JSONObject?
                                    if (arguments != null) {
                                        arguments.put("com.facebook.platform.APPLINK_TAP_TIME_UTC", clickTime)
                                    }
                                    val extras = appLinkData.tertiary as Bundle?
                                    if (extras != null) {
                                        extras.putString("com.facebook.platform.APPLINK_TAP_TIME_UTC", clickTime.toString())
                                    }
                                } catch (exception: JSONException) {
                                    FacebookUtility.logDebug("m1.a", "Unable to put tap time in AppLinkData.arguments")
                                }
                            }
                            if (appLinkClass != null) {
                                try {
                                    val arguments = appLinkData.secondary as JSONObject?
                                    if (arguments != null) {
                                        arguments.put("com.facebook.platform.APPLINK_NATIVE_CLASS", appLinkClass)
                                    }
                                    val extras = appLinkData.tertiary as Bundle?
                                    if (extras != null) {
                                        extras.putString("com.facebook.platform.APPLINK_NATIVE_CLASS", appLinkClass)
                                    }
                                } catch (exception: JSONException) {
                                    FacebookUtility.logDebug("m1.a", "Unable to put app link class name in AppLinkData.arguments")
                                }
                            }
                            if (appLinkUrl != null) {
                                try {
                                    val arguments = appLinkData.secondary as JSONObject?
                                    if (arguments != null) {
                                        arguments.put("com.facebook.platform.APPLINK_NATIVE_URL", appLinkUrl)
                                    }
                                    val extras = appLinkData.tertiary as Bundle?
                                    if (extras != null) {
                                        extras.putString("com.facebook.platform.APPLINK_NATIVE_URL", appLinkUrl)
                                    }
                                } catch (exception: JSONException) {
                                    FacebookUtility.logDebug("m1.a", "Unable to put app link URL in AppLinkData.arguments")
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any failure during the request or parsing is only logged; whatever was parsed
                // before it still reaches the splash screen.
                FacebookUtility.logDebug("m1.a", "Unable to fetch deferred applink from server")
            }
            val splashScreen = callbacks.screen
            // The Uri in primary is null when the app link had no target_url.
            if (appLinkData != null) {
                splashScreen.handleDeepLink(appLinkData.primary as Uri?)
            }
        }

        /**
         * Logs at verbose level under the IBG-Surveys tag with a SurveysValidator prefix.
         */
        @JvmStatic
        fun logSurveysMessage(message: String) {
            InstabugLog.logVerbose("IBG-Surveys", "SurveysValidator: " + message)
        }

        /**
         * Parses app link JSON into a holder with the target Uri in primary, the method_args
         * object in secondary and its Bundle form in tertiary. Returns null for null input, for
         * any other bridge method or version, and for JSON that is missing required keys or cannot
         * be converted.
         */
        @JvmStatic
        fun parseAppLinkData(json: String?): MultiPurposeHolder? {
            if (json == null) {
                return null
            }
            try {
                val root = JSONObject(json)
                val version = root.getString("version")
                // Only method applink with version 2 is accepted; anything else falls through to
                // return null.
                if (root.getJSONObject("bridge_args").getString("method").equals("applink") && version.equals("2")) {
                    val appLinkData = MultiPurposeHolder(0, false)
                    val methodArgs = root.getJSONObject("method_args")
                    // method_args is kept as is, and later values such as the tap time are written
                    // into this same object.
                    appLinkData.secondary = methodArgs
                    if (methodArgs.has("ref")) {
                        (appLinkData.secondary as JSONObject).getString("ref")
                    } else if ((appLinkData.secondary as JSONObject).has("referer_data")) {
                        val refererData = (appLinkData.secondary as JSONObject).getJSONObject("referer_data")
                        if (refererData.has("fb_ref")) {
                            refererData.getString("fb_ref")
                        }
                    }
                    if ((appLinkData.secondary as JSONObject).has("target_url")) {
                        val uri = Uri.parse((appLinkData.secondary as JSONObject).getString("target_url"))
                        // The Uri is set only when target_url exists, otherwise primary stays
                        // null.
                        appLinkData.primary = uri
                        if (!CrashShield.isCrashing(MultiPurposeHolder::class.java) && uri != null) {
                            try {
                                val queryParameter = uri.getQueryParameter("al_applink_data")
                                if (queryParameter != null) {
                                    try {
                                        JSONObject(queryParameter)
                                    } catch (exception: JSONException) {
                                    }
                                }
                            } catch (throwable: Throwable) {
                                CrashShield.handleThrowable(MultiPurposeHolder::class.java, throwable)
                            }
                        }
                    }
                    if ((appLinkData.secondary as JSONObject).has("extras")) {
                        val extras = (appLinkData.secondary as JSONObject).getJSONObject("extras")
                        if (extras.has("deeplink_context")) {
                            val deeplinkContext = extras.getJSONObject("deeplink_context")
                            if (deeplinkContext.has("promo_code")) {
                                deeplinkContext.getString("promo_code")
                            }
                        }
                    }
                    // toBundle throws FacebookException for nested arrays, which the catch below
                    // turns into a null result.
                    appLinkData.tertiary = toBundle(appLinkData.secondary as JSONObject)
                    return appLinkData
                }
            } catch (exception: JSONException) {
                FacebookUtility.logDebugWithError("m1.a", "Unable to parse AppLink JSON", exception)
            } catch (exception: FacebookException) {
                FacebookUtility.logDebugWithError("m1.a", "Unable to parse AppLink JSON", exception)
            }
            return null
        }

        /** The columns of a cached UI trace: those of the trace it holds. */
        @JvmStatic
        fun traceToContentValues(model: CountPreference): ContentValues = toContentValues(model.trace)

        /**
         * Maps a UI trace to the columns of apm_ui_traces. Column names, including their spelling,
         * must match what cursorToTrace reads.
         */
        @JvmStatic
        fun toContentValues(trace: MilaTia): ContentValues {
            val values = ContentValues()
            val traceName = trace.traceName
            // Nullable fields are left out instead of stored as null, so an insert uses the column
            // default and an update keeps the current value.
            if (traceName != null) {
                values.put("trace_name", traceName)
            }
            val sessionId = trace.sessionId
            if (sessionId != null) {
                values.put("session_id", sessionId)
            }
            values.put("duration", trace.duration)
            values.put("small_drops_duration", trace.smallDropsDuration)
            values.put("large_drop_duration", trace.largeDropDuration)
            values.put("batter_level", trace.batteryLevel)
            values.put("user_defined", trace.userDefined)
            values.put("display_refresh_rate", trace.refreshRate)
            values.put("start_time", trace.startTime)
            val screenTitle = trace.screenTitle
            if (screenTitle != null) {
                values.put("screen_title", screenTitle)
            }
            val powerSaveModeEnabled = trace.powerSaveModeEnabled
            if (powerSaveModeEnabled != null) {
                values.put("power_save_more_enabled", powerSaveModeEnabled)
            }
            val containerName = trace.containerName
            if (containerName != null) {
                values.put("container_name", containerName)
            }
            val moduleName = trace.moduleName
            if (moduleName != null) {
                values.put("module_name", moduleName)
            }
            val orientation = trace.orientation
            if (orientation != null) {
                values.put("orientation", orientation)
            }
            return values
        }

        /**
         * Inflates the layout and requires three child views by id, checking them in order. On the
         * first one missing, NullPointerException is thrown naming its resource. The root must be
         * a LinearLayout; it and the two text views become a kind 10 holder.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MultiPurposeHolder {
            val view = inflater.inflate(2131558712, null, false)
            // missingId always holds the id being checked, so the error names the first view not
            // found.
            var missingId = 2131362601
            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362601)
            if (firstText != null) {
                missingId = 2131362716
                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362716)
                if (secondText != null) {
                    // The cast throws ClassCastException when the layout's root is not a
                    // LinearLayout.
                    val layout = view as LinearLayout
                    if (ViewBindings.findChildViewById<View>(view, 2131367090) != null) {
                        return MultiPurposeHolder(layout, firstText, secondText, 10)
                    }
                    missingId = 2131367090
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Converts a JSON object into a Bundle recursively: objects become Bundles, arrays become
         * arrays, and any other value becomes its string form. Example: {"a":1,"b":[true,2]} gives
         * a as "1" and b as the string array "true", "2". JSONObject.NULL is stored as the string
         * null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toBundle(json: JSONObject): Bundle {
            val bundle = Bundle()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.get(key)
                if (value is JSONObject) {
                    bundle.putBundle(key, toBundle(value))
                    continue
                }
                if (value is JSONArray) {
                    val length = value.length()
                    // An empty array is stored as an empty string array, since it has no first
                    // element to decide the type.
                    if (length == 0) {
                        bundle.putStringArray(key, arrayOfNulls<String>(0))
                        continue
                    }
                    // The first element decides the array's type. If it is an object, every
                    // element must be one, or getJSONObject throws JSONException; if it is a
                    // scalar, later objects are stored as their JSON text.
                    val first = value.get(0)
                    if (first is JSONObject) {
                        val bundles = arrayOfNulls<Bundle>(value.length())
                        for (i in 0 until value.length()) {
                            bundles[i] = toBundle(value.getJSONObject(i))
                        }
                        bundle.putParcelableArray(key, bundles)
                        continue
                    }
                    if (first is JSONArray) {
                        throw FacebookException("Nested arrays are not supported.")
                    }
                    val strings = arrayOfNulls<String>(value.length())
                    for (i in 0 until value.length()) {
                        strings[i] = value.get(i).toString()
                    }
                    bundle.putStringArray(key, strings)
                    continue
                }
                bundle.putString(key, value.toString())
            }
            return bundle
        }

        /**
         * Returns the log file to write today: the last file after sorting when its timestamp
         * falls on today, otherwise a newly created file. The directory is trimmed first when it
         * has reached the maximum size, 20000 when no settings exist.
         */
        @JvmStatic
        fun getLatestDiskLog(directory: File): File? {
            val settings = DiskLogConfigProvider.getInstance().settings as DiskLogSettings?
            val maxSize = settings?.maxFileSize ?: 20000L
            if (FileSizeUtils.getSize(directory) >= maxSize) {
                DiskLogFileUtils.trimDirectory(directory)
            }
            // listFiles returns null when the path is not a directory or cannot be read, and then
            // a new log file is created.
            val files = directory.listFiles()
            if (files != null) {
                if (files.size != 0) {
                    val sortedFiles = arrayListOf<File?>(*files)
                    FileSizeUtils.sortFiles(sortedFiles)
                    // Only the last file after FileSizeUtils sorts the list is considered for
                    // reuse.
                    val latest = sortedFiles[sortedFiles.lastIndex]
                    if (if (latest != null) DateUtils.isToday(DiskLogFileUtils.getFileTimestamp(latest)) else false) {
                        return sortedFiles[sortedFiles.lastIndex]
                    }
                }
            }
            return DiskLogFileUtils.createLogFile(directory)
        }

        /**
         * Booleans are stored as 1 for true. The duration is read as Long; drop durations are read
         * as Int and widened to Long.
         */
        @JvmStatic
        fun cursorToTrace(cursor: Cursor): MilaTia {
            val trace = MilaTia()
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
            // cursor must select every column read here.
            trace.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
            trace.traceName = cursor.getString(cursor.getColumnIndexOrThrow("trace_name"))
            trace.screenTitle = cursor.getString(cursor.getColumnIndexOrThrow("screen_title"))
            trace.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
            trace.smallDropsDuration = cursor.getInt(cursor.getColumnIndexOrThrow("small_drops_duration")).toLong()
            trace.largeDropDuration = cursor.getInt(cursor.getColumnIndexOrThrow("large_drop_duration")).toLong()
            trace.batteryLevel = cursor.getInt(cursor.getColumnIndexOrThrow("batter_level"))
            trace.powerSaveModeEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("power_save_more_enabled")) == 1
            trace.refreshRate = cursor.getInt(cursor.getColumnIndexOrThrow("display_refresh_rate"))
            trace.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))
            trace.containerName = cursor.getString(cursor.getColumnIndexOrThrow("container_name"))
            trace.moduleName = cursor.getString(cursor.getColumnIndexOrThrow("module_name"))
            trace.orientation = cursor.getString(cursor.getColumnIndexOrThrow("orientation"))
            trace.userDefined = cursor.getInt(cursor.getColumnIndexOrThrow("user_defined")) == 1
            return trace
        }
    }
}
