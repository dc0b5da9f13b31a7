/*
 * Helpers for strings, parcels, serializer lookup, network state, error logging, analytics and a
 * custom snackbar, all gathered on one stateless object. Most methods stand alone.
 * parseKeyValuePairs uses indexOfAnyChar to find each boundary. parametrizedSerializerOrNull
 * expects the per-argument serializers that typeArgumentSerializers builds, and serializerOrThrow
 * wraps serializerOrNull. Parcel writes and reads must pair writeNullableParcelable with
 * readNullableParcelable in the same position.
 */
package app.strings

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceUtils

import app.files.AttachmentsUtility
import app.bugreport.util.CollectionUtils
import app.bugreport.util.CollectionUtils2
import app.bugreport.util.CollectionsKt2
import app.database.AppConfig
import app.di.ServiceProvider
import app.instance.NotificationActionHandler
import app.io2.KeyValueVisitor
import app.logging.AppLogger
import app.preferences.AppPreferences
import instabug.report.InstabugReportUtils

import modules.SerializerRegistry
import serialization.TypeSerializer
import serializers.ArrayTypeSerializer
import serializers.BuiltinSerializers
import serializers.CollectionTypeSerializer
import serializers.KeyValueSerializer
import serializers.MapTypeSerializer
import serializers.SerializersLookup
import serializers.TripleTypeSerializer

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException

import kotlin.Pair
import kotlin.Triple
import kotlin.reflect.KClass
import kotlin.reflect.KType

object AppUtils {
    var appConfig: AppConfig? = null
    var sealedRecordCache: Any? = null

    /**
     * Produces a label for the calling thread, for example "ordered executor(main)" on the main
     * thread.
     */
    fun currentThreadLabel(): String = "ordered executor(${Thread.currentThread().name})"

    /**
     * Returns null unless both arguments are non-null; for str "42" the path ends in
     * "/bug_reporting/Bug_42/", with a trailing slash so file names can be appended directly.
     */
    fun bugReportDirectory(context: Context?, str: String?): String? =   if (str != null && context != null) "${AttachmentsUtility.getAttachmentDirectory(context).absolutePath}/bug_reporting/Bug_$str/" else null

    /**
     * Chooses the log level and reporting by the throwable's runtime type; every message starts
     * with the thread label so reports show where the failure happened.
     */
    fun logThrowable(th: Throwable) {
        // Called before any logging below, on every invocation.
        ServiceProvider.createLogger()
        val currentThread = "${currentThreadLabel()}"
        when {
            // An interruption is only warned about; unlike the other three branches, it is not
            // sent as a non-fatal report.
            th is InterruptedException -> AppLogger.warn("$currentThread has been interrupted")
            th is ExecutionException -> {
                val str = "$currentThread encountered execution error: ${th.message}"
                AppLogger.error(str, th)
                InstabugReportUtils.reportNonFatalInternal(0, str, th)
            }
            th is OutOfMemoryError -> {
                val str2 = "$currentThread encountered an OOM error"
                AppLogger.error(str2, th)
                InstabugReportUtils.reportNonFatalInternal(0, str2, th)
            }
            else -> {
                val str3 = "$currentThread encountered an error ${th.message}"
                AppLogger.error(str3, th)
                InstabugReportUtils.reportNonFatalInternal(0, str3, th)
            }
        }
    }

    /**
     * Mirrors writeNullableParcelable: a leading int of zero means null and nothing more is read;
     * any other value means the creator reads the object that follows.
     */
    fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? = if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    /**
     * A supplied function takes priority and formats every element; otherwise character sequences
     * and chars are appended directly, and anything else goes through toString.
     */
    fun appendElement(sb: Appendable, element: Any?, function: ((Any?) -> CharSequence)?) {
        when {
            function != null -> sb.append(function(element))
            // The nullable type check also matches a null element, and Appendable's contract then
            // appends the text "null".
            element is CharSequence? -> sb.append(element)
            element is Char -> sb.append(element)
            else -> sb.append(element.toString())
        }
    }

    /**
     * Builds the screen parameters for the fixed "Deactivate/DeleteAccount" screen, adds the
     * clicked button's name, and records a "ButtonClicked" event with them.
     */
    fun trackDeleteAccountButton(
        notificationActionHandler: NotificationActionHandler,
        buttonName: String
    ) {
        val createScreenParams: HashMap<String, Any?> = notificationActionHandler.createScreenParams("Deactivate/DeleteAccount")
        createScreenParams.put("ButtonName", buttonName)
        notificationActionHandler.trackEvent("ButtonClicked", createScreenParams)
    }

