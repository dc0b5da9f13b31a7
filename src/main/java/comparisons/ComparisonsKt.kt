/*
 * Stores and reads survey announcements in announcement_table, and holds several unrelated
 * helpers. Announcements are written through announcementToContentValues and the update functions,
 * which take one shared lock, and are read back by the two cursor readers, which return an empty
 * list on any failure. The file also has Android helpers for permissions, settings screens and
 * component state, crash helpers that attach repro screenshots and interactions, and a builder for
 * file-message commands. buildDependencyGraph checks component declarations for duplicate
 * providers and dependency cycles. The SlotWriter helpers move a 32-way trie, five index bits per
 * level, between levels.
 */
@file:JvmName("ComparisonsKt")

package comparisons

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import components.DependencyCycleException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams

import app.survey.announcements.models.Announcement
import announcement.AnnouncementJson
import dagger.hilt.android.internal.Contexts as ApplicationUtils
import app.utils.CacheDirs
import chat.channel.BaseChannel
import checks.Checks
import collect.CompactSet
import collect.SetSupport
import app.util.ListUtils
import app.chat.command.FileMessageCommand
import app.components.ComponentDeclaration
import components.ComponentNode
import components.DependencyNodeKey
import app.features4.Providers
import console.OutputStreams
import app.crash6.Crash
import app.support3.DatabaseConnection
import di.ContextAttributeInjector
import app.diagnostics4.StackTraceUtils
import activityinject.ActivityInjector
import inject.ComponentLookup
import app.session6.SessionStore
import app.message.FileMessage
import app.report.AttachmentType
import instabug.report.InstabugReportUtils
import app.reprosteps.ReproStepsCaptor as ReproProviders
import runtime.RuntimeFlags
import app.repro3.ConfigProvider
import appstate.ApplicationState
import app.support3.DatabaseManager
import survey.SurveyEventsJson
import survey.SurveyState
import survey.TargetingRules
import threads.ThreadValue
import app.message.send.FileUploadRequest
import vector.SlotWriter

import scala.MatchError

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.PrintStream
import java.util.Collections

/**
 * Looks up addSuppressed by reflection and calls it on throwable. If the lookup or the call throws
 * an Exception, it is ignored, so the caller gets neither an error nor a suppressed entry.
 */
fun addSuppressedSafely(throwable: Throwable, suppressed: Throwable) {
    try {
        Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(throwable, suppressed)
    } catch (ignored: Exception) {

    }
}

@Throws(JSONException::class)
fun announcementToContentValues(announcement: Announcement): ContentValues {
    val contentValues = ContentValues()

    contentValues.put("announcement_id", announcement.id)

    // Title is only put when non-null, so an update using these values leaves a stored title in
    // place when the announcement has none.
    val title: String? = announcement.title
    title?.let {
        contentValues.put("announcement_title", it)
    }

    contentValues.put("announcement_type", announcement.type)
    contentValues.put("conditions_operator", announcement.data.targetAudience.conditionsOperator)
    contentValues.put("answered", if (announcement.data.answered) 1 else 0)
    contentValues.put("dismissed_at", announcement.data.dismissedAt)

    // a dismissed announcement without a shown time counts as shown when dismissed
    val data = announcement.data
    val dismissedAt = data.dismissedAt
    // The assignment writes to announcement.data, not only to the row. For example, shownAt 0 and
    // dismissedAt 1700 store 1700 in both columns, and the object keeps shownAt 1700 afterwards.
    if (data.shownAt == 0L && dismissedAt != 0L) {
        data.shownAt = dismissedAt
    }

    contentValues.put("shown_at", data.shownAt)
    contentValues.put("isCancelled", if (announcement.data.isCancelled) 1 else 0)
    contentValues.put("eventIndex", announcement.data.eventIndex)
    contentValues.put("shouldShowAgain", if (announcement.shouldShowAgain()) 1 else 0)
    contentValues.put("paused", if (announcement.paused) 1 else 0)
    contentValues.put("sessionCounter", announcement.data.sessionCounter)
    // Stored as a JSON array string. Both readers parse it with JSONArray, so if this column holds
    // anything else, their whole result is empty.
    contentValues.put("announcement", AnnouncementJson.toJson(announcement.assets).toString())

    val targeting = announcement.data.targetAudience
    // This JSON text is what TargetingRules.parse receives when the row is read back.
    contentValues.put("targetAudiences", JSONObject(targeting.toJson()).toString())
    contentValues.put("surveyEvents", SurveyEventsJson.toJson(announcement.data.targetAudience.surveyEvents).toString())
    // getAllAnnouncements turns this text back into a state with SurveyState.valueOf, so it must
    // match a constant name exactly.
    contentValues.put("surveyState", announcement.data.surveyState.toString())
    contentValues.put("announceAssetsStatus", announcement.assetsStatus)
    contentValues.put("isAlreadyShown", if (announcement.data.isAlreadyShown) 1 else 0)

    val localeInfo = announcement.localeInfo
    contentValues.put("isLocalized", localeInfo.isLocalized)

    val supportedLocales = localeInfo.supportedLocales
    // A null locale list is stored as an empty JSON array, so the readers' JSONArray parse gets
    // valid text for this column.
    contentValues.put("supportedLocales", JSONArray(supportedLocales ?: Collections.emptyList<String>()).toString())

    // currentLocale is only put when present, like the title.
    val currentLocale: String? = localeInfo.currentLocale
    currentLocale?.let {
        contentValues.put("currentLocale", it)
    }

    return contentValues
}
/**
 * Returns the announcements whose announcement_type column equals type. Any failure gives an empty
 * list: a null cursor, no matching rows, or an exception or OutOfMemoryError while converting
 * rows. This reader does not read the surveyState column, so each result keeps the survey state of
 * a fresh Announcement().
 */
