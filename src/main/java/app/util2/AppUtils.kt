/*
 * Shared helpers: null-tolerant readers and writers for Gson JsonObject, SDK folder creation under
 * the app's files directories, a lazily built single-thread executor, chat launch intents and
 * feature checks. The typed getters give null when a key is absent or its value does not convert,
 * and each opt variant puts a default on top of its getter. Writes pass through the addProperty
 * dispatcher, which picks a Gson overload by runtime type and skips anything else. The AppUtils
 * object at the end forwards to these top-level functions for callers that need static-style
 * access.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Environment
import app.channel.ChannelStorage
import app.core.InstabugFacade
import app.featureflags.FeatureFlags
import app.features4.Providers
import app.json.JsonArrayUtils
import app.logging2.Logger2
import app.state.ApplicationState
import app.threading.PoolThreadFactory
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.instabug.chat.ui.ChatActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The one pool shared by all callers of getExecutor; it stays null until the first call creates it
 * under that function's lock.
 */
internal var sharedExecutor: ThreadPoolExecutor? = null

/**
 * Elements that asJsonObjectOrNull turns into null are dropped rather than failing the list, so an
 * array like ["a", {}] gives a list of one object.
 */
internal fun JsonObject.getObjectList(key: String): ArrayList<JsonObject>? =
    getJsonArrayOrNull(key)?.mapNotNullTo(ArrayList<JsonObject>()) { it.asJsonObjectOrNull }

/**
 * The list is filled by JsonArrayUtils.fillList; null is returned only when the key does not lead
 * to an array.
 */
internal fun JsonObject.getStringList(key: String): List<String>? =
    getJsonArrayOrNull(key)?.let { array ->
        ArrayList<String>().also { JsonArrayUtils.fillList(array, it) }
    }

/**
 * As with object lists, elements that do not convert to Long are dropped, keeping the rest in
 * array order.
 */
internal fun JsonObject.getLongList(key: String): ArrayList<Long>? =
    getJsonArrayOrNull(key)?.mapNotNullTo(ArrayList<Long>()) { it.asLongOrNull }

internal fun JsonObject.getLongOrNull(key: String): Long? =
    get(key)?.asLongOrNull

internal fun JsonObject.getIntOrNull(key: String): Int? =
    get(key)?.asIntOrNull

/**
 * Gson's asBoolean throws on JSON null or on an object or array, and that is caught, logged and
 * turned into null; a string such as "yes" parses to false instead of null.
 */
internal fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    val element = get(key) ?: return null
    return try {
        element.asBoolean
    } catch (e: Exception) {
        Logger2.logError("Expected [${Boolean::class}] value in $element.")
        null
    }
}

/**
 * A non-numeric string such as "abc" makes asFloat throw, which is logged and gives null, while
 * the string "1.5" still converts to 1.5f.
 */
internal fun JsonObject.getFloatOrNull(key: String): Float? {
    val element = get(key) ?: return null
    return try {
        element.asFloat
    } catch (e: Exception) {
        Logger2.logError("Expected [${Float::class}] value in $element.")
        null
    }
}

internal fun JsonObject.getStringOrNull(key: String): String? =
    get(key)?.asStringOrNull

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? =
    get(key)?.asJsonArrayOrNull

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
    get(key)?.asJsonObjectOrNull

// The same lookup with the object given last, as the message parsers call it
internal fun getJsonObjectOrNull(key: String, obj: JsonObject): JsonObject? = obj.getJsonObjectOrNull(key)

internal fun JsonObject.optStringList(
    key: String,
    defaultValue: List<String>,
): List<String> = getStringList(key) ?: defaultValue

internal fun JsonObject.optObjectList(
    key: String,
    defaultValue: List<JsonObject>,
): List<JsonObject> = getObjectList(key) ?: defaultValue

internal fun JsonObject.optInt(
    key: String,
    defaultValue: Int,
): Int = getIntOrNull(key) ?: defaultValue

internal fun JsonObject.optLong(
    key: String,
    defaultValue: Long,
): Long = getLongOrNull(key) ?: defaultValue

