/*
 * Writes sections of a cached session into a report JSON object, and the constructor that ran
 * fixes which mode is used. Mode 0 writes the "uis" object from the UI models and flow stats,
 * using the mapping context to turn web views into JSON. Mode 1 writes the "cps" object from the
 * flow counts and the steps mapped by the report mapper. Modes 2 and 3 write nothing. The untyped
 * mapper is cast to the type its mode's constructor accepted, so the mode and mapper must stay
 * paired.
 */
package app.model

import app.di.RequestHandler
import app.json.JsonWriter
import app.mapping.MappingContext
import app.mapping.ReportMapper
import app.sessioncache.SessionCacheModel
import lambdas.IndexedFactory
import store.SharedStore
import org.json.JSONArray
import org.json.JSONObject

class JsonSerializer2 private constructor(val mode: Int, val mapper: Any?) : JsonWriter, RequestHandler() {

    // Mode 1: writes the "cps" section through the report mapper.
    constructor(mapper: ReportMapper?) : this(1, mapper)

    // Mode 0: writes the "uis" section.
    constructor(mapper: MappingContext) : this(0, mapper)

    // Modes 2 and 3: the compose spans' request handlers (over the shared store, or an entry
    // factory); they write no session section.
    constructor(store: SharedStore?) : this(2, store)

    constructor(factory: IndexedFactory) : this(3, factory)

    override fun writeJson(session: SessionCacheModel, json: JSONObject) {
        when (mode) {
            2, 3 -> return
            0 -> {
                // --- UI screens section ---
                val uiModels = session.uiModels
                // Stays null when there are no UI models, so the section can be omitted below if
                // the stats report no UIs either.
                var uiArray: JSONArray? = null
                if (!uiModels.isNullOrEmpty()) {
                    val context = mapper as MappingContext
                    uiArray = JSONArray()
                    
                    for (step in uiModels) {
                        val entry = JSONObject()
                        
                        entry.put("n", step.name)
                        entry.put("dmus", step.durationMus)
                        
                        val lowerDuration = step.lowerDuration
                        val upperDuration = step.upperDuration
                        // Both durations are written only when neither is the -1 sentinel, so a
                        // single known value is dropped.
                        if (lowerDuration != -1L && upperDuration != -1L) {
                            entry.put("ldd", lowerDuration)
                            entry.put("sdd", upperDuration)
                        }
                        
                        entry.put("ud", step.userData)
                        entry.put("st", step.startTime)
                        entry.put("rr", step.renderRate)
                        
                        val bufferLimit = step.bufferLimit
                        // A value of -1 means no buffer limit is set, so "bl" is left out.
                        if (bufferLimit != -1) {
                            entry.put("bl", bufferLimit)
                        }
                        
                        step.className?.let { entry.put("cn", it) }
                        step.sentText?.let { entry.put("snt", it) }
                        step.owner?.let { entry.put("o", it) }
                        step.methodName?.let { entry.put("mn", it) }
                        
                        step.powerSaveMode?.let {
                            entry.put("pws", it)
                        }

                        val audienceTarget = step.audienceTarget
                        // Requires both a target on the step and an audience mapper on the
                        // context.
                        if (audienceTarget != null && context.audienceMapper != null) {
                            val targetMap = JSONObject()
                            
                            targetMap.put("dmus", audienceTarget.durationMus)
                            targetMap.put("st", audienceTarget.startTime)
                            
                            audienceTarget.tag?.let { targetMap.put("t", it) }
                            
                            val settings = audienceTarget.settings
                            if (settings != null) {
                                val settingsMap = JSONObject()
                                for ((key, value) in settings.entries) {
                                    val settingValues = JSONArray()
                                    // Each setting value is wrapped in a one-element array, so
                                    // {"a": 1} becomes {"a": [1]}; the keys are cast to String.
                                    settingValues.put(value)
                                    settingsMap.put(key as String, settingValues)
                                }
                                targetMap.put("stgs", settingsMap)
                            }
                            
                            entry.put("sl", targetMap)
                        }

                        val webViewList = context.reportMapper.traceListToJson(step.webViews)
                        if (webViewList != null) {
                            entry.put("wv", webViewList)
                        }
                        
                        uiArray.put(entry)
                    }
                }

                val stats = session.flowStats
                // The section exists when the stats report at least one UI or when any UI models
                // were serialized; otherwise nothing is written.
                val uisObj = if ((stats?.totalUis ?: 0) > 0 || uiArray != null) {
                    JSONObject()
                } else {
                    null
                }

                if (uisObj != null) {
                    if (stats != null) {
                        if (stats.droppedUis != 0) {
                            uisObj.put("dcrl", stats.droppedUis)
                        }
                        
                        val stepsSize = uiModels?.size ?: 0
                        // Counts UIs that were neither dropped on the client nor present locally.
                        // For example, a total of 10 with 3 dropped and 5 models gives 2. Any
                        // non-zero value is written, including a negative one.
                        val serverDropped = stats.totalUis - stats.droppedUis - stepsSize
                        if (serverDropped != 0) {
                            uisObj.put("dcsl", serverDropped)
                        }
                        
                        if (stats.droppedWebViews != 0) {
                            uisObj.put("wv_dcrl", stats.droppedWebViews)
                        }
                        
                        val webViewCount = session.webViewCount()
                        // Follows the same rule for web views: a total of 8 with 5 local and 1
                        // dropped gives 2.
                        val serverWebViewsDropped = stats.totalWebViews - webViewCount - stats.droppedWebViews
                        if (serverWebViewsDropped != 0) {
                            uisObj.put("wv_dcsl", serverWebViewsDropped)
                        }
                    }
                    
                    if (uiArray != null) {
                        uisObj.put("uil", uiArray)
                    }
                    
                    json.put("uis", uisObj)
                }
            }
            else -> {
                // --- cps section ---
                val stats = session.flowStats
                // The "cps" object is written only when stats exist and report at least one cp.
                if (stats != null && stats.totalCps > 0) {
                    val cpObj = JSONObject()
                    val cpSteps = session.cpSteps
                    
                    val cpSize = cpSteps?.size ?: 0
                    // For example, a total of 7 with 4 local steps and 2 dropped gives 1. Unlike
                    // the "uis" counts, only positive values are written here.
                    val serverDropped = stats.totalCps - cpSize - stats.droppedCps
                    if (serverDropped > 0) {
                        cpObj.put("dcsl", serverDropped)
                    }
                    if (stats.droppedCps > 0) {
                        cpObj.put("dcrl", stats.droppedCps)
                    }
                    
                    // A null mapper or a null result leaves "cl" out. The result is cast to
                    // JSONArray, so the mapper must return one.
                    val cpJsonList = (mapper as ReportMapper?)?.map(cpSteps) as JSONArray?
                    if (cpJsonList != null) {
                        cpObj.put("cl", cpJsonList)
                    }
                    
                    json.put("cps", cpObj)
                }
            }
        }
    }
}