    /**
     * Reports true only when the active network is fully connected; a network that is still
     * connecting counts as false here, unlike in isNetworkAvailable.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Returns false when the connectivity service is missing. Otherwise it returns true for a
     * connected or connecting network, and on API 23 and above it also refreshes the VPN flags in
     * AdviceUtils as a side effect.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val systemService = context.getSystemService("connectivity") as ConnectivityManager?
        return if (systemService == null) {
            false
        } else {
            var activeNetwork: Network?
            var networkCapabilities: NetworkCapabilities?
            if (Build.VERSION.SDK_INT >= 23) {
                activeNetwork = systemService.activeNetwork
                if (activeNetwork != null) {
                    networkCapabilities = systemService.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // Transport 4 is the VPN transport.
                        val onVpn = networkCapabilities.hasTransport(4)
                        AdviceUtils.vpnActive = onVpn
                        if (onVpn) {
                            // vpnDetected is only ever set to true here, so it stays latched after
                            // any VPN is seen, while vpnActive follows each call.
                            AdviceUtils.vpnDetected = true
                        }
                    }
                }
            }
            // The result comes from the network info alone; the capabilities read above only feed
            // the VPN flags.
            val activeNetworkInfo = systemService.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    /**
     * Picks a serializer for a generic container class from the serializers of its type arguments.
     * The list must have one entry for collections and arrays, two for maps, entries and pairs,
     * and three for Triple; a shorter list throws IndexOutOfBoundsException. Classes not matched
     * fall back to the compiled lookup.
     */
    fun parametrizedSerializerOrNull(
        kClass: KClass<*>,
        serializers: ArrayList<TypeSerializer<*>>,
        elementClassifier: () -> Any?
    ): TypeSerializer<*>? {
        var serializer: TypeSerializer<*>? = when (kClass) {
            Collection::class, List::class, MutableList::class, ArrayList::class -> CollectionTypeSerializer(serializers[0], 0)
            HashSet::class -> CollectionTypeSerializer(serializers[0], 1)
            Set::class, MutableSet::class, LinkedHashSet::class -> CollectionTypeSerializer(serializers[0], 2)
            HashMap::class -> MapTypeSerializer(serializers[0], serializers[1], 0)
            Map::class, MutableMap::class, LinkedHashMap::class -> MapTypeSerializer(serializers[0], serializers[1], 1)
            Map.Entry::class -> KeyValueSerializer(serializers[0], serializers[1], 0)
            Pair::class -> KeyValueSerializer(serializers[0], serializers[1], 1)
            Triple::class -> TripleTypeSerializer(serializers[0], serializers[1], serializers[2])
            else -> if (kClass.java.isArray) {
                // elementClassifier is invoked only on this array branch, so callers can pass a
                // lazy lambda at no cost for other kinds.
                ArrayTypeSerializer(elementClassifier() as KClass<Any>, serializers[0])
            } else {
                null
            }
        }
        // No built-in container matched, so the lookup receives the class together with all
        // argument serializers spread as varargs.
        if (serializer == null) {
            val array = serializers.toTypedArray()
            serializer = SerializersLookup.compiledSerializer(kClass, *array)
        }
        return serializer
    }

    // Parses comma separated key=value pairs; values may be quoted.
    fun parseKeyValuePairs(str: String?, keyValueVisitor: KeyValueVisitor) {
        if (str == null) return
        var i = 0
        while (i < str.length) {
            // The key runs up to the first '=' or ','; a missing separator gives str.length, so
            // the last key reaches the end.
            val separatorIndex = indexOfAnyChar(i, str, "=,")
            val substring = str.substring(i, separatorIndex).trim { it <= ' ' }
            // A key with no '=' is visited with a null value; for the input "c" the visitor gets
            // ("c", null).
            if (separatorIndex == str.length || str[separatorIndex] == ',') {
                i = separatorIndex + 1
                keyValueVisitor.visit(substring, null)
            } else {
                var i2 = separatorIndex + 1
                // Spaces and tabs after '=' are skipped so a quote can be recognised after them.
                while (i2 < str.length && (str[i2] == ' ' || str[i2] == '\t')) {
                    i2++
                }
                val trim: String
                // An unquoted value runs to the next comma and is trimmed; commas cannot appear
                // inside it.
                if (i2 >= str.length || str[i2] != '\"') {
                    val valueEnd = indexOfAnyChar(i2, str, ",")
                    trim = str.substring(i2, valueEnd).trim { it <= ' ' }
                    i = valueEnd
                } else {
                    // For a = "x,y", the quote sits at index 4, the value is "x,y" kept untrimmed
                    // with its comma, and i moves past the closing quote. An unterminated quote
                    // takes the rest of the string and ends the loop.
                    val i3 = i2 + 1
                    val closingQuote = indexOfAnyChar(i3, str, "\"")
                    trim = str.substring(i3, closingQuote)
                    i = closingQuote + 1
                }
                keyValueVisitor.visit(substring, trim)
            }
        }
    }

