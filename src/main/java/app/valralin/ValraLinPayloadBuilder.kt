/*
 * Builds the sync payload of stored non-fatal errors. When sync is enabled, it loads the stored
 * records, removes those matching the ignore list, and attaches each occurrence's state read from
 * its state file. Occurrences whose state cannot be loaded are deleted. It then serializes the
 * records that kept at least one occurrence into a JSON array. The result is wrapped in a Header2
 * named "non_fatals", paired with a flag that is true only when no entries array was built.
 * Failures during preparation are logged through SessionStore rather than thrown.
 */
package app.valralin

import app.settings2.SdkCoreHolder
import crash.CrashMetadata
import files.StateReader
import app.di.ServiceProvider
import locator.ServiceLocator
import app.session6.SessionStore
import survey.model.SurveyQuestionModel
import survey.model.SurveyResponse
import net.ellazo.Header2
import app.database.ListToArrayConverter
import sdkconfig.ConfigProvider
import sync.SyncProvider
import app.analytics2.UuidManager
import android.net.Uri
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

class ValraLinPayloadBuilder : SyncProvider {

    /**
     * Gather the stored non‑fatals that are ready to be synced
     * and return the JSON payload plus a flag that is true when there was nothing to sync.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun createSyncPayload(): Pair<Header2, Boolean> {
        // ---------------------------------------------------------------------
        // 1. Pull the snapshot – bail out early if syncing is disabled
        // ---------------------------------------------------------------------
        val snapshot = ServiceLocator.getSnapshot().takeIf {
            // The snapshot survives only when a sync config exists and its enabled flag is exactly
            // true; a missing config counts as disabled and leaves entries null.
            SdkCoreHolder.getInstance().getSyncConfig()?.enabled == true
        }

        // Null here means either sync is off or no record kept an occurrence; both cases end with
        // an empty array and a true flag.
        val entries: JSONArray? = snapshot?.let { snap ->
            // Load the stored non-fatals
            val surveys: ArrayList<SurveyQuestionModel> = snap.store.records.loadAll()
            // Pre‑process:  remove ignored entries and attach state objects
            try {
                // An explicit iterator lets ignored records be removed from the list while it is
                // being walked.
                val iterator = surveys.iterator()
                while (iterator.hasNext()) {
                    val survey = iterator.next()

                    // 1.1 – Skip entries present in the ignore list
                    if (ServiceProvider.isDuplicate(survey, snap.filter.ignored).also { dup ->
                            if (dup) {
                                SessionStore.logVerbose(
                                    "IBG-Core",
                                    "NonFatal ${survey.questionText} - ${survey.errorMessage} " +
                                            "won't be synced, as it is present in ignore list",
                                )
                                // Removing the record here keeps it out of the filtering and JSON
                                // steps below, and the continue skips loading its occurrences.
                                iterator.remove()
                            }
                        }) {
                        continue
                    }

                    // 1.2 – Load state objects attached to the occurrence
                    snap.store.getOccurrences(survey.id).forEach { answer ->
                        val category = try {
                            // Without a context no state is loaded, so category becomes null and
                            // the occurrence falls into the delete branch below.
                            if (ServiceLocator.getContext() == null) {
                                null
                            } else {
                                answer.value?.let { answerValue ->
                                    CrashMetadata().apply {
                                        // The occurrence value is parsed as a Uri, read through
                                        // StateReader and parsed as JSON into a fresh
                                        // CrashMetadata. That object is also stored as the
                                        // occurrence's owner, which feeds the occurrences array
                                        // later. A null value yields a null category.
                                        fromJson(StateReader(Uri.parse(answerValue), 1).read())
                                    }.also { answer.owner = it }
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure while reading or parsing the state is logged and treated
                            // as missing state, so that occurrence is deleted instead of aborting
                            // the whole payload.
                            SessionStore.logErrorWithCause(
                                "IBG-Core",
                                "Something went wrong while loading state for non fatal",
                                e,
                            )
                            null
                        }

                        if (category != null) {
                            // Valid state object – attach the occurrence to the non-fatal
                            survey.occurrences.add(answer)
                            // Each successfully loaded occurrence overwrites the category, so the
                            // record ends up with the state of the last occurrence loaded; the
                            // device fields in the JSON come from it.
                            survey.category = category
                        } else {
                            // State could not be loaded – delete the occurrence
                            answer.value?.let { stateFile ->
                                snap.store.dbHelper.database?.let { db ->
                                    try {
                                        val args = ArrayList<ListToArrayConverter>()
                                        args.add(ListToArrayConverter(stateFile, true))
                                        // Deletes every non_fatal_occurrence row whose state_file
                                        // equals this occurrence's value. Nothing is deleted when
                                        // the value or the database is null, and delete errors are
                                        // only logged.
                                        db.delete("non_fatal_occurrence", "state_file = ?", args)
                                    } catch (e: Exception) {
                                        SessionStore.logErrorWithCause(
                                            "IBG-Core",
                                            "Something went wrong while deleting non-fatals",
                                            e,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception here stops preparing the remaining records, but the filter and JSON
                // steps still run on whatever was prepared so far.
                SessionStore.logErrorWithCause("IBG-Core", "error while preparing non-fatals for sync", e)
            }

            // 2 – Keep only non-fatals that have occurrences
            val filtered: List<SurveyQuestionModel>? = surveys.toList()
                .filter { nonFatal -> nonFatal.occurrences.isNotEmpty() }
                .takeIf(Collection<*>::isNotEmpty)

            // 3 – Convert the list into JSON
            filtered?.let { valraLin ->
                val mapper = synchronized(ServiceLocator::class.java) {
                    (ServiceLocator.getCached("NonFatalMapper") as NonFatalMapper?) ?: NonFatalMapper().also {
                        // The lookup and the caching under "NonFatalMapper" both happen inside a
                        // lock on ServiceLocator's class. A cleared weak reference leads to a new
                        // instance being cached, and concurrent callers see a single cached one.
                        ServiceLocator.instances.put("NonFatalMapper", WeakReference(it))
                    }
                }
                // Each record becomes one JSON object; a record without a category produces an
                // empty object, which the length check below drops.
                JSONArray().apply {
                    for (survey in valraLin) {
                        val json = JSONObject().apply {
                            // Skip entries without a state object
                            survey?.category?.let { state ->
                                // Device information
                                put("sdk_version", state.sdkVersion)
                                put("bundle_id", state.bundleId)
                                put("carrier", state.carrier)
                                put("density", state.density)
                                put("device", state.device)
                                put("screen_size", state.screenSize)
                                put("locale", state.locale)
                                put("os", state.os)
                                // The performance class is only sent when it is above -1, so a
                                // value of -1 omits the key entirely.
                                if (state.dvPerformanceClass > -1) {
                                    put("dv_performance_class", state.dvPerformanceClass)
                                }

                                // User attributes
                                put(
                                    "user_attributes",
                                    JSONObject().apply {
                                        // Module is the package segment that follows "com.instabug."
                                        put(
                                            "module_affected",
                                            survey.answerText?.takeIf { it.isNotEmpty() && it.startsWith("com.instabug.") }
                                                ?.substring(13)
                                                ?.let { core ->
                                                    core.substringBefore(46.toChar(), "")
                                                }
                                                ?: "",
                                        )
                                        // The module_affected value above is what remains of
                                        // answerText after its 13-character prefix, cut before the
                                        // first character with code 46. It is an empty string when
                                        // answerText is null, empty, lacks the prefix or has no
                                        // such character.
                                        put("app_version", state.appVersion)
                                        // user_uuid and application_token come from global
                                        // providers, so every record in one payload carries the
                                        // same values.
                                        put("user_uuid", UuidManager.getUuid())
                                        put(
                                            "application_token",
                                            ConfigProvider.getInstance().applicationToken,
                                        )
                                    },
                                )

                                // Error details
                                put(
                                    "error_details",
                                    JSONObject().apply {
                                        put(
                                            "error",
                                            JSONObject().apply {
                                                // The error fields come from the stored record: name
                                                // is questionText, message is notes, and exception
                                                // joins the two with a colon, e.g. questionText "E"
                                                // and notes "boom" give "E:boom".
                                                put("name", survey.questionText)
                                                put(
                                                    "exception",
                                                    "${survey.questionText}:${survey.notes}",
                                                )
                                                put("message", survey.notes)
                                                // location joins answerText and displayOrder with a
                                                // colon, e.g. "X" and 42 give "X:42"; a null
                                                // answerText appears as "null" through the string
                                                // template.
                                                put(
                                                    "location",
                                                    "${survey.answerText}:${survey.displayOrder}",
                                                )
                                                put("stackTrace", survey.imageUrl)
                                            },
                                        )
                                    },
                                )

                                // UUID and occurrences array
                                put("uuid", ConfigProvider.getInstance().uuid)
                                // Every occurrence gets reported_at, while the device-state fields
                                // are added only when the occurrence has an owner, i.e. the
                                // CrashMetadata attached during preparation.
                                put(
                                    "occurrences",
                                    JSONArray().apply {
                                        for (i in survey.occurrences.indices) {
                                            put(
                                                JSONObject().apply {
                                                    val answer: SurveyResponse = survey.occurrences[i]
                                                    put("reported_at", answer.timestamp)
                                                    answer.owner?.let { occ ->
                                                        put("wifi_state", occ.wifiState)
                                                        put("app_status", occ.appStatus)
                                                        put("battery_level", occ.batteryLevel)
                                                        put("battery_state", occ.batteryState)
                                                        put("current_view", occ.currentView)
                                                        put("duration", occ.duration)
                                                        put("memory_total", occ.memoryTotal)
                                                        put("memory_used", occ.memoryUsed)
                                                        put("orientation", occ.orientation)
                                                        put("storage_total", occ.storageTotal)
                                                        put("storage_used", occ.storageUsed)
                                                    }
                                                },
                                            )
                                        }
                                    },
                                )
                            }
                        }
                        // Empty objects are not appended, so the array can end up empty yet
                        // non-null, which still yields a false flag.
                        if (json.length() != 0) {
                            put(json)
                        }
                    }
                }
            }
        }

        // ---------------------------------------------------------------------
        // Final: wrap in a Header2 and indicate whether there was nothing to sync
        // ---------------------------------------------------------------------
        return Header2("non_fatals", entries ?: JSONArray()) to (entries == null)
    }
}