fun getAnnouncementsByType(type: Int): ArrayList<Announcement> {
    val db = DatabaseManager.getInstance().getConnection()

    // The type is passed as a bound argument, not put into the where text.
    val cursor: Cursor? = db.query(
        "announcement_table",
        null,
        "announcement_type=? ",
        arrayOf(type.toString()),
        null as String?
    )

    if (cursor == null) {
        return ArrayList()
    }

    // Column positions are looked up once, before the row loop, and reused for every row.
    val columnIndex = cursor.getColumnIndex("announcement_id")
    val columnIndex1 = cursor.getColumnIndex("announcement_type")
    val columnIndex2 = cursor.getColumnIndex("announcement_title")
    val columnIndex3 = cursor.getColumnIndex("conditions_operator")
    val columnIndex4 = cursor.getColumnIndex("answered")
    val columnIndex5 = cursor.getColumnIndex("dismissed_at")
    val columnIndex6 = cursor.getColumnIndex("shown_at")
    val columnIndex7 = cursor.getColumnIndex("isCancelled")
    val columnIndex8 = cursor.getColumnIndex("eventIndex")
    val columnIndex9 = cursor.getColumnIndex("isAlreadyShown")
    val columnIndex10 = cursor.getColumnIndex("paused")
    val columnIndex11 = cursor.getColumnIndex("targetAudiences")
    val columnIndex12 = cursor.getColumnIndex("announcement")
    val columnIndex13 = cursor.getColumnIndex("announceAssetsStatus")
    val columnIndex14 = cursor.getColumnIndex("supportedLocales")
    val columnIndex15 = cursor.getColumnIndex("isLocalized")
    val columnIndex16 = cursor.getColumnIndex("currentLocale")

    // The try is used as an expression so each catch can supply the empty list. The early return
    // inside it still goes through finally.
    return try {
        if (!cursor.moveToFirst()) {
            cursor.close()
            return ArrayList()
        }

        val list = ArrayList<Announcement>()
        do {
            val id = cursor.getLong(columnIndex)
            val type1 = cursor.getInt(columnIndex1)
            val title = cursor.getString(columnIndex2)
            val conditionsOperator = cursor.getString(columnIndex3)
            val answered = cursor.getInt(columnIndex4)
            // The value read from dismissed_at is assigned to data.dismissedAt below. The shown_at
            // value goes to data.shownAt.
            var shownAt = cursor.getInt(columnIndex5)
            val shownDate = cursor.getInt(columnIndex6)
            val isCancelled = cursor.getInt(columnIndex7)
            val eventIndex = cursor.getInt(columnIndex8)
            val alreadyShown = cursor.getInt(columnIndex9)
            val paused = cursor.getInt(columnIndex10)
            val targetAudiences = cursor.getString(columnIndex11)
            val assets = cursor.getString(columnIndex12)
            val assetsStatus = cursor.getInt(columnIndex13)
            val supportedLocales = cursor.getString(columnIndex14)
            val isLocalized = cursor.getInt(columnIndex15)
            val currentLocale = cursor.getString(columnIndex16)

            val announcement = Announcement()
            announcement.id = id
            announcement.type = type1
            announcement.title = title

            val data = announcement.data
            data.targetAudience.conditionsOperator = conditionsOperator
            data.answered = answered == 1
            data.dismissedAt = shownAt.toLong()
            data.shownAt = shownDate.toLong()
            data.isCancelled = isCancelled == 1
            data.eventIndex = eventIndex
            data.isAlreadyShown = alreadyShown == 1
            announcement.paused = paused == 1
            announcement.paused = paused == 1
            // Malformed assets or locale JSON throws JSONException. The catch below then discards
            // every row already collected, not just this one.
            announcement.assets = AnnouncementJson.fromJson(JSONArray(assets))
            announcement.assetsStatus = assetsStatus

            announcement.localeInfo.parse(JSONArray(supportedLocales))
            val localeInfo = announcement.localeInfo
            localeInfo.currentLocale = currentLocale
            localeInfo.isLocalized = isLocalized == 1

            // A new TargetingRules object is parsed from the stored JSON and becomes the
            // announcement's target audience.
            val targeting = TargetingRules()
            targeting.parse(targetAudiences)
            announcement.data.targetAudience = targeting

            list.add(announcement)
        } while (cursor.moveToNext())

            var tag = "IBG-Surveys"
            val count = list.size.toString()
            SessionStore.logDebug(tag, "$count announcements have been retrieved from DB")

        list
    } catch (e: Exception) {
        // The message includes the exception text. The error is logged under the surveys tag and
        // the caller gets an empty list.
        val errorMessage = e.message
        var logMessage = "announcement conversion failed due to $errorMessage"
        StackTraceUtils.logError(logMessage, "IBG-Surveys", e)
        ArrayList()
    } catch (e: OutOfMemoryError) {
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to fall back
        // to the same empty list.
        val errorMessage = e.message
        var logMessage = "announcement conversion failed due to $errorMessage"
        StackTraceUtils.logError(logMessage, "IBG-Surveys", e)
        ArrayList()
    } finally {
        // Runs on every exit from the try, including the no-rows return, so the connection opened
        // at the top is closed.
        cursor.close()
        db.close()
    }
}
/**
 * Moves the crash's repro screenshots into the crash's incident directory and records them as a
 * VISUAL_USER_STEPS attachment. The debug config is used when repro is enabled for the crash, and
 * the application-state config otherwise. Nothing happens when screenshots are disabled or the
 * provider has no directory. Any Throwable is caught and not rethrown.
 */
fun updateCrashScreenshot(context: Context, crash: Crash) {
    try {
        val configProvider: ConfigProvider = if (crash.isReproEnabled) {
            Providers.getDebugConfig()
        } else {
            // value unused
            val providersShared = Providers.shared
            ApplicationState.getConfig()
        }

        if (!configProvider.isScreenshotEnabled()) {
            return
        }

        // value unused
        val applicationState = ApplicationState.instance
        val file = ReproProviders.getScreenshotsProvider().getDirectory() ?: return

        // The crash id is passed as text, and the target directory comes from the crash type name
        // and id. The pair that comes back is read as a path (first) and a compress flag (second).
        val pair = CacheDirs.moveAttachment(context, crash.id.toString(), CacheDirs.incidentDirectory(context, crash.type.name, crash.id.toString()), file)
        // A null path means no attachment is added.
        val screenshotPath = pair.first ?: return

        val fileUri = Uri.parse(screenshotPath as String)
        val reportType = AttachmentType.VISUAL_USER_STEPS
        val shouldCompress = pair.second as Boolean
        // The compress flag from moveAttachment is passed through unchanged.
        crash.attachmentsHolder.add(fileUri, reportType, shouldCompress)
    } catch (throwable: Throwable) {
        diagnostics.ReportLineHelpers.y(
            throwable,
            StringBuilder("Error while adding Repro screenshots attachment to crash incident: "),
            throwable,
            0
        )
    }
}
/**
 * Makes sure the component ends up enabled. ENABLED state does nothing. An explicit DISABLED state
 * goes straight to enabling. Any other state, such as the default, first checks the package's
 * manifest entries. If the first entry with this class name is enabled there, nothing is changed.
 * If no entry matches, the entry is disabled, or the package is not found, the component is
 * enabled.
 */
