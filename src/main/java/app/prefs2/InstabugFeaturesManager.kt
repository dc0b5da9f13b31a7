/*
 * Holds two untyped slots, primary and secondary, whose contents each constructor chooses, and
 * every method casts them back to the types one particular constructor stored, so a method works
 * only on an instance built for it. The capture path stores a weak context with startCapture,
 * registers with the CaptureManager, and on cancel or screenshot releases the manager and opens
 * the reporting activity. The fetch path answers a features request: it stamps the fetch time,
 * parses the response and posts events. Other instances keep a name-ordered registry of class
 * entries, look up string resources or the app label, merge multi-value arrays and apply numeric
 * increments.
 */
package app.prefs2

import app.callbacks.SwitchingCallback

import app.json.JsonArrayFactory
import app.json.JsonBuffer
import app.json.JsonOptions
import app.json.JsonString

import app.encoding.JsonEscapes

import app.report.AttachmentType as ReportType

import app.registry.ClassEntry

import app.threading.Dispatcher
import app.threading.MainDispatcher

import app.jobs.ChannelUpsertTask

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.instabug.bug.view.reporting.ReportingContainerActivity

import app.datetime.NumberType

import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent

import app.core.FeatureFlags

import app.capture2.CaptureManager
import app.capture2.ScreenshotCaptureCallback as MediaCallback

import app.channel.sync.PreferencesEditor

import app.prefs2.RequestResultCallback as RequestCallback

import app.di3.PreferenceFactory

import app.review.SdkUtils

import app.mirazo.LazyFactory

import app.dialogs.ChatNowDialog

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.BitSet
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import features.SurveyFeature

import app.logs.Logger2
import app.validation.ErrorCollector
import app.validation.ValidationResult
import app.validation.ValueValidator
import app.validation.ErrorFactory

import app.session6.SessionStore

import app.prefs.SharedPrefsStore

import components.Provider2

/**
 * Implements the screenshot-capture callbacks, the view-binding root and the string request
 * callback at once; each interface method assumes the slots were filled by the constructor that
 * matches it.
 */
class InstabugFeaturesManager : MediaCallback, ViewBinding, RequestCallback<String, Throwable> {

    /**
     * secondary is set exactly once in every constructor branch and its type depends on that
     * branch, while primary stays mutable because startCapture replaces it with a weak context.
     */
    @JvmField
    val secondary: Any?

    @JvmField
    var primary: Any? = null

    /**
     * Builds one of three setups from mode; only 4 and 7 are singled out, and any other value
     * takes the capture setup.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                primary = lazy(LazyFactory.callbackFactory)
                secondary = lazy(LazyFactory.trackerFactory)
                // Mode 4 posts a SwitchingCallback that receives this instance to the main
                // dispatcher from inside the constructor, after both lazy slots are set.
                MainDispatcher.getInstance().post(SwitchingCallback(this, 10))
            }
            7 -> {
                // Mode 7 starts the empty name list and entry map that getEntries and
                // getTargetClasses cast the slots back to.
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                // Any other mode leaves primary null until startCapture runs, and hands this
                // instance to a ChannelUpsertTask on the background Dispatcher.
                secondary = CaptureManager()
                Dispatcher.getInstance().post(ChannelUpsertTask(this, 19))
            }
        }
    }

    /**
     * Stores the two values unchanged; getRoot needs a ConstraintLayout in primary,
     * mergeMultiValues needs an ErrorCollector in secondary, and of() passes the copied names and
     * their encoded array.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Keeps the flags in secondary and the context in primary, which onResponse reads to open the
     * preferences and set the surveys switch.
     */
    constructor(features: FeatureFlags, context: Context) {
        secondary = features
        primary = context
    }

    constructor(context: Context, mode: Int) {
        when (mode) {
            9 -> {
                ChatNowDialog.checkNotNull(context)
                val resources = context.resources
                primary = resources
                // Stores the package that owns the given resource id, so getString looks up names
                // within that package.
                secondary = resources.getResourcePackageName(2132017736)
            }
            else -> {
                // Any mode other than 9 keeps the PackageManager and the app's ApplicationInfo for
                // getAppLabel.
                val packageManager = context.packageManager
                primary = packageManager
                val packageName = context.packageName
                secondary = try {
                    packageManager.getApplicationInfo(packageName, 128)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.message
                    SessionStore.logException("IBG-Core", "Error while getting application info", e)
                    // A missing package is logged and leaves secondary null, which getAppLabel
                    // turns into "(unknown)".
                    null
                }
            }
        }
    }

