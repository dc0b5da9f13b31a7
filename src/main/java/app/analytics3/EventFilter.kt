/*
 * Keeps a process-wide record of the events that the stored settings mark as deprecated, and
 * strips those events from outgoing lists. loadDeprecations parses the settings JSON, which holds
 * one object per event name, into two shared collections. Names flagged is_deprecated_event go to
 * deprecatedEvents, and every other name goes to deprecatedEntries with its deprecated_param list.
 * filterEvents reads only deprecatedEvents and does nothing until enabled is set, so it removes
 * nothing before a load has run. Both methods return early when IgnoredCrashSources reports this
 * object as ignored.
 */
package app.analytics3

import app.appevents.ChannelType
import app.appsettings.LocaleUtils
import app.appsettings.ReportStore
import app.collections.AppContextHolder
import app.crash7.IgnoredCrashSources
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

object EventFilter {

    // When set, filterEvents drops events that the settings mark as deprecated
    var enabled = false

    // Events that keep being sent but have deprecated parameters
    val deprecatedEntries = ArrayList<SnackBarDismissTask>()
    /**
     * Names of whole events to drop, filled by loadDeprecations and checked by filterEvents.
     */
    val deprecatedEvents = HashSet<String>()

    @Synchronized
    fun loadDeprecations() {
        if (IgnoredCrashSources.isIgnored(this)) {
            return
        }
        try {
            val settingItem = ReportStore.getSettings(AppContextHolder.getContext(), false) ?: return
            val json: String? = settingItem.json
            if (json != null && json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                // Both collections are cleared only after non-empty JSON has parsed, so missing
                // settings, empty JSON or unparsable JSON leave the previous contents in place.
                deprecatedEntries.clear()
                deprecatedEvents.clear()
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // getJSONObject throws when a value is not an object, and the Exception catch
                    // then ends the loop with the collections only partly rebuilt.
                    val innerObject = jsonObject.getJSONObject(key)
                    if (innerObject != null) {
                        if (innerObject.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                        } else {
                            val jsonArray = innerObject.optJSONArray("deprecated_param")
                            val elements = ArrayList<String>()
                            val pair = SnackBarDismissTask()
                            pair.key = key
                            pair.params = elements
                            if (jsonArray != null) {
                                // Without a deprecated_param array the entry keeps the empty list,
                                // so {"k":{}} records k with no params.
                                pair.params = LocaleUtils.jsonArrayToList(jsonArray)
                            }
                            deprecatedEntries.add(pair)
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            // ignored
        } catch (t: Throwable) {
            IgnoredCrashSources.reportIgnoredCrash(this, t)
        }
    }

    @JvmStatic
    fun filterEvents(list: MutableList<ChannelType>) {
        if (IgnoredCrashSources.isIgnored(EventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator changes the caller's list in place while it is being
            // walked.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (deprecatedEvents.contains(item.eventName)) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            IgnoredCrashSources.reportIgnoredCrash(EventFilter::class.java, t)
        }
    }
}