fun enableComponentIfNeeded(packageManager: PackageManager, componentName: ComponentName) {
    val componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName)

    if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
        if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            val packageName = componentName.packageName
            val componentNameStr = componentName.className

            try {
                // Component arrays this call does not return are null and skipped in the search
                // below.
                val packageInfo = packageManager.getPackageInfo(packageName, 516)

                val manifestItems: Array<Array<out ComponentInfo>?> = arrayOf(
                    packageInfo.activities,
                    packageInfo.services,
                    packageInfo.providers
                )

                // the first manifest entry with the component's class name decides
                var matchingItem: ComponentInfo? = null

                // Activities are searched first, then services, then providers. The labelled break
                // leaves both loops at the first matching name.
                search@ for (arrayOfManifestItem in manifestItems) {
                    if (arrayOfManifestItem != null) {
                        for (manifestItem in arrayOfManifestItem) {
                            if (manifestItem.name == componentNameStr) {
                                matchingItem = manifestItem
                                break@search
                            }
                        }
                    }
                }

                // The early return only happens for a manifest entry that matches and is enabled.
                // Every other outcome falls through to setComponentEnabledSetting.
                if (matchingItem != null && matchingItem.isEnabled) {
                    return
                }
            } catch (notFoundException: PackageManager.NameNotFoundException) {
            }
        }

        // DONT_KILL_APP asks the package manager not to kill the app's process when the setting
        // changes.
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}

/**
 * Has three outcomes. With no context it logs an error and runs neither callback. If the
 * permission is granted, onGranted runs at once on the caller's thread. If not, either onRationale
 * runs and no request is made, or the system request is sent with requestCode. In that last case
 * onGranted is not run here; the answer arrives through the fragment's permission-result callback.
 */
fun requestPermissionIfNeeded(
    fragment: Fragment,
    permission: String,
    requestCode: Int,
    onRationale: Runnable,
    onGranted: Runnable
) {
    val context: Context? = fragment.context

    // A fragment not attached to a context has no context, so the check cannot run.
    if (context == null) {
        SessionStore.logError(
            "IBG-Core",
            "couldn't request permission/s {$permission} due to null context reference."
        )
        return
    }

    // isPermissionGranted returns true if its check throws, so a failing check leads to onGranted.
    if (!isPermissionGranted(context, permission)) {
        // When the platform wants a rationale shown, the request itself is left to whoever handles
        // onRationale.
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            onRationale.run()
        } else {
            SessionStore.logDebug("IBG-Core", "Permission $permission not granted, requesting it")
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    } else {
        SessionStore.logDebug("IBG-Core", "Permission $permission already granted, running after permission granted runnable")
        onGranted.run()
    }
}
/**
 * The package: URI points the settings screen at this app's own package. FLAG_ACTIVITY_NEW_TASK
 * lets the screen start in its own task.
 */