    constructor(store: SharedPrefsStore, accountId: String) {
        primary = store
        // Pairs the store with a key built from the account, for example account abc gives
        // "inApp:abc".
        secondary = "inApp:$accountId"
    }

    constructor(provider: Provider2) {
        // The map is wrapped so each single map call is synchronized.
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = provider
    }

    /**
     * Stops capturing and opens the reporting screen without a screenshot.
     */
    @Synchronized
    override fun onCaptureCancelled() {
        (secondary as CaptureManager).release()
        // primary is null until startCapture sets the weak context, and a collected context yields
        // null, so in either case the manager has been released and no screen opens.
        val reference = primary as WeakReference<*>?
        if (reference != null) {
            val context = reference.get() as Context?
            if (context != null) {
                val intent = Intent(context, ReportingContainerActivity::class.java)
                intent.putExtra("com.instabug.library.process", 167)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // NEW_TASK lets startActivity work when the stored context is not an Activity,
                // which Android requires.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Puts an explicit null under screenshot_uri, where onScreenshotCaptured puts the
                // captured uri.
                intent.putExtra("screenshot_uri", null as Parcelable?)
                context.startActivity(intent)
            }
        }
    }

    @Synchronized
    fun startCapture(context: Context) {
        // Must run before any capture callback: only a weak reference is stored so a pending
        // capture does not keep the context alive, then this instance is registered as the
        // listener.
        primary = WeakReference(context)
        (secondary as CaptureManager).register(this)
    }

    fun getAppLabel(): String {
        // secondary is null when the package lookup failed, in which case the fixed text
        // "(unknown)" is returned without touching the PackageManager.
        val info = secondary as ApplicationInfo?
        return (if (info != null) (primary as PackageManager).getApplicationLabel(info) else "(unknown)") as String
    }

    override fun onCaptureStarted() {}

    /**
     * Returns the entry list registered under [name], creating it and remembering the name
     * on first use.
     */
    @Synchronized
    fun getEntries(name: String): MutableList<Any?> {
        // Names are kept in first-use order in a list, so getTargetClasses later scans the entry
        // lists in the order their names were first requested; a repeated name is not added twice.
        val names = primary as ArrayList<String>
        if (!names.contains(name)) {
            names.add(name)
        }
        val entriesByName = secondary as HashMap<String, MutableList<Any?>>
        var list = entriesByName[name]
        // The new list is stored before returning, so callers add entries to the same list the map
        // holds.
        if (list == null) {
            list = ArrayList()
            entriesByName[name] = list
        }
        return list
    }