    /**
     * Resolves one serializer per type argument, in order. With failOnMissing set, a missing
     * serializer is reported and an exception thrown; without it, the first missing one makes the
     * whole result null, so callers can try another route.
     */
    fun typeArgumentSerializers(module: SerializerRegistry, list: List<KType>, failOnMissing: Boolean): ArrayList<TypeSerializer<*>>? {
        val iterator = list.iterator()
        if (failOnMissing) {
            val arrayList = ArrayList<TypeSerializer<*>>(CollectionUtils2.sizeOrDefault(list, 10))
            while (iterator.hasNext()) {
                val type = iterator.next()
                val serializer = AppPreferences.serializerForType(module, type, true)
                if (serializer != null) {
                    arrayList.add(serializer)
                } else {
                    val kClass = SerializersLookup.kClassOf(type)
                    SerializersLookup.reportMissingSerializer(kClass)
                    throw NullPointerException()
                }
            }
            return arrayList
        } else {
            val arrayList2 = ArrayList<TypeSerializer<*>>(CollectionUtils2.sizeOrDefault(list, 10))
            while (iterator.hasNext()) {
                val serializer = AppPreferences.serializerForType(module, iterator.next(), false)
                if (serializer != null) {
                    arrayList2.add(serializer)
                } else {
                    return null
                }
            }
            return arrayList2
        }
    }