fun createPackageIntent(activity: FragmentActivity, action: String): Intent {
    val intent = Intent(action).apply {
        data = Uri.parse("package:${activity.packageName}")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}
/**
 * Opens this app's details screen in settings, or the main settings screen if the details screen
 * cannot be resolved. If neither resolves, both failures are only logged. A null activity does
 * nothing. Exceptions other than ActivityNotFoundException are not caught.
 */
fun openAppSettings(activity: FragmentActivity?) {
    if (activity != null) {

        try {
            activity.startActivity(createPackageIntent(activity, "android.settings.APPLICATION_DETAILS_SETTINGS"))
        } catch (exception: ActivityNotFoundException) {
            SessionStore.logErrorWithCause("IBG-Core", "Can't open application settings", exception)

            try {
                // The fallback intent carries the same package URI and flag as the first try.
                activity.startActivity(createPackageIntent(activity, "android.settings.SETTINGS"))
            } catch (exception2: ActivityNotFoundException) {
                SessionStore.logErrorWithCause("IBG-Core", "Can't open settings app", exception2)
            }

        }
    }
}
@Synchronized
fun saveAnnouncements(arrayList: ArrayList<Announcement>) {
    val db: DatabaseConnection = DatabaseManager.getInstance().getConnection()

    try {
        db.beginTransaction()
        for (announcement in arrayList) {
            // updateAnnouncement catches its own failures and returns -1, so one failing item does
            // not stop the loop or skip setTransactionSuccessful.
            updateAnnouncement(db, announcement)
        }
        db.setTransactionSuccessful()
    } finally {
        // endTransaction and close run even when an update throws past updateAnnouncement.
        db.endTransaction()
        db.close()
    }
}
@Synchronized
fun saveAnnouncement(announcement: Announcement) {
    val db: DatabaseConnection = DatabaseManager.getInstance().getConnection()
    try {
        db.beginTransaction()
        updateAnnouncement(db, announcement)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
        db.close()
    }
}
@Synchronized
fun updateAnnouncement(db: DatabaseConnection, announcement: Announcement): Long {
    val whereClause = "announcement_id=? "

    return try {
        val values: ContentValues = announcementToContentValues(announcement)
        // The id is passed as a bound argument for the announcement_id=? placeholder.
        val whereArgs = arrayOf(announcement.id.toString())

        val update = db.update(
            "announcement_table",
            values,
            whereClause,
            whereArgs
        ).toLong()

        SessionStore.logDebug("IBG-Surveys", "announcement id: " + announcement.id + " has been updated")
        update
    } catch (e: Exception) {
        val logMessage: String = "announcement updating failed due to " + e.message
        // Runs for JSON errors from serialising the announcement as well as for errors from the
        // update.
        InstabugReportUtils.reportNonFatalInternal(0, logMessage, e)
        -1L
    } catch (e: OutOfMemoryError) {
        val logMessage: String = "announcement updating failed due to " + e.message
        InstabugReportUtils.reportNonFatalInternal(0, logMessage, e)
        -1L
    }
}
@Synchronized
fun updateAnnouncementById(db: DatabaseConnection, id: Long, values: ContentValues) {
    db.update(
        "announcement_table",
        values,
        "announcement_id=? ",
        arrayOf(id.toString())
    )
    SessionStore.logDebug("IBG-Surveys", "announcement with id: $id has been updated in DB")
}
@Throws(JSONException::class)
fun updateAnnouncementContent(db: DatabaseConnection, announcement: Announcement) {
    val contentValues = ContentValues()

    val info = announcement.localeInfo
    if (info != null) {
        val currentLocale: String? = info.currentLocale
        if (currentLocale != null) {
            contentValues.put("currentLocale", currentLocale)
        }
    }

    if (announcement.localeInfo != null) {
        val assets = announcement.assets
        if (assets != null) {
            contentValues.put("announcement", AnnouncementJson.toJson(assets).toString())
        }
    }

    // Other columns of the row keep their stored values.
    updateAnnouncementById(db, announcement.id, contentValues)
}
/**
 * Changes only the paused column of the announcement's row, through updateAnnouncementById.
 */
fun updatePausedState(db: DatabaseConnection, announcement: Announcement) {
    val contentValues = ContentValues()
    contentValues.put("paused", announcement.paused)
    updateAnnouncementById(db, announcement.id, contentValues)
}
/**
 * Copies the current repro interactions into the crash state when the chosen config has
 * interactions enabled. A crash with no state is left alone. Config selection matches
 * updateCrashScreenshot. Any Throwable is caught and not rethrown.
 */
fun updateReproInteractions(crash: Crash) {
    try {
        val state = crash.state ?: return

        val configProvider: ConfigProvider = if (crash.isReproEnabled) {
            Providers.getDebugConfig()
        } else {
            // value unused
            val providersShared = Providers.shared
            ApplicationState.getConfig()
        }

        if (configProvider.isInteractionsEnabled()) {
            // The provider's list replaces whatever interactions the state held before.
            state.reproInteractions = ReproProviders.getInteractionsProvider().getInteractions()
        }
    } catch (throwable: Throwable) {
        diagnostics.ReportLineHelpers.y(
            throwable,
            StringBuilder("Error while updating Repro interactions in crash incident: "),
            throwable,
            0
        )
    }
}
/**
 * Returns whether permission is granted. On SDK 23 and above it uses
 * ContextCompat.checkSelfPermission. On older versions it uses checkCallingOrSelfPermission, where
 * 0 is PackageManager.PERMISSION_GRANTED. Each branch logs the result at verbose level. Any
 * exception makes the method report the permission as granted.
 */
fun isPermissionGranted(context: Context, permission: String): Boolean {
    var granted = true

    try {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false
            }

            val logMessage = "Permission %1\$s "
            // The positional %1$s inserts the permission name. For android.permission.CAMERA when
            // not granted, the log reads "Permission android.permission.CAMERA state is NOT
            // granted".
            val formattedString = String.format(logMessage, permission)

            var stateStr: String = if (granted) "" else "NOT "
            val tag = "IBG-Core"
            val message = "${formattedString}state is ${stateStr}granted"
            SessionStore.logVerbose(tag, message)

            return granted
        } else {
            if (context.checkCallingOrSelfPermission(permission) != 0) {
                granted = false
            }

            val logMessage = "Permission %1\$s "
            val formattedString = String.format(logMessage, permission)

            var stateStr: String = if (granted) "" else "NOT "
            val message = "${formattedString}state is ${stateStr}granted"
            SessionStore.logVerbose("IBG-Core", message)
        }
    } catch (e: Exception) {
        // An exception from the check or the logging is treated as granted.
        return true
    }

    return granted
}
/**
 * Reads every announcement row, including surveyState, which getAnnouncementsByType does not read.
 * A null cursor, an empty table or any failing row gives an empty list. Failures are sent to the
 * non-fatal reporter instead of the log. The cursor and connection are closed in finally.
 */