    /**
     * Collects the distinct target classes of all entries that accept [sourceClass] and
     * produce something assignable to [targetClass].
     */
    @Synchronized
    fun getTargetClasses(sourceClass: Class<*>, targetClass: Class<*>): ArrayList<Class<*>> {
        // Both checks use assignability: an entry from Object to String matches a query for String
        // to CharSequence, since Object accepts String and CharSequence accepts String; each
        // matching target class is added once.
        val list = ArrayList<Class<*>>()
        for (name in primary as ArrayList<String>) {
            // Every stored entry is cast to ClassEntry here, so lists filled through getEntries
            // must hold only ClassEntry items; a name with no list is skipped.
            val entries = (secondary as HashMap<String, List<ClassEntry>>)[name] ?: continue
            for (entry in entries) {
                if (entry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.targetClass) &&
                    !list.contains(entry.targetClass)
                ) {
                    list.add(entry.targetClass)
                }
            }
        }
        return list
    }

    override fun getRoot(): View {
        // Valid only for instances whose primary was given a ConstraintLayout through the
        // two-value constructor.
        return primary as ConstraintLayout
    }

    @Synchronized
    override fun onScreenshotCaptured(uri: Uri?) {
        SessionStore.logVerbose("IBG-BR", "Extra screenshot captured, Uri: $uri")
        (secondary as CaptureManager).release()
        // The image is attached as an extra image only while a current bug exists; with none, a
        // warning is logged and no screen is opened.
        val consumer = com.instabug.bug.CurrentReportManager.getInstance().bug
        if (consumer != null) {
            consumer.addAttachment(uri, ReportType.EXTRA_IMAGE, false)
            // As in the cancel path, the reporting screen opens only if startCapture stored a
            // context that is still reachable.
            val reference = primary as WeakReference<*>?
            if (reference != null) {
                val context = reference.get() as Context?
                if (context != null) {
                    SessionStore.logDebug("IBG-BR", "starting feedback activity")
                    val intent = Intent(context, ReportingContainerActivity::class.java)
                    intent.putExtra("com.instabug.library.process", 167)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("screenshot_uri", uri)
                    context.startActivity(intent)
                }
            }
        } else {
            SessionStore.logWarning("IBG-BR", "Bug has been released")
        }
    }

    override fun onCaptureFailed(error: IOException) {}

    /**
     * Resolves a string resource by name from the stored package, or null if it does not exist.
     */
    fun getString(name: String): String? {
        val packageName = secondary as String
        val resources = primary as Resources
        // getIdentifier returns 0 for an unknown name, which becomes a null result instead of a
        // lookup that would throw.
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Applies a "\$add" or "\$remove" command with [values] to [existingValue] and returns the
     * resulting array, or null when nothing is left or the values are invalid.
     */
    fun mergeMultiValues(key: String, values: JSONArray?, command: String, existingValue: Any?): JSONArray? {
        // Only the exact strings "$remove" and "$add" count as commands; any other command starts
        // from an empty array and later merges like an add.
        val isRemove = command == "\$remove"
        val isAdd = command == "\$add"
        val errors = secondary as ErrorCollector
        var existing: JSONArray?
        if (!isRemove && !isAdd) {
            existing = JSONArray()
        } else if (existingValue == null) {
            existing = if (isRemove) null else JSONArray()
        } else if (existingValue is JSONArray) {
            existing = existingValue
        } else {
            // A scalar old value becomes a one-element array of its cleaned text for both
            // commands, for example an old 5 becomes a single entry holding its cleaned text; if
            // it cannot be printed or cleans to null, add falls back to an empty array and remove
            // to null.
            existing = if (isAdd) JSONArray() else null
            var text: String? = null
            try {
                text = existingValue.toString()
            } catch (e: Exception) {
            }
            if (text != null) {
                val result = ValueValidator.cleanValue(text)
                if (result.errorCode != 0) {
                    errors.addError(result)
                }
                val value = result.value
                text = value?.toString()
            }
            if (text != null) {
                existing = JSONArray().put(text)
            }
        }
        val items = ArrayList<Any?>()
        var existingStart = 0
        // values must not be null; items that fail to read are printed and dropped.
        for (index in 0 until values!!.length()) {
            try {
                items.add(values.get(index))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        var cleanedValues: JSONArray? = null
        try {
            val cleaned = JSONArray()
            var valid = true
            // Every item must be a String whose cleaned text is non-empty; the first item that
            // cleans to null or "" records an error and discards the whole batch, and a non-String
            // item ends the same way through the catch below.
            for (item in items) {
                val raw = item as String
                val result = ValueValidator.cleanValue(raw)
                if (result.errorCode != 0) {
                    errors.addError(result)
                }
                val value = result.value
                val cleanedText = value?.toString()
                if (cleanedText.isNullOrEmpty()) {
                    val error = ErrorFactory.create(512, 1, key)
                    errors.addError(error)
                    Logger2.log(error.errorDesc)
                    valid = false
                    break
                }
                cleaned.put(cleanedText)
            }
            if (valid) {
                cleanedValues = cleaned
            }
        } catch (e: Throwable) {
            Logger2.logThrowable("Error cleaning multi values for key $key", e)
            val error = ErrorFactory.create(512, 1, key)
            errors.addError(error)
            Logger2.log(error.errorDesc)
        }
        // The merge runs only when both an old array and a cleaned batch exist; otherwise the
        // result is null.
        if (existing != null && cleanedValues != null) {
            val operation = if (command == "\$remove") "multiValuePropertyRemoveValues" else "multiValuePropertyAddValues"
            val result = ValidationResult()
            val removing = "multiValuePropertyRemoveValues" == operation
            val merged = JSONArray()
            val seen = HashSet<String>()
            val existingLength = existing.length()
            val cleanedLength = cleanedValues.length()
            // When adding, one bit set spans both arrays: old items use bits 0 to existingLength -
            // 1 and new item i uses bit existingLength + i, so with 3 old and 2 new items the new
            // ones are bits 3 and 4.
            val skipped: BitSet? = if (!removing) BitSet(existingLength + cleanedLength) else null
            // New values are collected into seen first; entries before a returned start index are
            // left out of the result.
            val cleanedStart = ValueValidator.collectDistinct(cleanedValues, seen, skipped, existingLength)
            // Old values are collected only for adds and only while fewer than 100 distinct values
            // have been seen; removes always scan the whole old array.
            if (!removing && seen.size < 100) {
                existingStart = ValueValidator.collectDistinct(existing, seen, skipped, 0)
            }
            for (index in existingStart until existingLength) {
                try {
                    // A remove keeps each old string absent from seen, so old [a, b, c] with b in
                    // seen yields [a, c]; an old item that is not a String is dropped by the empty
                    // catch.
                    if (removing) {
                        val value = existing.get(index) as String
                        if (!seen.contains(value)) {
                            merged.put(value)
                        }
                    } else if (!skipped!!.get(index)) {
                        merged.put(existing.get(index))
                    }
                } catch (e: Throwable) {
                }
            }
            // The 100 check is made once before the loop, so once it passes all remaining new
            // values not marked in the bit set are appended.
            if (!removing && merged.length() < 100) {
                for (index in cleanedStart until cleanedLength) {
                    val bit = index + existingLength
                    try {
                        if (!skipped!!.get(bit)) {
                            merged.put(cleanedValues.get(index))
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
            // Leaving out entries from either array records the error built with key and "100"
            // alongside the returned values.
            if (cleanedStart > 0 || existingStart > 0) {
                val error = ErrorFactory.create(521, 12, key, "100")
                result.errorCode = error.errorCode
                result.errorDesc = error.errorDesc
            }
            result.value = merged
            if (result.errorCode != 0) {
                errors.addError(result)
            }
            val mergedValues = result.value as JSONArray
            // An empty merge, such as removing every old value, returns null rather than an empty
            // array.
            return if (mergedValues.length() <= 0) null else mergedValues
        }
        return null
    }

    /**
     * During fetching features, handling a successful response
     */
    override fun onResponse(response: String?) {
        val features = secondary as FeatureFlags
        try {
            if (response == null) {
                SessionStore.logError("IBG-Core", "Features response is null")
            } else {
                // Remember when features were last fetched
                val currentTimeMillis = System.currentTimeMillis()
                // The fetch time is written before parsing, so it is updated even when parsing
                // later fails.
                val context = primary as Context
                val store = PreferenceFactory.getPreferences(context, "instabug")
                // A missing preferences store skips the timestamp but not the parsing.
                if (store != null) {
                    val editor = store.edit() as PreferencesEditor
                    editor.putLong("LAST_FETCHED_AT", currentTimeMillis)
                    editor.apply()
                }
                SessionStore.logDebug("IBG-Core", "Features fetched successfully")
                // A JSONException from parsing here, or from reading the surveys flag, ends the
                // method in the catch below, so neither event is posted.
                features.parseFeaturesSuccessfulResponse(response)
                // The surveys' switch follows the answer's "surveys" where it names it.
                JSONObject(response).let { if (it.has("surveys")) SurveyFeature.setEnabled(context, it.getBoolean("surveys")) }

                // Notify listeners that fresh features arrived
                SdkUtils.post(FeaturesFetchedEvent(response))

                SdkUtils.post(CoreEvent.FeatureV2sFetched)
                val status = FeatureFlags.getPluginStatus()
                if (status != null && !status.initialized) {
                    com.telvavia.phone.advice.utils.MiscHelpers.c()
                }
            }
        } catch (e: JSONException) {
            SessionStore.logException(
                "IBG-Core",
                "Something went wrong while parsing fetching features request's response",
                e
            )
        }

    }

    /**
     * During fetching features, handling an error response
     */
    override fun onError(throwable: Throwable) {
        SessionStore.logException(
            "IBG-Core",
            "Something went wrong while do fetching features request",
            throwable
        )
    }

    companion object {
        @JvmField
        var instance: InstabugFeaturesManager? = null

        /**
         * Classifies [number] by the boxed type it is equal to.
         *
         * @param number
         *
         * @return [NumberType], or null if no type matches
         */
        @JvmStatic
        fun getNumberType(number: Number): NumberType? {
            // Kotlin == on a Number calls equals, so the boxed types must match: Int 5 gives INT,
            // Double 2.0 gives DOUBLE because Integer 2 and Double 2.0 differ, Float 1.5f gives
            // FLOAT, and a Long, Short or Byte gives null.
            return if (number == number.toInt()) {
                NumberType.INT_NUMBER
            } else if (number == number.toDouble()) {
                NumberType.DOUBLE_NUMBER
            } else if (number == number.toFloat()) {
                NumberType.FLOAT_NUMBER
            } else {
                null
            }
        }

        /**
         * Adds [value] to or subtracts it from [oldValue]; without an old value the result is
         * [value] or its negation. Types other than double and float are treated as int.
         *
         * @param value
         * @param modifier
         * @param oldValue
         *
         * @return new value, or null if the modifier is neither "\$incr" nor "\$decr"
         */
        @JvmStatic
        fun applyNumberOperation(value: Number, modifier: String, oldValue: Number?): Number? {
            // The type of oldValue picks the arithmetic when present, else the type of value; a
            // null type falls into the int branch.
            val number: Number?

            if (oldValue == null) {
                number = when (getNumberType(value)) {
                    NumberType.DOUBLE_NUMBER -> {
                        if (modifier == "\$incr") {
                            value.toDouble()
                        } else if (modifier == "\$decr") {
                            -value.toDouble()
                        } else {
                            null
                        }
                    }
                    NumberType.FLOAT_NUMBER -> {
                        if (modifier == "\$incr") {
                            value.toFloat()
                        } else if (modifier == "\$decr") {
                            -value.toFloat()
                        } else {
                            null
                        }
                    }
                    else -> {
                        // Without an old value, "$decr" returns the negation, so value 4 gives -4.
                        if (modifier == "\$incr") {
                            value.toInt()
                        } else if (modifier == "\$decr") {
                            -value.toInt()
                        } else {
                            null
                        }
                    }
                }
            } else {
                // Example: oldValue Int 3, value Double 2.5 and "$incr" use the int branch, so 2 +
                // 3 gives 5; a Long old value is also converted with toInt, keeping only its low
                // 32 bits.
                number = when (getNumberType(oldValue)) {
                    NumberType.DOUBLE_NUMBER -> {
                        if (modifier == "\$incr") {
                            value.toDouble() + oldValue.toDouble()
                        } else if (modifier == "\$decr") {
                            oldValue.toDouble() - value.toDouble()
                        } else {
                            null
                        }
                    }
                    NumberType.FLOAT_NUMBER -> {
                        if (modifier == "\$incr") {
                            value.toFloat() + oldValue.toFloat()
                        } else if (modifier == "\$decr") {
                            oldValue.toFloat() - value.toFloat()
                        } else {
                            null
                        }
                    }
                    else -> {
                        if (modifier == "\$incr") {
                            value.toInt() + oldValue.toInt()
                        } else if (modifier == "\$decr") {
                            oldValue.toInt() - value.toInt()
                        } else {
                            null
                        }
                    }
                }
            }
            return number
        }

        /**
         * Encodes each name as a quoted, escaped JSON string and pairs the names with the
         * resulting encoded values.
         */
        @JvmStatic
        fun of(vararg names: String): InstabugFeaturesManager {
            try {
                // One buffer is reused for every name; each name is written between two copies of
                // byte 34, then one byte is read off and the rest taken as that name's encoded
                // string.
                val encoded = arrayOfNulls<JsonString>(names.size)
                val buffer = JsonBuffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = name.length
                    var start = 0
                    for (index in 0 until length) {
                        val charAt = name[index]
                        val replacement: String?
                        if (charAt < '\u0080') {
                            replacement = replacements[charAt.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (charAt == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (charAt != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unchanged text since the last escape is flushed as one range before each
                        // replacement, so a name with one escaped character in the middle writes
                        // the text before it, its replacement, then the rest after the loop.
                        if (start < index) {
                            buffer.writeTextRange(start, index, name)
                        }
                        buffer.writeText(replacement)
                        start = index + 1
                    }
                    if (start < length) {
                        buffer.writeTextRange(start, length, name)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    encoded[i] = buffer.readJsonString(buffer.size)
                }
                // The names are copied so later changes to the caller's array do not reach
                // primary; an IOException from the buffer becomes an AssertionError.
                val namesCopy = names.clone()
                val mode = JsonOptions.MODE
                return InstabugFeaturesManager(namesCopy, JsonArrayFactory.create(encoded))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