    /**
     * Removes the smallest common indentation, measured over non-blank lines only. For "\n    a\n
     * b\n" the lines are "", "    a", "      b" and "", the minimum is 4, the blank first and last
     * lines are dropped, and the result is "a\n  b".
     */
    fun trimIndent(str: String): String {
        val list = StringSplitter.lines(str)
        val arrayList = ArrayList<String>()
        for (element in list) {
            if (!StringUtils.isBlank(element)) {
                arrayList.add(element)
            }
        }
        val arrayList2 = ArrayList<Int>(CollectionUtils2.sizeOrDefault(arrayList, 10))
        for (line in arrayList) {
            // Width of the leading whitespace; the whole length for an all-whitespace line.
            var indent = 0
            while (indent < line.length && line[indent].isWhitespace()) {
                indent++
            }
            arrayList2.add(indent)
        }
        // When every line is blank there is nothing to measure, so nothing is stripped.
        val minIndent = arrayList2.minOrNull() ?: 0
        val length = str.length
        val lastIndex = CollectionUtils.lastIndex(list)
        val arrayList3 = ArrayList<String>()
        var index = 0
        for (line in list) {
            val next = index + 1
            // The index only goes negative if the counter overflows, which is reported as an error
            // instead of wrapping silently.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow()
                throw NullPointerException()
            }
            // Only a blank first or last line is dropped; blank lines in the middle stay and lose
            // up to minIndent characters.
            val trimmed = if ((index == 0 || index == lastIndex) && StringUtils.isBlank(line)) null else line.drop(minIndent)
            if (trimmed != null) {
                arrayList3.add(trimmed)
            }
            index = next
        }
        val sb = StringBuilder(length)
        CollectionsKt2.joinTo(arrayList3, sb, "\n", null, null, null, 124)
        return sb.toString()
    }

    /**
     * Strips leading whitespace plus a '|' from each line that has one, keeping other lines
     * untouched. For "  |foo\n  bar" the result is "foo\n  bar". As in trimIndent, a blank first
     * or last line is dropped.
     */
    fun trimMargin(str: String): String {
        if (StringUtils.isBlank("|")) {
            throw IllegalArgumentException("marginPrefix must be non-blank string.")
        }
        val lines = StringSplitter.lines(str)
        val length = str.length
        val lastIndex = CollectionUtils.lastIndex(lines)
        val arrayList = ArrayList<String>()
        var index = 0
        for (line in lines) {
            val i2 = index + 1
            if (index < 0) {
                CollectionUtils.throwIndexOverflow()
                throw NullPointerException()
            }
            var value: String? = null
            // Every middle line is processed; the first or last line is processed only if it is
            // not blank.
            if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
                var start = 0
                while (start < line.length && line[start].isWhitespace()) {
                    start++
                }
                // An all-whitespace line has no margin character to find, so start becomes -1 and
                // the line is kept as is.
                if (start == line.length) {
                    start = -1
                }
                if (start != -1 && line.startsWith("|", start, false)) {
                    value = line.substring(start + 1)
                }
                if (value == null) {
                    value = line
                }
            }
            if (value != null) {
                arrayList.add(value)
            }
            index = i2
        }
        val sb = StringBuilder(length)
        CollectionsKt2.joinTo(arrayList, sb, "\n", null, null, null, 124)
        return sb.toString()
    }

    /**
     * Writes 1 and then the object, or only 0 for null, which is the layout readNullableParcelable
     * expects.
     */
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Shows a snackbar whose content is a card inflated from snackbar_warning, with a failure or
     * warning background and pinned near the top. A null or blank message shows nothing, and a
     * layout missing either child view throws.
     */
    @JvmStatic
    fun showSnackbar(view: View, str: String?, duration: Int, isFailure: Boolean) {
        var str2: String? = str
        if (str2 != null && !StringUtils.isBlank(str2)) {
            val snackbar = Snackbar.make(view, str2, duration)
            val inflate: View = LayoutInflater.from(view.context).inflate(R.layout.snackbar_warning, null as ViewGroup?, false)
            // missingId follows the last lookup attempted, so the exception below names whichever
            // child view was absent.
            var missingId = R.id.cdSnackbarLayout
            val textView = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.cdSnackbarLayout)
            if (textView != null) {
                missingId = R.id.tvSnackBarMessage
                val textView2 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvSnackBarMessage)
                if (textView2 != null) {
                    val cardView = inflate as CardView
                    val context = view.context
                    // isFailure chooses the failure drawable, otherwise the warning one; clearing
                    // the tint list keeps the drawable's own colours.
                    val i3 = if (isFailure) R.drawable.ic_failure_cdo_snackbar else R.drawable.ic_warning_cdo_snackbar
                    val drawable = ContextCompat.getDrawable(context, i3)?.apply {
                        setTintList(null)
                    }
                    textView.background = drawable
                    textView2.setTextColor(ContextCompat.getColor(view.context, R.color.text_alternative_color))
                    textView2.text = str2
                    // The snackbar's own background and padding are cleared so only the inserted
                    // card is visible; index 0 places the card before the snackbar's existing
                    // children.
                    snackbar.view.setBackgroundColor(0)
                    val view = snackbar.view
                    val view2 = view as? ViewGroup
                    view2?.setPadding(0, 0, 0, 0)
                    view2?.addView(cardView, 0)
                    val layoutParams = snackbar.view.layoutParams
                    // The snackbar's view carries FrameLayout or CoordinatorLayout params, after
                    // its parent. 48 is Gravity.TOP, and the top margin is in pixels, not dp.
                    when (layoutParams) {
                        is FrameLayout.LayoutParams -> layoutParams.gravity = 48
                        is CoordinatorLayout.LayoutParams -> layoutParams.gravity = 48
                    }
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 210
                    // The layout params are assigned back so the gravity and margin changes take
                    // effect.
                    snackbar.view.layoutParams = layoutParams
                    snackbar.show()
                    return
                }
            }
            // Reached only when one of the two required child views was not found.
            val resourceName = inflate.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    // Index of the first character at or after startIndex that occurs in chars, or str.length.
    fun indexOfAnyChar(startIndex: Int, str: String, chars: String): Int {
        var index = startIndex
        while (index < str.length && chars.indexOf(str[index]) == -1) {
            index++
        }
        return index
    }

    /**
     * Same lookup as serializerOrNull, but a missing serializer is reported for the class and then
     * an exception is thrown, so a non-null result is always returned.
     */
    fun serializerOrThrow(kClass: KClass<*>): TypeSerializer<*> {
        val serializerOrNull = serializerOrNull(kClass)
        if (serializerOrNull != null) {
            return serializerOrNull
        }
        SerializersLookup.reportMissingSerializer(kClass)
        throw NullPointerException()
    }

    /**
     * A compiled serializer for the class wins; only when none exists is the built-in table
     * consulted, which may also return null.
     */
    fun serializerOrNull(kClass: KClass<*>): TypeSerializer<*>? {
        val compiled = SerializersLookup.compiledSerializer(kClass)
        if (compiled != null) {
            return compiled
        }
        return BuiltinSerializers.byClass[kClass] as TypeSerializer<*>?
    }

    /**
     * Removes every space character, then trims what is left.
     */
    fun removeAllSpaces(str: String): String {
        return StringSplitter.trim(StringUtils.replace(str, " ", "")).toString()
    }

    /**
     * Clamps into the range zero to Int.MAX_VALUE: "-7" gives 0, "99999999999" gives 2147483647,
     * and text that is not a valid long, including values beyond the long range, gives -1.
     */
    fun parseIntClamped(str: String): Int {
        val longValue: Long
        try {
            longValue = str.toLong()
        } catch (e: NumberFormatException) {
            return -1
        }
        return when {
            longValue > 2147483647L -> Integer.MAX_VALUE
            longValue < 0 -> 0
            else -> longValue.toInt()
        }
    }
}