fun getAllAnnouncements(): ArrayList<Announcement> {
    val db: DatabaseConnection = DatabaseManager.getInstance().getConnection()
    // Declared outside the try so that finally can close it. It stays null if the query throws,
    // hence the safe call there.
    var cursor: Cursor? = null
    return try {
        cursor =
            db.query(
                "announcement_table",
                null as Array<String>?,
                null,
                null,
                null
            )

        if (cursor == null) {
            // This return passes through finally, which closes the connection.
            return ArrayList()
        }

        val columnIndex = cursor.getColumnIndex("announcement_id")
        val columnIndex1 = cursor.getColumnIndex("announcement_type")
        val columnIndex2 = cursor.getColumnIndex("announcement_title")
        val columnIndex3 = cursor.getColumnIndex("conditions_operator")
        val columnIndex4 = cursor.getColumnIndex("answered")
        val columnIndex5 = cursor.getColumnIndex("dismissed_at")
        val columnIndex6 = cursor.getColumnIndex("shown_at")
        val columnIndex7 = cursor.getColumnIndex("isCancelled")
        val columnIndex8 = cursor.getColumnIndex("eventIndex")
        val columnIndex9 = cursor.getColumnIndex("isAlreadyShown")
        val columnIndex10 = cursor.getColumnIndex("paused")
        val columnIndex11 = cursor.getColumnIndex("targetAudiences")
        val columnIndex12 = cursor.getColumnIndex("announcement")
        val columnIndex13 = cursor.getColumnIndex("announceAssetsStatus")
        val columnIndex14 = cursor.getColumnIndex("supportedLocales")
        val columnIndex15 = cursor.getColumnIndex("isLocalized")
        val columnIndex16 = cursor.getColumnIndex("currentLocale")
        val columnIndex17 = cursor.getColumnIndex("surveyState")

        if (!cursor.moveToFirst()) {
            cursor.close()
            ArrayList()
        } else {
            val list = ArrayList<Announcement>()
            do {
                val id = cursor.getLong(columnIndex)
                val title = cursor.getString(columnIndex2)
                val type = cursor.getInt(columnIndex1)
                val conditionsOperator = cursor.getString(columnIndex3)
                val answered = cursor.getInt(columnIndex4) == 1
                val dismissPeriod = cursor.getInt(columnIndex5).toLong()
                val shownDate = cursor.getInt(columnIndex6).toLong()
                val isCancelled = cursor.getInt(columnIndex7) == 1
                val eventIndex = cursor.getInt(columnIndex8)
                val isAlreadyShown = cursor.getInt(columnIndex9) == 1
                val isPaused = cursor.getInt(columnIndex10) == 1
                val targetAudiences = cursor.getString(columnIndex11)
                val assets = cursor.getString(columnIndex12)
                val assetsStatus = cursor.getInt(columnIndex13)
                val supportedLocales = cursor.getString(columnIndex14)
                val isLocalized = cursor.getInt(columnIndex15) == 1
                val currentLocale = cursor.getString(columnIndex16)
                val surveyState = cursor.getString(columnIndex17)

                val announcement = Announcement().apply {
                    this.id = id
                    this.type = type
                    this.title = title

                    data.targetAudience.conditionsOperator = conditionsOperator
                    this.data.answered = answered
                    this.data.dismissedAt = dismissPeriod
                    this.data.shownAt = shownDate
                    this.data.isCancelled = isCancelled
                    this.data.eventIndex = eventIndex
                    this.data.isAlreadyShown = isAlreadyShown

                    this.paused = isPaused
                    this.assets = AnnouncementJson.fromJson(JSONArray(assets))

                    this.assetsStatus = assetsStatus
                    this.localeInfo.parse(JSONArray(supportedLocales))
                    this.localeInfo.currentLocale = currentLocale
                    this.localeInfo.isLocalized = isLocalized

                    // valueOf throws for text that is not a constant name, or for a null column.
                    // The catch below turns that into an empty result for the whole table.
                    data.surveyState = SurveyState.valueOf(surveyState)
                }


                // The parsed rules replace the announcement's target audience, as in
                // getAnnouncementsByType.
                val targeting = TargetingRules()
                targeting.parse(targetAudiences)

                announcement.data.targetAudience = targeting

                list.add(announcement)

            } while (cursor.moveToNext())

            val size = list.size
            SessionStore.logDebug("IBG-Surveys", "$size announcements have been retrieved from DB")
            list
        }

    } catch (e: Exception) {
        // The exception text is put into the report message. The caller cannot tell this empty
        // list from an empty table.
        InstabugReportUtils.reportNonFatalInternal(0, " Retrieving announcements failed: " + e.message, e)
        ArrayList()
    } catch (e: OutOfMemoryError) {
        InstabugReportUtils.reportNonFatalInternal(0, " Retrieving announcements failed: " + e.message, e)
        ArrayList()
    } finally {
        cursor?.close()
        db.close()
    }
}

/**
 * Sorts null before any non-null value, and compares two non-null values with compareTo. Examples:
 * (null, 5) gives -1, (5, null) gives 1, and (null, null) gives 0 through the identity check.
 */
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}
/**
 * Reads a boolean bound into CompactSet.shared. An empty set gives true and a single element gives
 * that element. More than one element fails checkState with the message below. For example, a set
 * holding false makes this return false.
 */
fun isInFragmentContextFixEnabled(context: Context): Boolean {
    ComponentLookup.get(
        ActivityInjector::class.java,
        ApplicationUtils.getApplication(context.applicationContext)
    ) as ContextAttributeInjector
    // value unused
    val setSupportState = SetSupport.state
    val flagSet = CompactSet.shared
    Checks.checkState(
        flagSet.count <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once."
    )
    // With no binding, true is the default.
    if (flagSet.isEmpty()) {
        return true
    }
    // The count check above leaves at most one element here. The cast throws if that element is
    // not a Boolean.
    return flagSet.readOnlyIterator().next() as Boolean
}
fun copyLevelsFrom(slotWriter: SlotWriter, slotWriter2: SlotWriter) {
    // Copies slotWriter2's levels into slotWriter at slotWriter2's current depth, through
    // copyFrom.
    slotWriter.copyFrom(slotWriter2, slotWriter2.currentLevel)
}

/**
 * Sets slotWriter's depth and copies array references from the source, from the top used level
 * down to the leaf, so both writers point at the same arrays afterwards. Depth 0 copies nothing
 * and depth 1 copies only the leaf. Depth 6 copies level5 down to the leaf. Any other depth throws
 * MatchError.
 */
fun copyLevels(slotWriter: SlotWriter, slotWriter2: SlotWriter, depth: Int) {
    slotWriter.currentLevel = depth
    when (depth - 1) {
        -1 -> Unit
        0 -> {
            slotWriter.leafArray = slotWriter2.leafArray
        }
        1 -> {
            slotWriter.level1 = slotWriter2.level1
            slotWriter.leafArray = slotWriter2.leafArray
        }
        2 -> {
            slotWriter.level2 = slotWriter2.level2
            slotWriter.level1 = slotWriter2.level1
            slotWriter.leafArray = slotWriter2.leafArray
        }
        3 -> {
            slotWriter.level3 = slotWriter2.level3
            slotWriter.level2 = slotWriter2.level2
            slotWriter.level1 = slotWriter2.level1
            slotWriter.leafArray = slotWriter2.leafArray
        }
        4 -> {
            slotWriter.level4 = slotWriter2.level4
            slotWriter.level3 = slotWriter2.level3
            slotWriter.level2 = slotWriter2.level2
            slotWriter.level1 = slotWriter2.level1
            slotWriter.leafArray = slotWriter2.leafArray
        }
        5 -> {
            slotWriter.level5 = slotWriter2.level5
            slotWriter.level4 = slotWriter2.level4
            slotWriter.level3 = slotWriter2.level3
            slotWriter.level2 = slotWriter2.level2
            slotWriter.level1 = slotWriter2.level1
            slotWriter.leafArray = slotWriter2.leafArray
        }
        else -> {
            throw MatchError(depth - 1)
        }
    }
}
/**
 * Returns a new array of the same size holding the same element references, a shallow copy made
 * with System.arraycopy.
 */
