/*
 * Stores and maintains app data in an on-device SQLite database. The same class also implements
 * many unrelated callback interfaces, and the integer `kind` picks which branch `migrate` and
 * `invoke` run. Companion functions create the schema and read or write the session, user
 * attribute and fragment span tables through `DatabaseManager` or `ServiceLocator`. Instance
 * methods group joined flow rows into records, pick a module version, and lazily build flow and
 * core handlers. Those handlers are cached in static weak references and built under the
 * `ServiceLocator` class lock, so concurrent callers share one instance while it stays reachable.
 */
package app.database

import actions.Action
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import apm.InstanceProvider
import apm.ServiceLocator
import app.db.UserAttributesDbHelper as UserAttributesCache
import attributesconfig.UserAttributesRegistry
import callbacks.GraphCallback
import callbacks.ResultCallback
import classloading.ClassLoaderInstaller
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import app.misc.MultiKindHolder
import components.ComponentCreator
import configuration.ConfigurationLogger
import containers.DependencyContainer
import corehandlers.CoreHandler
import corelocators.CoreHandlerLocator
import app.support3.DatabaseManager
import dexinstall.DexInstaller
import flowhandlers.EndFlowHandler
import flowhandlers.FlowHandler
import flowmanagement.FlowManager
import flowmodels.FlowRecord
import flows.FlowsServiceLocator
import fragments.FragmentSpan
import functions.ValueConsumer
import handlers.LoggingHandler
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.File
import java.lang.ref.WeakReference
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import lambdas.IndexedConsumer
import lambdas.IndexedFactory
import lambdas.IndexedPredicate
import lambdas.IndexedProvider
import listeners.Listener
import lists.ListUtils
import loader.LoaderSupport
import migrations.Migration
import models.UserAttribute
import modules.ModuleSelectionPolicy
import modules.ModuleVersions
import org.json.JSONObject
import parsing.CursorParser
import profiles.ProfileStore
import selection.ModuleSelectionResult
import spanscache.SpansCacheHandler
import spansconfig.SpansConfigurationProvider
import spanslogging.SpansLogger
import spansmetadata.MetaDataCacheHandler
import sql.SqlSupport
import app.support3.DatabaseConnection as DatabaseWrapper
import tasks.Task
import io.reactivex.plugins.RxJavaPlugins as ErrorPlugins
import utils.ReflectionUtils
import validation.AttributeValidator

/**
 * `kind` fixes the behaviour of the branching overrides: 28 makes `migrate` drop and recreate
 * every table and any other value rebuilds `session_table`; 14 makes `invoke` build a
 * `FlowManager`, 15 returns the cached end-flow handler, and any other value returns the core
 * handler.
 */