internal fun JsonObject.optBoolean(
    key: String,
    defaultValue: Boolean,
): Boolean = getBooleanOrNull(key) ?: defaultValue

internal fun JsonObject.optString(
    key: String,
    defaultValue: String,
): String = getStringOrNull(key) ?: defaultValue

internal fun JsonObject.optJsonArray(
    key: String,
    defaultValue: JsonArray,
): JsonArray = getJsonArrayOrNull(key) ?: defaultValue

internal fun JsonObject.optJsonObject(
    key: String,
    defaultValue: JsonObject,
): JsonObject = getJsonObjectOrNull(key) ?: defaultValue

/**
 * Both malformed text and valid JSON that is not an object give null, since asJsonObject throws on
 * "[1]" just as parsing throws on bad input.
 */
internal fun parseJsonObjectOrNull(json: String): JsonObject? =
    try {
        JsonParser.parseString(json).asJsonObject
    } catch (e: Exception) {
        null
    }

/**
 * The LinkedHashMap keeps the object's key order; each value is converted through asIntOrNull
 * before putIfNotNull.
 */
internal fun JsonObject.toIntMap(): LinkedHashMap<String, Int> {
    val map = LinkedHashMap<String, Int>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.asIntOrNull)
    }
    return map
}

/**
 * Same pattern as toIntMap, converting each value through asJsonArrayOrNull.
 */
internal fun JsonObject.toJsonArrayMap(): LinkedHashMap<String, JsonArray> {
    val map = LinkedHashMap<String, JsonArray>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.asJsonArrayOrNull)
    }
    return map
}

/**
 * Values are passed as they are, so every entry of the object is offered to the map.
 */
internal fun JsonObject.toJsonElementMap(): LinkedHashMap<String, JsonElement> {
    val map = LinkedHashMap<String, JsonElement>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value)
    }
    return map
}

internal fun JsonObject.toLongMap(): LinkedHashMap<String, Long> {
    val map = LinkedHashMap<String, Long>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.asLongOrNull)
    }
    return map
}

internal fun JsonObject.toStringMap(): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.asStringOrNull)
    }
    return map
}

/**
 * Keys go through toString and values through the addProperty dispatcher below, so a nested map
 * recurses into a nested object and a null or unsupported value adds no key: {"a":1,"b":null}
 * gives {"a":1}.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject =
    entries.fold(JsonObject()) { acc, (key, value) ->
        acc.apply {
            addProperty(key.toString(), value)
        }
    }

/**
 * cond is called once and the property is added only when it returns true.
 */
internal fun JsonObject.addPropertyIf(
    key: String,
    value: Any?,
    cond: () -> Boolean,
) {
    if (cond() == true) {
        addProperty(key, value)
    }
}

internal fun JsonObject.addIfNotNull(key: String, value: Any?) = addProperty(key, value)

/**
 * An empty collection adds nothing; a non-empty one becomes a JsonArray through the Collection
 * branch of addProperty.
 */
internal fun JsonObject.addCollection(
    key: String,
    collection: Collection<*>,
) {
    addPropertyIf(key, collection) { collection.isNotEmpty() }
}

/**
 * The old filter is cleared first, then SRC_IN keeps the drawable's shape and alpha while
 * replacing its colors with the tint from FeatureFlags.
 */