fun copyArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        ((OutputStreams.current.variable.value as ThreadValue).get() as PrintStream).println("NULL")
    }
    val copy = arrayOfNulls<Any>(array!!.size)
    // value unused
    val runtimeFlag = RuntimeFlags.flag
    System.arraycopy(array, 0, copy, 0, array.size)
    return copy
}
/**
 * Builds a file-message command when a file URL is known and returns null otherwise. The URL comes
 * from the request's uploaded-file info, or from params.fileUrl when that info is missing.
 * request.subject must be a FileMessage and request.context a BaseChannel, or the casts throw.
 */
internal fun toFileMessageCommand(request: FileUploadRequest, params: FileMessageCreateParams): FileMessageCommand? {
    val internalFileInfo = request.uploadableFileInfo

    val urlInfo = internalFileInfo.uploadableFileUrlInfo
    // For example, if the upload info is null and params.fileUrl is null, the function returns
    // null and builds nothing.
    val fileUrl = urlInfo?.fileUrl ?: params.fileUrl

    if (fileUrl != null) {
        val fileMessage = request.subject as FileMessage
        val messageId = fileMessage.requestId
        val timestamp = fileMessage.parentMessageId
        val channelUrl = (request.context as BaseChannel).url
        val data = params.data
        val customType = params.customType
        val mentionType = params.mentionType
        val serMention = params.mentionedUserIds
        val serPushOption = params.pushNotificationDeliveryOption
        val serMetaArray = params.metaArrays
        val serCriticalOptions = params.appleCriticalAlertOptions
        val serChannelRef = params.replyToChannel
        val isPinned = params.isPinnedMessage
        val fileSize = fileMessage.fileSize

        // Existing upload info is reused as is. If there is none, one is built from the chosen URL
        // and the message's auth flag, size, name and MIME type, with null as the second argument.
        val reqUrlInfo: UploadableFileUrlInfo = internalFileInfo.uploadableFileUrlInfo
            ?: UploadableFileUrlInfo(
                fileUrl,
                null,
                fileMessage.requireAuth,
                fileMessage.fileSize,
                fileMessage.fileName,
                fileMessage.mimeType
            )
        // The command always receives a list with exactly one URL info entry.
        val middleUrlList = ListUtils.listOf(reqUrlInfo)
        val pollId = params.pollId

        return FileMessageCommand(
            messageId, timestamp, channelUrl, data, customType,
            mentionType, serMention, serPushOption, serMetaArray,
            serCriticalOptions, serChannelRef, isPinned,
            fileSize, middleUrlList, pollId
        )
    }

    return null
}
/**
 * Checks component declarations for duplicate providers and dependency cycles, and returns nothing
 * when both checks pass. Each provided interface, with its set flag, maps to the nodes that
 * provide it. Eligible dependencies become edges. Nodes are then peeled off starting from those
 * with no dependents. If the peeled count differs from components.size, DependencyCycleException
 * is thrown.
 */
fun buildDependencyGraph(components: ArrayList<ComponentDeclaration>) {
    // build interfaceToComponentNodesMap
    val interfaceToComponentNodesMap =
        HashMap<DependencyNodeKey, HashSet<ComponentNode>>(components.size)
    for (component in components) {
        // One node per component is shared by every key that component provides. The HashSet below
        // therefore counts it once.
        val node = ComponentNode(component)
        for (registeredServiceKey in component.providedInterfaces) {
            // A component with a nonzero type registers its interfaces as set keys. Many
            // components may provide the same set key.
            val isSet = component.type != 0
            val key = DependencyNodeKey(registeredServiceKey, isSet)
            if (interfaceToComponentNodesMap.containsKey(key).not()) {
                interfaceToComponentNodesMap[key] = HashSet<ComponentNode>()
            }

            val nodeSet: HashSet<ComponentNode>? = interfaceToComponentNodesMap[key]
            // The check runs before adding, so the first provider of a non-set key passes. A
            // second provider of the same key throws IllegalArgumentException. The set was created
            // just above when missing, so the !! cannot fail.
            if (nodeSet!!.isNotEmpty() && !isSet) {
                throw IllegalArgumentException(
                    "Multiple components provide $registeredServiceKey."
                )
            }

            nodeSet.add(node)
        }
    }

    // build graph
    val valuesIterator: Iterator<HashSet<ComponentNode>> =
        interfaceToComponentNodesMap.values.iterator()
    while (valuesIterator.hasNext()) {
        val nodes: HashSet<ComponentNode> = valuesIterator.next()
        for (curNode in nodes) {
            for (dependency in curNode.component.dependencies) {
                // Only dependencies with injection 0 create edges. Others take no part in cycle
                // detection.
                if (dependency.injection == 0) {
                    // On the dependency side, only type 2 refers to a set key, which is a
                    // different test from the one used for providers.
                    val isSet = (dependency.type == 2)
                    val key = DependencyNodeKey(dependency.key, isSet)
                    val dependencyNodes: HashSet<ComponentNode>? =
                        interfaceToComponentNodesMap[key]
                    if (dependencyNodes != null) {

                        curNode.dependencies.addAll(dependencyNodes)

                        for (node in dependencyNodes) {
                            node.dependents.add(curNode)
                        }
                    } else {
                        // A dependency that no component provides adds no edge and is not
                        // reported.
                        continue
                    }
                }
            }
        }
    }

    // collect all nodes
    val allNodesSet: HashSet<ComponentNode> = HashSet()
    for (nodes in interfaceToComponentNodesMap.values) {
        allNodesSet.addAll(nodes)
    }

    // count the nodes that can be removed in order, starting from those without dependents
    var zeroIndegreeCount = 0
    // q is a HashSet, so nodes are removed in arbitrary order. The final count does not depend on
    // that order.
    val q = HashSet<ComponentNode>()
    for (node in allNodesSet) {
        if (node.dependents.isEmpty()) {
            q.add(node)
        }
    }
    while (q.isNotEmpty()) {
        // poll an arbitrary root node
        val curNode = q.iterator().next()
        q.remove(curNode)
        zeroIndegreeCount++

        for (node in curNode.dependencies) {
            // Removes the edge from a dependency back to the node just peeled off. A dependency
            // becomes a root once its last dependent is gone. Example: A depends on B. q starts as
            // {A}; peeling A empties B's dependents, B is added, and the count reaches 2.
            node.dependents.remove(curNode)
            if (node.dependents.isEmpty()) {
                q.add(node)
            }
        }
    }
    // nodes left with both dependents and dependencies are reported as the cycle
    if (zeroIndegreeCount != components.size) {
        val cycle = ArrayList<ComponentDeclaration>()
        for (node in allNodesSet) {
            if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                cycle.add(node.component)
            }
        }
        // Example: if A and B depend on each other, neither starts without dependents, the count
        // stays 0, and both are reported.
        throw DependencyCycleException(cycle)
    }
}
/**
 * Moves the writer to a fresh leaf for newIndex. Each threshold is a power of 32 (32, 1024, 32768,
 * 1048576, 33554432), one per five-bit level. Leaf slots use bits 0-4, level1 bits 5-9, and so on
 * up to level5 at bits 25-29. When the level being crossed equals the current depth, a new parent
 * array is made, the old subtree is placed at oldIndex's slot, and the depth grows by one. Lower
 * levels are then read from newIndex's slots, and missing ones are allocated.
 */