class ApmDatabase(@JvmField val kind: Int) :
  Task,
  Listener,
  ValueConsumer,
  GraphCallback,
  ResultCallback,
  InstanceProvider,
  ClassLoaderInstaller,
  CursorParser,
  ReceiverValue,
  Action,
  ComponentCreator,
  ModuleSelectionPolicy,
  Migration {

  /**
   * All four arguments are ignored and `kind` is fixed at 26, so `migrate` on such an instance
   * takes the session-table rebuild branch and `invoke` returns the core handler.
   */
  constructor(
    cacheHandler: SpansCacheHandler,
    metaDataCacheHandler: MetaDataCacheHandler?,
    configurationProvider: SpansConfigurationProvider,
    spansLogger: SpansLogger?
  ) : this(26)

  /**
   * Shared instances created once when the class loads; `instance` starts as null and is not
   * assigned anywhere in this class.
   */
  companion object {
      @JvmField var instance : ApmDatabase? = null
      // Kinds 9, 12 and 16 all reach the default branches of `migrate` and `invoke`; they differ
      // only in the `kind` value they carry.
      @JvmField val kindNine = ApmDatabase(9)
      @JvmField val kindTwelve = ApmDatabase(12)
      @JvmField val kindSixteen = ApmDatabase(16)

    // Returns null when `ServiceLocator` has no database manager; callers use safe calls, so a
    // missing manager turns their work into a no-op instead of an exception.
    @JvmStatic fun getDatabase(): DatabaseWrapper? {
        val dbManager = ServiceLocator.getDatabaseManager()
        return dbManager?.openDatabase()
    }

    // Issues one delete per GUID and reopens the database on every pass; an empty list does
    // nothing. If a delete throws, the database is closed and the error rethrown, so GUIDs after
    // the failing one are not deleted while earlier deletes stay done.
    @JvmStatic fun deleteSessions(sessionGuids: List<String>) {
      for (sessionId in sessionGuids) {
        val whereArgs = arrayOf(sessionId)
        val db = DatabaseManager.getInstance().openDatabase()
        try {
          // The wrapper takes its where-arguments first, then the table, then the where clause;
          // each `?` is bound to the single session id.
          db.delete(whereArgs, "session_table", "session_id = ? ")
        } catch (e: Throwable) {
          db.close()
          throw e
        }
        synchronized(db) {}
      }
    }

    // Clears the whole fragment span table. Failures are caught, logged with their message and
    // passed on together with the same message prefix, but never rethrown, so callers always
    // return normally.
    @JvmStatic fun deleteFragmentSpans() {
      var error: Throwable? = null
        try {
            val database = getDatabase()
            // A null where clause removes every row, and a null database skips the call entirely.
            database?.delete(null as Array<String>?, "apm_fragment_spans", null)
        } catch (e: Throwable) {
            error = e
        }

        // The throwable is held outside the try so it can be reported after the work, without a
        // second try block around the logging.
        if (error != null) {
            val throwableMessage = error.message
            val logMessage = "Error while deleting apm fragments due to $throwableMessage"
            ServiceLocator.getLogger().logError(logMessage)
            diagnostics.ReportLineHelpers.y(
              error,
              StringBuilder("Error while deleting apm fragments due to "),
              error,
              0
            )
        }
    }

    // Reads every fragment span row for one session into `FragmentSpan` objects. A null database
    // gives an empty list. An error partway through keeps the spans read so far, logs the error
    // and still returns that partial list.
    @JvmStatic fun getFragmentSpansForSession(sessionID: String) : List<FragmentSpan> {
      val fragments = ArrayList<FragmentSpan>()
      var cursor: Cursor? = null
      var throwable: Throwable? = null
      try {
          val database = getDatabase()
          cursor = database?.query(
            "apm_fragment_spans",
            null,
            "session_id = ?",
            arrayOf(sessionID),
            null
          )
          // The null check covers the case where `getDatabase` returned null and no query ran;
          // `moveToNext` returning false ends the loop after the last row.
          while (cursor != null && cursor.moveToNext()) {
              cursor.let {
                  val id = it.getLong(it.getColumnIndexOrThrow("id"))
                  val fragmentName = it.getString(it.getColumnIndexOrThrow("fragment_name"))
                  // `session_id` is an INTEGER column, so it is read back as a long even though
                  // the caller passed it as a string for the query.
                  val sessionId = it.getLong(it.getColumnIndexOrThrow("session_id"))

                  fragments.add(FragmentSpan(id, sessionId, fragmentName))
              }
          }
      } catch (e: Throwable) {
        throwable = e
      }

      // Closing here, after the catch, runs on both the success and the failure path, including a
      // failure from `getColumnIndexOrThrow` on a missing column.
      cursor?.close()

      throwable?.let {
        val throwableMessage = it.message
        val logMessage = "Error while getting apm fragments from db db due to $throwableMessage"
        ServiceLocator.getLogger().logError(logMessage)
        diagnostics.ReportLineHelpers.y(
          it,
          StringBuilder("Error while getting apm fragments from db db due to "),
          it,
          0
        )
      }

      // The mutable list is handed to `ListUtils.toList` instead of being returned directly.
      return ListUtils.toList(fragments)
    }

    // Upserts user attributes inside a single transaction, then trims the stored attributes to 100
    // within the same transaction. If anything throws, `endTransaction` runs without
    // `setTransactionSuccessful`, so every insert, update and the trim roll back together before
    // the database is closed and the error rethrown.
    @JvmStatic fun syncUserAttributes(userAttributes: ArrayList<UserAttribute>) {
      val db = DatabaseManager.getInstance().openDatabase()
      db.beginTransaction()
      try {
        // Type 1 attributes bypass validation. For example, an attribute whose `(uuid, key)`
        // already exists makes `insert` return -1 because of the primary key, so
        // `UserAttributesCache.update` rewrites the existing row instead.
        for (attribute in userAttributes) {
          // invalid attributes are skipped; a failed insert falls back to an update
          if ((attribute.type != 1 && !AttributeValidator.isValid(attribute.key, attribute.value)) ||
            db.insert("user_attributes_table", UserAttributesCache.toContentValues(attribute)) != -1L
          ) {
            continue
          }
          UserAttributesCache.update(attribute)
        }
        val config = UserAttributesRegistry.config
        // Running the trim inside the transaction means it commits or rolls back together with the
        // inserts above.
        UserAttributesCache.trimTo(100)
        // Marks the transaction for commit; the plain `endTransaction` below then commits it,
        // while the catch path ends it without this call.
        db.setTransactionSuccessful()
      } catch (e: Throwable) {
        db.endTransaction()
        db.close()
        throw e
      }
      db.endTransaction()
      synchronized(db) {}
    }

    // Moves every session with sync status 0 to status 1 in one transaction; `markSessionsSynced`
    // later sets status 2 per session. On failure the update rolls back, the database closes and
    // the error is rethrown.
    @JvmStatic fun markSessionsPending() {
      val db = DatabaseManager.getInstance().openDatabase()
      val cv = ContentValues()
      cv.put("sync_status", 1)
      try {
        db.beginTransaction()
        db.update(
          "session_table",
          cv,
          "sync_status = ? ",
          arrayOf(0.toString())
        )
        db.setTransactionSuccessful()
      } catch (e: Throwable) {
        db.endTransaction()
        db.close()
        throw e
      }
      db.endTransaction()
      synchronized(db) {}
    }

    // Builds the full schema. Every statement is CREATE TABLE IF NOT EXISTS, so running it on a
    // populated database leaves existing tables and their rows untouched, and adds no new columns
    // to tables that already exist. Foreign keys may name a parent created later in this method,
    // because SQLite resolves references when rows change. The ON DELETE CASCADE clauses only act
    // when foreign key enforcement is on for the connection.
    @JvmStatic fun createTables(db: SQLiteDatabase) {
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL,uuid TEXT DEFAULT NULL)",
        "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)",
        "CREATE TABLE IF NOT EXISTS user ( uuid TEXT PRIMARY KEY,last_seen INTEGER,session_count INTEGER )",
        "CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT,isDismissible BOOLEAN,session_id TEXT)",
      )

      // `session_table` ends with `stitched_session_lead` and `v2_session_sent`; the non-28 branch
      // of `migrate` rebuilds the table without these two columns.
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS session_table ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER,production_usage TEXT,stitched_session_lead INTEGER,v2_session_sent BOOLEAN )",
        "CREATE TABLE IF NOT EXISTS user_events_logs ( uuid TEXT,is_anonymous BOOLEAN,event_identifier TEXT,event_logging_count INTEGER, CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, PRIMARY KEY (uuid,event_identifier))",
        "CREATE TABLE IF NOT EXISTS attachments ( _id INTEGER PRIMARY KEY, name TEXT UNIQUE, local_path TEXT, url TEXT, type TEXT, attachment_state TEXT, video_encoded INTEGER, duration TEXT, encrypted INTEGER, report_id TEXT )",
        "CREATE TABLE IF NOT EXISTS user_interaction ( survey_id INTEGER,uuid TEXT,surveyTargeting TEXT,action_on_type INTEGER,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,sessionCounter INTEGER,is_already_shown INTEGER,CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE,  PRIMARY KEY (survey_id,uuid,action_on_type))"
      )

      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS announcement_table ( announcement_id INTEGER PRIMARY KEY,announcement_title TEXT,announcement_type INTEGER,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,announcement TEXT,isAlreadyShown INTEGER,targetAudiences TEXT,surveyEvents TEXT,announceAssetsStatus INTEGER,surveyState TEXT,isLocalized BOOLEAN,supportedLocales TEXT,currentLocale TEXT)",
        "CREATE TABLE IF NOT EXISTS user_attributes_table ( uuid TEXT,key TEXT,value TEXT,type INTEGER,is_anonymous BOOLEAN,CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, PRIMARY KEY (uuid,key ))",
        "CREATE TABLE IF NOT EXISTS feature_requests_table ( _id INTEGER PRIMARY KEY,title TEXT,description TEXT,status TEXT,likes_count INTEGER,comments_count INTEGER,liked INTEGER,date INTEGER,color_code TEXT,creator_name TEXT,ib_user_vote_status TEXT )",
        "CREATE TABLE IF NOT EXISTS announcement_assets_table ( asset_id INTEGER PRIMARY KEY,announcement_item_id INTEGER,asset_path TEXT)"
      )

      // Execution traces and app launches hang off `apm_session_table`, and their attribute tables
      // hang off them, so deleting an APM session cascades two levels down.
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS execution_traces ( trace_id INTEGER PRIMARY KEY,name TEXT,session_id INTEGER,start_time INTEGER,started_on_background INTEGER,ended_on_background INTEGER,duration INTEGER default -1, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS execution_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES execution_traces(trace_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS app_launch ( app_launch_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,name TEXT,screen_name TEXT,start_time INTEGER,duration INTEGER default -1, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS app_launch_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,app_launch_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT app_launch_id FOREIGN KEY (app_launch_id) REFERENCES app_launch (app_launch_id) ON DELETE CASCADE )"
      )

      // The network attribute table keys to `apm_network_log.log_id`, and its dangling twin keys
      // to `dangling_apm_network_log`, which is created in a later group.
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS apm_network_log ( log_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,start_time INTEGER,executed_on_background INTEGER,url TEXT,method TEXT,request_headers TEXT,response_headers TEXT,request_content_type TEXT,response_content_type TEXT,duration INTEGER,response_code INTEGER,request_body_size INTEGER,response_body_size INTEGER,radio TEXT,error_message TEXT,carrier TEXT,graph_ql_query_name TEXT,server_side_error_message TEXT,client_side_error_code INTEGER,grpc_method_name TEXT,user_modified BOOLEAN DEFAULT 0,network_latency_spans TEXT,is_w3c_trace_id_captured BOOLEAN DEFAULT  NULL ,w3c_trace_id_pid INTEGER DEFAULT  NULL ,w3c_trace_id_timestamp INTEGER DEFAULT  NULL ,generated_w3c_trace_id TEXT DEFAULT  NULL ,captured_w3c_trace_id TEXT DEFAULT  NULL , CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS apm_ui_traces (id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,trace_name TEXT,screen_title TEXT,duration INTEGER,small_drops_duration INTEGER,large_drop_duration INTEGER,batter_level INTEGER,power_save_more_enabled BOOLEAN,display_refresh_rate INTEGER,container_name TEXT,module_name TEXT,orientation TEXT,user_defined BOOLEAN,start_time INTEGER, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )"
      )

      // `apm_session_table` is the parent of most APM tables, and its `sync_status` defaults to
      // -1. The UNIQUE `session_id` in `apm_session_meta_data` limits each session to one counters
      // row.
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS apm_session_table ( session_id INTEGER PRIMARY KEY AUTOINCREMENT,core_session_id TEXT,core_session_version TEXT,os TEXT,uuid TEXT,app_version TEXT,started_at INTEGER,duration INTEGER,termination_code INTEGER,sync_status INTEGER default -1 )",
        "CREATE TABLE IF NOT EXISTS apm_session_meta_data ( session_id INTEGER NOT NULL UNIQUE,traces_total_count INTEGER default 0,app_launch_total_count INTEGER default 0,network_logs_total_count INTEGER default 0,ui_traces_total_count INTEGER default 0,traces_dropped_count INTEGER default 0,app_launch_dropped_count INTEGER default 0,network_logs_dropped_count INTEGER default 0,ui_traces_dropped_count INTEGER default 0,experiments_total_count INTEGER default 0,fragment_spans_total_count INTEGER default 0,fragment_spans_dropped_count INTEGER default 0,compose_spans_total_count INTEGER DEFAULT 0,compose_spans_dropped_count INTEGER DEFAULT 0,web_view_traces_total_count INTEGER DEFAULT 0,web_view_traces_dropped_count INTEGER DEFAULT 0,apm_flow_total_count INTEGER DEFAULT 0,apm_flow_dropped_count INTEGER DEFAULT 0, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )"
      )

      // The dangling tables repeat the session-bound layouts without a `session_id` column, so
      // their rows belong to no APM session.
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS dangling_apm_network_log ( log_id INTEGER PRIMARY KEY AUTOINCREMENT,start_time INTEGER,executed_on_background INTEGER,url TEXT,method TEXT,request_headers TEXT,response_headers TEXT,request_content_type TEXT,response_content_type TEXT,duration INTEGER,response_code INTEGER,request_body_size INTEGER,response_body_size INTEGER,radio TEXT,error_message TEXT,carrier TEXT,graph_ql_query_name TEXT,server_side_error_message TEXT,client_side_error_code INTEGER,grpc_method_name TEXT,user_modified BOOLEAN DEFAULT 0,network_latency_spans TEXT,is_w3c_trace_id_captured BOOLEAN DEFAULT  NULL ,w3c_trace_id_pid INTEGER DEFAULT  NULL ,w3c_trace_id_timestamp INTEGER DEFAULT  NULL ,generated_w3c_trace_id TEXT DEFAULT  NULL ,captured_w3c_trace_id TEXT DEFAULT  NULL  )",
        "CREATE TABLE IF NOT EXISTS dangling_execution_traces ( trace_id INTEGER PRIMARY KEY,name TEXT,start_time INTEGER,started_on_background INTEGER,ended_on_background INTEGER,duration INTEGER default -1 )",
        "CREATE TABLE IF NOT EXISTS dangling_execution_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_execution_traces(trace_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)"
      )

      // `apm_fragment_spans` is the table read by `getFragmentSpansForSession` and cleared by
      // `deleteFragmentSpans`. The UNIQUE `session_id` in `apm_experiment` allows one experiment
      // row per session.
      SqlSupport.execSql(
        db,
        "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)",
        "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )"
      )

      // Compose spans cascade from the session table, while web view traces cascade from
      // `apm_ui_traces`, so they are removed when their UI trace is removed.
      db.execSQL("CREATE TABLE IF NOT EXISTS apm_compose_spans ( span_id INTEGER PRIMARY KEY AUTOINCREMENT,composable_name TEXT,spans TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )")
      db.execSQL("CREATE TABLE IF NOT EXISTS apm_web_view_trace ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,url TEXT,start_timestamp_micro INTEGER,duration_micro INTEGER,vitals_json TEXT DEFAULT  NULL ,is_full_screen BOOLEAN,ui_trace_id INTEGER, CONSTRAINT ui_trace_id, FOREIGN KEY  ( ui_trace_id ) REFERENCES apm_ui_traces ( id ) ON DELETE CASCADE );")

      // `parse` reads rows holding these `apm_flow` columns together with the `key` and `value`
      // columns of `apm_flow_attribute`.
      db.execSQL(
        "CREATE TABLE IF NOT EXISTS apm_flow ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,name TEXT,start_time_stamp_mu INTEGER,start_time_mu INTEGER,end_time_mu INTEGER,end_reason INTEGER DEFAULT  0 ,first_core_session_id TEXT,apm_session_id INTEGER,app_launch_id INTEGER,is_background BOOLEAN,is_ended BOOLEAN DEFAULT  0 , CONSTRAINT apm_session_id FOREIGN KEY (apm_session_id) REFERENCES apm_session_table(session_id)  ON DELETE CASCADE  )"
      )

      db.execSQL(
        "CREATE TABLE IF NOT EXISTS apm_flow_attribute ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,flow_id INTEGER,key TEXT,value TEXT, CONSTRAINT flow_id FOREIGN KEY (flow_id) REFERENCES apm_flow(id)  ON DELETE CASCADE  )"
      )
    }

    // Removes every `[` and `]` wherever it appears, so "[user_id]" becomes "user_id" and "a]b[c"
    // becomes "abc". The opening bracket is escaped because it is a regex metacharacter, while a
    // lone `]` already matches literally.
    @JvmStatic fun stripBrackets(key: String): String {
      return key.replace("\\[".toRegex(), "").replace("]".toRegex(), "")
    }
  }

  /**
   * Returns the shared end-flow handler using double-checked locking: it reads the weak reference
   * first without the lock, then re-reads it under the `ServiceLocator` class lock before building
   * a new one. It returns null, and caches nothing, when the flows cache handler or the core
   * config is missing, so a later call tries again. Because only a weak reference is kept, a
   * collected handler is rebuilt on the next call.
   */
  private fun getCachedHandler(): Any? {
    var cached: Any? = null
    val reference = FlowsServiceLocator.endFlowHandlerReference

    // early check
    if (reference != null) {
      cached = reference.get()
      if (cached != null) {
        return cached as FlowHandler
      }
    }

    // catching the lock
    synchronized(ServiceLocator::class.java) {
      val reference1 = FlowsServiceLocator.endFlowHandlerReference

      // double checking
      if (reference1 != null) {
        cached = reference1.get()
        if (cached != null) {
          return cached as FlowHandler
        }
      }

      cached = null
      val cacheHandler = FlowsServiceLocator.getFlowsCacheHandler()

      // A handler is built only when both the cache handler and the core config are non-null;
      // either one missing leaves `cached` null.
      if (cacheHandler != null) {
        val apmCoreConfig = FlowsServiceLocator.getCoreConfig()
        val endFlowOperation = apmCoreConfig?.let {
          MultiKindHolder(
            "endFlow",
            ServiceLocator.getApmConfigurationProvider(),
            it,
            ServiceLocator.getLogger(),
            25
          )
        }
        cached = endFlowOperation?.let {
          EndFlowHandler(
            cacheHandler,
            ServiceLocator.getLogger(),
            it,
            ConfigurationLogger(ServiceLocator.getLogger(), 20),
            LoggingHandler(ServiceLocator.getLogger(), 24),
            FlowsServiceLocator.createFlowHandler(cacheHandler)
          )
        }
      }

      // Only a built handler is cached, so a failed build does not overwrite a reference that may
      // still be valid.
      if (cached != null) {
          FlowsServiceLocator.endFlowHandlerReference = WeakReference(cached)
      }

      return cached as FlowHandler?
    }
  }

  /**
   * Turns rows of a flow-with-attributes result into `FlowRecord` entries, one per distinct `id`.
   * Rows with the same id must be next to each other: sorted rows (1,a,x), (1,b,y), (2,null,null)
   * give two records with attributes {a=x, b=y} and {}, while an unsorted order would create a
   * duplicate record for id 1. It returns null for a null or empty cursor and leaves the cursor
   * open.
   */
  override fun parse(cursor: Cursor?): ArrayList<Any>? {
    var c: Cursor? = cursor ?: return null
      // `moveToFirst` returns false on an empty cursor, which sends the method to the null result
      // below.
      c = if (cursor.moveToFirst()) c else null
      if (c != null) {
          // Each lookup throws `IllegalArgumentException` if the cursor lacks that column, so the
          // query must select all ten column names.
          val idIndex = cursor.getColumnIndexOrThrow("id")
          val nameIndex = cursor.getColumnIndexOrThrow("name")
          val startTimeStampIndex = cursor.getColumnIndexOrThrow("start_time_stamp_mu")
          val startTImeIndex = cursor.getColumnIndexOrThrow("start_time_mu")

          val endTimeIndex = cursor.getColumnIndexOrThrow("end_time_mu")
          val endReasonIndex = cursor.getColumnIndexOrThrow("end_reason")
          val isBackgroundIndex = cursor.getColumnIndexOrThrow("is_background")
          val firstCoreIndex = cursor.getColumnIndexOrThrow("first_core_session_id")

          val attributeKeyIndex = cursor.getColumnIndexOrThrow("key")
          val attributeValueIndex = cursor.getColumnIndexOrThrow("value")

          var flowEntry: FlowRecord? = null
          var attributes: HashMap<String?, String?>? = null

          val flowEntries = ArrayList<Any>()

          // each row carries one attribute; a new id starts a new flow entry
          var previousId = -1L
          do{
              val id = cursor.getLong(idIndex)
              if (previousId != id) {
                  attributes = HashMap<String?, String?>()
                  // The map created above is passed in here, and later rows with the same id add
                  // their attributes into this same map object.
                  flowEntry = FlowRecord(
                      cursor.getString(nameIndex),
                      cursor.getLong(startTimeStampIndex),
                      cursor.getLong(startTImeIndex),
                      if (cursor.isNull(endTimeIndex)) null else cursor.getLong(endTimeIndex),
                      cursor.getInt(endReasonIndex),
                      cursor.getInt(isBackgroundIndex) == 1,
                      cursor.getString(firstCoreIndex),
                      attributes
                  )
                  flowEntries.add(flowEntry)
                  previousId = id
              }
              val key = cursor.getString(attributeKeyIndex)
              // A row with a null key, such as a flow that has no attributes, adds nothing; a row
              // with a null value is skipped as well.
              if (key != null) {
                  val value = cursor.getString(attributeValueIndex)
                  if (value != null &&  attributes != null) {
                      attributes[key] = value
                  }
              }
          } while (cursor.moveToNext())

          return flowEntries

      } else {
          return null
      }
  }

  override fun migrate(
    db: SQLiteDatabase
  ) {
    // Kind 28 drops every table, including three legacy tables that `createTables` no longer
    // defines, and then recreates the schema, so all stored data is lost. Any other kind keeps
    // `session_table` rows but copies only its first 18 columns through a temporary table. That
    // copy, drop and rename sequence removes columns without using ALTER TABLE DROP COLUMN.
    when (kind) {
      28 -> {
        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS instabug_logs",
          "DROP TABLE IF EXISTS network_logs",
          "DROP TABLE IF EXISTS announcement_assets_table",
          "DROP TABLE IF EXISTS feature_requests_table"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS user_attributes_table",
          "DROP TABLE IF EXISTS announcement_table",
          "DROP TABLE IF EXISTS user_interaction",
          "DROP TABLE IF EXISTS attachments"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS user_events_logs",
          "DROP TABLE IF EXISTS session_table",
          "DROP TABLE IF EXISTS surveys_table",
          "DROP TABLE IF EXISTS user"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS crashes_table",
          "DROP TABLE IF EXISTS anrs_table",
          "DROP TABLE IF EXISTS execution_traces",
          "DROP TABLE IF EXISTS execution_traces_attributes"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS app_launch",
          "DROP TABLE IF EXISTS app_launch_attributes",
          "DROP TABLE IF EXISTS apm_network_log",
          "DROP TABLE IF EXISTS apm_network_traces_attributes"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS dangling_apm_network_traces_attributes",
          "DROP TABLE IF EXISTS apm_session_table",
          "DROP TABLE IF EXISTS apm_session_meta_data",
          "DROP TABLE IF EXISTS apm_ui_loading"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS apm_ui_loading_stages",
          "DROP TABLE IF EXISTS apm_ui_traces",
          "DROP TABLE IF EXISTS dangling_apm_network_log",
          "DROP TABLE IF EXISTS dangling_execution_traces"
        )

        SqlSupport.execSql(
          db,
          "DROP TABLE IF EXISTS dangling_execution_traces_attributes",
          "DROP TABLE IF EXISTS experiments_table",
          "DROP TABLE IF EXISTS ndk_crashes_table",
          "DROP TABLE IF EXISTS apm_experiment"
        )

        db.execSQL("DROP TABLE IF EXISTS apm_fragment_spans")
        db.execSQL("DROP TABLE IF EXISTS apm_fragment_spans_events")
        db.execSQL("DROP TABLE IF EXISTS apm_compose_spans")
        db.execSQL("DROP TABLE IF EXISTS apm_web_view_trace")
        // `apm_flow` is dropped before its child `apm_flow_attribute`, the same parent-first order
        // used for the earlier tables.
        for (statement in arrayOf("DROP TABLE IF EXISTS apm_flow", "DROP TABLE IF EXISTS apm_flow_attribute")) {
          db.execSQL(statement)
        }
        // Recreating right after the drops leaves a complete but empty schema.
        createTables(db)
      }
      else -> {
        // rebuilds session_table with the older column set
        SqlSupport.execSql(
          db,
          "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )",
          "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table",
          "DROP TABLE IF EXISTS session_table",
          "ALTER TABLE session_table_temp RENAME TO session_table"
        )
      }
    }
  }

  /**
   * Reads the local version first and asks for the remote version with `true` only when the local
   * version is 0. The selection is 0 when both versions are 0, -1 when the local version is at
   * least as new, and 1 otherwise. For example, local 3 and remote 5 give 1, 5 and 5 give -1, 0
   * and 2 give 1, and 0 and 0 give 0.
   */
  override fun selectModule(
    context: Context,
    key: String?,
    versions: ModuleVersions
  ): ModuleSelectionResult {
    val result = ModuleSelectionResult(3)
    val localVersion = versions.getLocalVersion(context, key).also { result.localVersion = it }
    val remoteVersion =
      if (localVersion != 0) {
        versions.getRemoteVersion(context, key, false).also { result.remoteVersion = it }
      } else {
        versions.getRemoteVersion(context, key, true).also { result.remoteVersion = it }
      }
    return result.apply {
      val local = this.localVersion
      // 0 when neither version is available, otherwise -1 unless the remote one is newer
      selection = if (local == 0 && remoteVersion == 0) {
        0
      } else if (local >= remoteVersion) {
        -1
      } else {
        1
      }
    }
  }

  override fun makePathElements(
    dexPathList: Any?,
    files: ArrayList<*>?,
    suppressedExceptions: ArrayList<*>?
  ): Array<Any?>? {
    // Invokes `makePathElements` on the given path list by reflection, passing each argument after
    // its parameter type; the middle pair is null for both the type and the value. The result is
    // cast to an array, or null when the call returns null.
    return ReflectionUtils.invokeMethod(
      dexPathList,
      "makePathElements",
      List::class.java,
      files,
      null,
      List::class.java,
      suppressedExceptions
    ) as Array<Any?>?
  }

  /**
   * Dispatches on `kind`, as listed on the class; kinds other than 14 and 15 go to the
   * core-handler branch.
   */
  override fun invoke(): Any? =
    when (kind) {
        14 -> {
            // The provider and loader built here carry the indices 15 and 14; they are passed
            // together with the current session provider.
            FlowManager(
                IndexedProvider(15),
                LoaderSupport(14),
                FlowsServiceLocator.getSessionProvider()
            )
        }
        15 -> {
            getCachedHandler()
        }
      else -> {
          // Uses the same double-checked weak-reference pattern as `getCachedHandler`, but unlike
          // it, it always stores the newly built handler and does not check it for null first.
          var handler: Any? = null
          val reference = CoreHandlerLocator.handlerReference
          if (reference != null) {
              handler = reference.get()
          }
          if (handler == null) {
              synchronized(ServiceLocator::class.java) {
                  val reference1 = CoreHandlerLocator.handlerReference
                  if (reference1 != null) {
                      handler = reference1.get()
                  }
                  if (handler == null) {
                      handler = CoreHandlerLocator.createHandler()
                      CoreHandlerLocator.handlerReference = WeakReference(handler)
                  }
              }
          }
          handler as CoreHandler?
      }
    }

  /**
   * Ignores every value it receives.
   */
  override fun handle(value: Any?) {}

  /**
   * Every call throws, so nothing may ask this object for its Kotlin type.
   */
  override fun getType(): KotlinType {
    throw IllegalStateException("This method should not be called")
  }

  /**
   * Wraps the received throwable in `OnErrorNotImplementedException` and sends it to RxJava's
   * global error hook. A null value still produces an exception, because a `NullPointerException`
   * is used as the cause.
   */
  override fun accept(value: Any?) {
    val throwable = value as Throwable?

    val error = OnErrorNotImplementedException(
      "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $throwable",
      throwable ?: NullPointerException()
    )
    ErrorPlugins.onError(error)
  }

  /**
   * Returns the current `state` of the `SqlSupport` singleton, read again on every call.
   */
  override fun run(): Any? = SqlSupport.getInstance().state

  /**
   * Only logs the failure under the "Profile" tag; no profile is changed.
   */
  override fun onFailure(value: FacebookException?) {
    Log.e("Profile", "Got unexpected exception: $value")
  }

  /**
   * Builds the analytics connector component by calling the registrar's component factory with the
   * given container.
   */
  override fun create(request: DependencyContainer?): Any {
    return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(request)
  }

  /**
   * Sets sync status 2 for each GUID with one update per GUID and no transaction. If an update
   * throws, the database is closed and the error rethrown, so earlier GUIDs keep status 2 and
   * later ones keep their old status; with ["a", "b"] failing on "b", only "a" is marked.
   */
  fun markSessionsSynced(sessionGuids: List<String>) {
    for (sessionId in sessionGuids) {
      val db = DatabaseManager.getInstance().openDatabase()
      val cv = ContentValues()
      cv.put("sync_status", 2)
      try {
        db.update(
          "session_table",
          cv,
          "session_id = ? ",
          arrayOf(sessionId)
        )
      } catch (e: Throwable) {
        db.close()
        throw e
      }
      synchronized(db) {}
    }
  }

  /**
   * Turns a profile JSON response into a `Profile` and makes it the current profile. Plain
   * `optString` returns an empty string instead of null for a missing key, so the early return
   * happens only when `data` is null.
   */
  override fun onSuccess(data: JSONObject?) {
    val userId = data?.optString("id")
    if (data == null || userId == null) {
      Log.w("Profile", "No user ID returned on Me request")
      return
    }
    val linkUriString = data.optString("link")
    val pictureUri =
      data.optString("profile_picture", null)
    val name = data.optString("name")
    val firstName = data.optString("first_name")
    val middleName = data.optString("middle_name")
    val lastName = data.optString("last_name")
    val profile = Profile(
      userId, firstName, middleName, lastName, name,
      linkUriString?.let { Uri.parse(it) },
      pictureUri?.let { Uri.parse(it) })
    // The new profile replaces the current one in the store obtained from `ProfileStore.provider`.
    ProfileStore.provider.getInstance().setCurrentProfile(profile, true)
  }

  override fun addNativeLibraryDirectories(classLoader: ClassLoader, obj: HashSet<*>?) {
    // Delegates to `LoaderSupport`, passing an `IndexedConsumer` with index 11 along with the
    // class loader and the directory set.
    LoaderSupport.addNativeLibraryDirectories(classLoader, obj, IndexedConsumer(11))
  }

  override fun installDexes(
    loader: ClassLoader?,
    dexFiles: File,
    dir: File,
    suppressedExceptions: Boolean
  ): Boolean {
    // Returns whatever `DexInstaller.install` reports; the factory, the "path" field name and the
    // predicate are passed through unchanged.
    return DexInstaller.install(
      loader, dexFiles, dir, suppressedExceptions, IndexedFactory(10), "path", IndexedPredicate(11)
    )
  }
}