internal fun tintDrawable(drawable: Drawable) {
    val tintColor = FeatureFlags.getTintColor()
    with(drawable) {
        clearColorFilter()
        setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * A width of 0 or below gives null so callers can skip stroking; 2f gives an anti-aliased
 * stroke-only paint in the given color.
 */
internal fun createStrokePaint(
    width: Float,
    color: Int,
): Paint? =
    if (width > 0f) {
        Paint().apply {
            this.color = color
            strokeWidth = width
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    } else {
        null
    }

/**
 * The folder and its parents are created on first use together with an empty .nomedia file, which
 * keeps media scanners out; an IOException there is only printed, and the folder is returned even
 * if mkdirs failed.
 */
internal fun Context?.getSubDir(path: String): File {
    val folder = File(
        "${getInternalInstabugDir(context = this)}/${path}/",
    )
    if (!folder.exists()) {
        folder.mkdirs()
        try {
            File(folder, ".nomedia").createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return folder
}

/**
 * Without a context it falls back to the facade's application context once that is initialized,
 * and returns null if neither exists.
 */
internal fun getExternalInstabugDir(context: Context?): File? {
    var appContext = context
    if (appContext == null && InstabugFacade.isInitialized()) {
        appContext = InstabugFacade.getApplicationContext()
    }
    if (appContext == null) {
        return null
    }
    val absolutePath =
        if (appContext.getExternalFilesDir(null) != null && Environment.getExternalStorageState() == "mounted") {
            try {
                appContext.getExternalFilesDir(null)!!.absolutePath
            } catch (e: NullPointerException) {
                appContext.filesDir.absolutePath
            }
        } else {
            appContext.filesDir.absolutePath
        }
    val folder = File("$absolutePath/instabug/")
    if (!folder.exists()) {
        folder.mkdirs()
        try {
            File(folder, ".nomedia").createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return folder
}

/**
 * Same fallback and folder setup as the external variant, but always under the internal filesDir.
 */
internal fun getInternalInstabugDir(context: Context?): File? {
    var appContext = context
    if (appContext == null && InstabugFacade.isInitialized()) {
        appContext = InstabugFacade.getApplicationContext()
    }
    if (appContext == null) {
        return null
    }
    val absolutePath = appContext.filesDir.absolutePath
    val folder = File("$absolutePath/instabug/")
    if (!folder.exists()) {
        folder.mkdirs()
        try {
            File(folder, ".nomedia").createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return folder
}

/**
 * Names carry the time to the millisecond in a fixed order, so recordings sort by creation;
 * Locale.ENGLISH keeps the digits ASCII whatever the device locale.
 */
internal fun getAutoRecordingFile(context: Context?): File {
    val folder = getAutoRecordingDir(context)
    val name = "auto-recording-" +
        SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.ENGLISH).format(Date()) + ".mp4"
    return File(folder, name)
}

internal fun getAutoRecordingDir(context: Context?): File {
    val folder = File("${getInternalInstabugDir(context = context)}/auto_recording/")
    if (!folder.exists()) {
        folder.mkdirs()
        try {
            File(folder, ".nomedia").createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return folder
}

/**
 * Children are deleted before their directory because File.delete fails on a non-empty directory;
 * failed deletes are ignored, and a null listFiles still leads to an attempt on the directory
 * itself.
 */
internal fun deleteRecursive(file: File) {
    if (file.isDirectory) {
        val files = file.listFiles()
        if (files != null && files.size > 0) {
            for (child in files) {
                deleteRecursive(child)
            }
        }
        file.delete()
    } else {
        file.delete()
    }
}

/**
 * Synchronized so that concurrent first calls build a single pool. One core and one maximum thread
 * with an unbounded queue run tasks one at a time in submission order, and allowCoreThreadTimeOut
 * lets that thread end after 10 seconds idle, with a new one started on the next submit.
 */
@Synchronized
internal fun getExecutor(): ThreadPoolExecutor? {
    if (sharedExecutor == null) {
        sharedExecutor = ThreadPoolExecutor(
            1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue(), PoolThreadFactory(3),
        ).apply { allowCoreThreadTimeOut(true) }
    }
    return sharedExecutor
}

/**
 * NEW_TASK is required because the context may not be an Activity; the two chat intents differ in
 * the chat_process value and the chat_number extra.
 */
internal fun createChatsIntent(context: Context): Intent =
    Intent(context, ChatActivity::class.java).apply {
        putExtra("chat_process", 160)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

internal fun createChatIntent(
    context: Context,
    chatNumber: String,
): Intent =
    Intent(context, ChatActivity::class.java).apply {
        putExtra("chat_process", 161)
        putExtra("chat_number", chatNumber)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

/**
 * Inside the typed branches the smart cast makes each call resolve to Gson's own member overload,
 * since members win over extensions, so there is no recursion. Collections go through
 * JsonArrayUtils.toJsonArray, maps recurse through toJsonObject, and JsonElement is added as is.
 * Null and other types add nothing and leave any existing value under the key unchanged.
 */
internal fun JsonObject.addProperty(
    key: String,
    value: Any?,
) {
    when (value) {
        is Number -> {
            addProperty(key, value)
        }
        is String -> {
            addProperty(key, value)
        }
        is Boolean -> {
            addProperty(key, value)
        }
        is Char -> {
            addProperty(key, value)
        }
        is Collection<*> -> {
            add(key, JsonArrayUtils.toJsonArray(value))
        }
        is Map<*, *> -> {
            add(key, value.toJsonObject())
        }
        is JsonElement -> {
            add(key, value)
        }
        else -> {
            // do nothing.
        }
    }
}

internal fun isRecordingEnabled(): Boolean = ApplicationState.getReproSettings().isReproScreenshotsAvailable

/**
 * Both values must hold; the crash-reporting flag is read first in every case.
 */
internal fun isChatEnabled(): Boolean {
    val crashReportingEnabled = Providers.getDefaultConfig().isCrashReportingAvailable

    return InstabugFacade.isFeatureEnabled() && crashReportingEnabled
}

/**
 * Only the first size elements are checked, and the message names the first null index: size 3
 * over [a, null, c] throws "at index 1". A size beyond the array's length throws an index
 * exception instead.
 */
internal fun checkNotNullElements(
    size: Int,
    elements: Array<Any?>,
) {
    var i = 0
    while (i < size) {
        if (elements[i] == null) {
            throw NullPointerException("at index $i")
        }
        i++
    }
}

/**
 * Only bit 2 of mask sets the second argument, so mask 3 passes true and mask 1 passes false; the
 * third argument is always true.
 */
internal fun lookupItem(
    storage: ChannelStorage,
    key: String,
    mask: Int,
) = storage.getChannelsFiltered(key, (mask and 2) != 0, true)

/**
 * The form the callers use (AppUtils.x(...), AppUtils::class): each member hands over to the
 * function above. The getters that may answer null take the key first and the object last.
 */
internal object AppUtils {
    @JvmStatic fun getStringOrNull(key: String, obj: JsonObject): String? = obj.getStringOrNull(key)
    @JvmStatic fun getLongOrNull(key: String, obj: JsonObject): Long? = obj.getLongOrNull(key)
    @JvmStatic fun getIntOrNull(key: String, obj: JsonObject): Int? = obj.getIntOrNull(key)
    @JvmStatic fun getBooleanOrNull(key: String, obj: JsonObject): Boolean? = obj.getBooleanOrNull(key)
    @JvmStatic fun getJsonArrayOrNull(key: String, obj: JsonObject): JsonArray? = obj.getJsonArrayOrNull(key)
    @JvmStatic fun getJsonObjectOrNull(key: String, obj: JsonObject): JsonObject? = obj.getJsonObjectOrNull(key)
    // Identical to getJsonObjectOrNull; both names stay available to callers.
    @JvmStatic fun optJsonObjectOrNull(key: String, obj: JsonObject): JsonObject? = obj.getJsonObjectOrNull(key)
    @JvmStatic fun getLongList(key: String, obj: JsonObject): ArrayList<Long>? = obj.getLongList(key)
    @JvmStatic fun optString(key: String, defaultValue: String, obj: JsonObject): String = obj.optString(key, defaultValue)
    // Same result as optString, and the default is returned when the key is absent or not a
    // string.
    @JvmStatic fun getStringOrDefault(key: String, defaultValue: String, obj: JsonObject): String = obj.optString(key, defaultValue)
    // From here the object comes first, unlike the nullable getters above, which take it last.
    @JvmStatic fun optInt(obj: JsonObject, key: String, defaultValue: Int): Int = obj.optInt(key, defaultValue)
    @JvmStatic fun optLong(obj: JsonObject, key: String, defaultValue: Long): Long = obj.optLong(key, defaultValue)
    // Same result as optLong under a second name.
    @JvmStatic fun getLongOrDefault(obj: JsonObject, key: String, defaultValue: Long): Long = obj.optLong(key, defaultValue)
    @JvmStatic fun optBoolean(obj: JsonObject, key: String, defaultValue: Boolean): Boolean = obj.optBoolean(key, defaultValue)
    @JvmStatic fun optJsonArray(obj: JsonObject, key: String, defaultValue: JsonArray): JsonArray = obj.optJsonArray(key, defaultValue)
    @JvmStatic fun optJsonObject(obj: JsonObject, key: String, defaultValue: JsonObject): JsonObject = obj.optJsonObject(key, defaultValue)
    @JvmStatic fun optObjectList(obj: JsonObject, key: String, defaultValue: List<JsonObject>): List<JsonObject> = obj.optObjectList(key, defaultValue)
    @JvmStatic fun optStringList(obj: JsonObject, key: String, defaultValue: List<String>): List<String> = obj.optStringList(key, defaultValue)
    @JvmStatic fun toLongMap(obj: JsonObject): LinkedHashMap<String, Long> = obj.toLongMap()
    @JvmStatic fun toIntMap(obj: JsonObject): LinkedHashMap<String, Int> = obj.toIntMap()
    @JvmStatic fun toStringMap(obj: JsonObject): LinkedHashMap<String, String> = obj.toStringMap()
    @JvmStatic fun toJsonObject(map: Map<*, *>): JsonObject = map.toJsonObject()
    @JvmStatic fun addProperty(obj: JsonObject, key: String, value: Any?) = obj.addProperty(key, value)
    // addProperty already leaves a null value out.
    @JvmStatic fun addIfNonNull(obj: JsonObject, key: String, value: Any?) = obj.addProperty(key, value)
    // Only a Boolean true result adds the property, so a cond returning 1 or "true" adds nothing.
    @JvmStatic fun addPropertyIf(obj: JsonObject, key: String, value: Any?, cond: () -> Any?) = obj.addPropertyIf(key, value) { cond() == true }
    @JvmStatic fun addCollection(obj: JsonObject, key: String, collection: Collection<*>?) {
        // A null collection adds nothing.
        if (collection != null) obj.addCollection(key, collection)
    }
    // The package-qualified name is needed because a bare call here would resolve to this member
    // and call itself forever; the same holds for the other qualified calls below.
    @JvmStatic fun tintDrawable(drawable: Drawable) = app.util2.tintDrawable(drawable)
    @JvmStatic fun getSubDir(context: Context?, path: String): File = context.getSubDir(path)
    // The path text, so that callers can append a sub-path to it ("null" without a context).
    @JvmStatic fun getInstabugDir(context: Context?): String? = getInternalInstabugDir(context)?.toString()
    // The attachments folder is created with its .nomedia file on first use, like any getSubDir
    // folder.
    @JvmStatic fun getAttachmentInternalDirectory(context: Context?): File = context.getSubDir("attachments")
    @JvmStatic fun deleteRecursively(file: File) = deleteRecursive(file)
    // This takes no chat number and builds the chats-list intent, while createChatIntentForNumber
    // builds the one for a single chat.
    @JvmStatic fun createChatIntent(context: Context): Intent = createChatsIntent(context)
    @JvmStatic fun createChatIntentForNumber(context: Context, chatNumber: String): Intent = app.util2.createChatIntent(context, chatNumber)
    // The mask is handed to lookupItem unchanged, so only its bit 2 has any effect.
    @JvmStatic fun getCachedChannel(storage: ChannelStorage, key: String, mask: Int) = lookupItem(storage, key, mask)
    @JvmStatic fun isChatEnabled(): Boolean = app.util2.isChatEnabled()
    @JvmStatic fun isRecordingEnabled(): Boolean = app.util2.isRecordingEnabled()
}