fun growLevels(slotWriter: SlotWriter, oldIndex: Int, newIndex: Int, distance: Int) {
    // Below 32 the writer stays in its current leaf and nothing changes.
    if (distance < 32) {
        return
    }
    if (distance < 1024) {
        // Example: with oldIndex 31 and depth 1, the old leaf goes to slot (31 shr 5) and 31 = 0
        // of the new level1, and the depth becomes 2.
        if (slotWriter.currentLevel == 1) {
            slotWriter.level1 = arrayOfNulls(32)
            slotWriter.level1!![(oldIndex shr 5) and 31] = slotWriter.leafArray
            slotWriter.currentLevel++
        }
        // In this range the leaf for newIndex is always newly allocated, not looked up in level1.
        slotWriter.leafArray = arrayOfNulls(32)
        return
    }
    if (distance < 32768) {
        if (slotWriter.currentLevel == 2) {
            slotWriter.level2 = arrayOfNulls(32)
            slotWriter.level2!![(oldIndex shr 10) and 31] = slotWriter.level1
            slotWriter.currentLevel++
        }
        // Reuses an existing level1 under level2 when newIndex's slot is filled, and allocates one
        // when it is null.
        slotWriter.level1 = slotWriter.level2!![(newIndex shr 10) and 31] as Array<Any?>?
        if (slotWriter.level1 == null) {
            slotWriter.level1 = arrayOfNulls(32)
        }
        slotWriter.leafArray = arrayOfNulls(32)
    } else {
        if (distance < 1048576) {
            if (slotWriter.currentLevel == 3) {
                slotWriter.level3 = arrayOfNulls(32)
                slotWriter.level3!![(oldIndex shr 15) and 31] = slotWriter.level2
                // When a top level is added, the levels below are reset to fresh arrays before
                // newIndex's path is walked.
                slotWriter.level2 = arrayOfNulls(32)
                slotWriter.level1 = arrayOfNulls(32)
                slotWriter.currentLevel++
            }
            slotWriter.level2 = slotWriter.level3!![(newIndex shr 15) and 31] as Array<Any?>?
            if (slotWriter.level2 == null) {
                slotWriter.level2 = arrayOfNulls(32)
            }
            slotWriter.level1 = slotWriter.level2!![(newIndex shr 10) and 31] as Array<Any?>?
            if (slotWriter.level1 == null) {
                slotWriter.level1 = arrayOfNulls(32)
            }
            slotWriter.leafArray = arrayOfNulls(32)
            return
        }
        if (distance < 33554432) {
            if (slotWriter.currentLevel == 4) {
                slotWriter.level4 = arrayOfNulls(32)
                slotWriter.level4!![(oldIndex shr 20) and 31] = slotWriter.level3
                slotWriter.level3 = arrayOfNulls(32)
                slotWriter.level2 = arrayOfNulls(32)
                slotWriter.level1 = arrayOfNulls(32)
                slotWriter.currentLevel++
            }
            slotWriter.level3 = slotWriter.level4!![(newIndex shr 20) and 31] as Array<Any?>?
            if (slotWriter.level3 == null) {
                slotWriter.level3 = arrayOfNulls(32)
            }
            slotWriter.level2 = slotWriter.level3!![(newIndex shr 15) and 31] as Array<Any?>?
            if (slotWriter.level2 == null) {
                slotWriter.level2 = arrayOfNulls(32)
            }
            slotWriter.level1 = slotWriter.level2!![(newIndex shr 10) and 31] as Array<Any?>?
            if (slotWriter.level1 == null) {
                slotWriter.level1 = arrayOfNulls(32)
            }
            slotWriter.leafArray = arrayOfNulls(32)
        } else {
            // 1073741824 is 32 to the sixth power. Nothing beyond level5 exists, so larger
            // distances are rejected.
            if (distance >= 1073741824) {
                throw IllegalArgumentException()
            }
            if (slotWriter.currentLevel == 5) {
                slotWriter.level5 = arrayOfNulls(32)
                // shr and and are infix calls of equal precedence that group left to right, so
                // this is (oldIndex shr 25) and 31, like the other slots.
                slotWriter.level5!![oldIndex shr 25 and 31] = slotWriter.level4
                slotWriter.level4 = arrayOfNulls(32)
                slotWriter.level3 = arrayOfNulls(32)
                slotWriter.level2 = arrayOfNulls(32)
                slotWriter.level1 = arrayOfNulls(32)
                slotWriter.currentLevel++
            }
            slotWriter.level4 = slotWriter.level5!![(newIndex shr 25) and 31] as Array<Any?>?
            if (slotWriter.level4 == null) {
                slotWriter.level4 = arrayOfNulls(32)
            }
            slotWriter.level3 = slotWriter.level4!![(newIndex shr 20) and 31] as Array<Any?>?
            if (slotWriter.level3 == null) {
                slotWriter.level3 = arrayOfNulls(32)
            }
            slotWriter.level2 = slotWriter.level3!![(newIndex shr 15) and 31] as Array<Any?>?
            if (slotWriter.level2 == null) {
                slotWriter.level2 = arrayOfNulls(32)
            }
            slotWriter.level1 = slotWriter.level2!![(newIndex shr 10) and 31] as Array<Any?>?
            if (slotWriter.level1 == null) {
                slotWriter.level1 = arrayOfNulls(32)
            }
            slotWriter.leafArray = arrayOfNulls(32)
        }
    }
}
/**
 * Moves the writer down to the leaf holding index, reading existing arrays only and never
 * allocating. The level chosen from distance uses the same powers-of-32 thresholds as growLevels.
 * Every parent level it reads must already exist, or the !! throws. Example: index 1000 with
 * distance 500 sets leafArray to level1[(1000 shr 5) and 31] = level1[31].
 */
fun enterLevels(slotWriter: SlotWriter, index: Int, distance: Int) {
    if (distance < 32) {
        return
    }
    if (distance < 1024) {
        slotWriter.leafArray = slotWriter.level1!![(index shr 5) and 31] as Array<Any?>?
        return
    }
    if (distance < 32768) {
        slotWriter.level1 = slotWriter.level2!![(index shr 10) and 31] as Array<Any?>?
        slotWriter.leafArray = slotWriter.level1!![(index shr 5) and 31] as Array<Any?>?
    } else {
        if (distance < 1048576) {
            slotWriter.level2 = slotWriter.level3!![(index shr 15) and 31] as Array<Any?>?
            slotWriter.level1 = slotWriter.level2!![(index shr 10) and 31] as Array<Any?>?
            slotWriter.leafArray = slotWriter.level1!![(index shr 5) and 31] as Array<Any?>?
            return
        }
        if (distance < 33554432) {
            slotWriter.level3 = slotWriter.level4!![(index shr 20) and 31] as Array<Any?>?
            slotWriter.level2 = slotWriter.level3!![(index shr 15) and 31] as Array<Any?>?
            slotWriter.level1 = slotWriter.level2!![(index shr 10) and 31] as Array<Any?>?
            slotWriter.leafArray = slotWriter.level1!![(index shr 5) and 31] as Array<Any?>?
        } else {
            // Same upper limit as growLevels. Six five-bit levels cover indexes below 2 to the
            // 30th.
            if (distance >= 1073741824) {
                throw IllegalArgumentException()
            }
            slotWriter.level4 = slotWriter.level5!![(index shr 25) and 31] as Array<Any?>?
            slotWriter.level3 = slotWriter.level4!![(index shr 20) and 31] as Array<Any?>?
            slotWriter.level2 = slotWriter.level3!![(index shr 15) and 31] as Array<Any?>?
            slotWriter.level1 = slotWriter.level2!![(index shr 10) and 31] as Array<Any?>?
            slotWriter.leafArray = slotWriter.level1!![(index shr 5) and 31] as Array<Any?>?
        }
    }
}
/**
 * Passes each level of the current depth through makeWritable. It then links each parent's slot
 * for index to the child now held, top to bottom, so the path from the top level to leafArray uses
 * the arrays the writer holds. Depth 1 changes nothing and other depths above 6 throw MatchError.
 * Example: at depth 3 with index 1000, level2[0] gets level1 and level1[31] gets leafArray.
 */
fun ensureWritableLevels(slotWriter: SlotWriter, index: Int) {
    when (slotWriter.currentLevel - 1) {
        0 -> Unit
        1 -> {
            // The parent is replaced before its slot is written, so the write goes into the array
            // makeWritable returned.
            slotWriter.level1 = slotWriter.makeWritable(slotWriter.level1)
            slotWriter.level1!![(index shr 5) and 31] = slotWriter.leafArray
        }
        2 -> {
            slotWriter.level2 = slotWriter.makeWritable(slotWriter.level2)
            slotWriter.level1 = slotWriter.makeWritable(slotWriter.level1)
            slotWriter.level2!![(index shr 10) and 31] = slotWriter.level1
            slotWriter.level1!![(index shr 5) and 31] = slotWriter.leafArray
        }
        3 -> {
            slotWriter.level3 = slotWriter.makeWritable(slotWriter.level3)
            slotWriter.level2 = slotWriter.makeWritable(slotWriter.level2)
            slotWriter.level1 = slotWriter.makeWritable(slotWriter.level1)
            // Links are written from the top down. Each parent was already replaced above, so
            // every link lands in the array the writer now holds.
            slotWriter.level3!![(index shr 15) and 31] = slotWriter.level2
            slotWriter.level2!![(index shr 10) and 31] = slotWriter.level1
            slotWriter.level1!![(index shr 5) and 31] = slotWriter.leafArray
        }
        4 -> {
            slotWriter.level4 = slotWriter.makeWritable(slotWriter.level4)
            slotWriter.level3 = slotWriter.makeWritable(slotWriter.level3)
            slotWriter.level2 = slotWriter.makeWritable(slotWriter.level2)
            slotWriter.level1 = slotWriter.makeWritable(slotWriter.level1)
            slotWriter.level4!![(index shr 20) and 31] = slotWriter.level3
            slotWriter.level3!![(index shr 15) and 31] = slotWriter.level2
            slotWriter.level2!![(index shr 10) and 31] = slotWriter.level1
            slotWriter.level1!![(index shr 5) and 31] = slotWriter.leafArray
        }
        5 -> {
            slotWriter.level5 = slotWriter.makeWritable(slotWriter.level5)
            slotWriter.level4 = slotWriter.makeWritable(slotWriter.level4)
            slotWriter.level3 = slotWriter.makeWritable(slotWriter.level3)
            slotWriter.level2 = slotWriter.makeWritable(slotWriter.level2)
            slotWriter.level1 = slotWriter.makeWritable(slotWriter.level1)
            slotWriter.level5!![(index shr 25) and 31] = slotWriter.level4
            slotWriter.level4!![(index shr 20) and 31] = slotWriter.level3
            slotWriter.level3!![(index shr 15) and 31] = slotWriter.level2
            slotWriter.level2!![(index shr 10) and 31] = slotWriter.level1
            slotWriter.level1!![(index shr 5) and 31] = slotWriter.leafArray
        }
        else -> {
            throw MatchError(slotWriter.currentLevel - 1)
        }
    }
}
