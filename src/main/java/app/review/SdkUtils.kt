package app.review

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.callbacks.ResultForwarder
import app.callbacks.ResultListener
import app.config.ThreadSettings
import app.crash.CrashMetadata
import app.database.CursorWrapper
import app.database.DatabaseHelper
import app.database.ListToArrayConverter
import app.device.DeviceInfoUtils
import app.diagnostics3.DiagnosticsHelper
import app.review.db.AnalyticsTracker
import app.features2.BackgroundExecutor
import app.features2.CoreEvent
import app.flags.FeatureFlags
import app.gestures.TouchCaptureManager
import app.payload.ReproDirectoryRef
import app.providers.CollectorProvider
import app.repro3.ReproScreenshotsController
import app.sdk.SdkFacade
import app.core.SdkState
import app.sdk.SdkStateHolder
import app.services.ServiceLocator
import app.session6.SessionStore
import events.CoreEventBus
import app.tasks.CandidateHandler
import app.diagnostics4.StackTraceUtils
import app.touch.TouchEventTracker
import app.feedback2.TouchGestureHandler
import app.feedback2.TouchListener
import app.tracking.GestureTracker
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReferenceArray
import okhttp3.CacheControl as h
import okhttp3.Headers as x_2
import okhttp3.internal.toNonNegativeInt
import okio.Buffer.UnsafeCursor

object SdkUtils {

    /**
     * Starts null and is exposed to Java as a plain static field rather than through a getter and
     * setter.
     */
    @JvmField
    var pendingStrings: Array<String>? = null

    @JvmStatic
    fun handleTouchEvent(motionEvent: MotionEvent?) {
        // Returns before any listener dispatch or gesture tracking when the facade reports the
        // feature disabled.
        if (!SdkFacade.isFeatureEnabled()) return

        val capture = ServiceLocator.touchCapture
        if (capture != null) {
            val manager = capture as TouchCaptureManager
            // Listeners are consulted only when all three hold: the SDK state is ENABLED, the
            // touch-capture flag is on, and the listener array exists.
            if (
                SdkStateHolder.getInstance().state == SdkState.ENABLED &&
                FeatureFlags.isTouchCaptureEnabled() &&
                manager.touchListeners != null
            ) {
                val listeners = manager.touchListeners as AtomicReferenceArray<*>
                // Only the first gesture-aware listener receives the event.
                for (index in 0 until listeners.length()) {
                    val listener = listeners.get(index) as TouchListener?
                    if (
                        listener is TouchGestureHandler ||
                        listener is TouchEventTracker
                    ) {
                        listener!!.onTouch(motionEvent)
                        break
                    }
                }
            }
        }
        // Gesture tracking runs whatever the outcome of the listener dispatch above, as long as an
        // event was passed.
        if (motionEvent != null) {
            // Both singletons are created lazily on first use, so the first touch event also sets
            // up the tracker's shared state.
            if (DiagnosticsHelper.sharedInstanceB == null) {
                DiagnosticsHelper.sharedInstanceB = DiagnosticsHelper(27)
            }
            if (GestureTracker.instance == null) {
                GestureTracker.instance = GestureTracker()
            }
            val tracker = GestureTracker.instance!!
            val gestureDetector = tracker.gestureDetector
            val scaleDetectorRef = tracker.scaleDetectorRef
            // The gesture and scale detectors receive the event only when the scale detector
            // reference is present; either detector may still be null and is then skipped.
            if (scaleDetectorRef != null) {
                val scaleGestureDetector = scaleDetectorRef.get() as ScaleGestureDetector?
                gestureDetector?.onTouchEvent(motionEvent)
                scaleGestureDetector?.onTouchEvent(motionEvent)
            }
            val action = motionEvent.action
            // Only ACTION_DOWN and ACTION_UP update the tracker here; move, cancel and pointer
            // events reach only the detectors above.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    val x = motionEvent.x
                    val y = motionEvent.y
                    tracker.upTime = System.currentTimeMillis()
                    val deltaX = Math.abs(tracker.downX - x)
                    val deltaY = Math.abs(tracker.downY - y)
                    val threshold = 200f
                    // An up counts as a gesture only if the finger moved at most 200 px on each
                    // axis. Example: down at (100,100), up at (150,120) gives deltas 50 and 20, so
                    // it qualifies; an up at (350,100) gives deltaX 250 and reports nothing.
                    if (!(deltaX > threshold) && !(deltaY > threshold)) {
                        val duration = tracker.upTime - tracker.downTime
                        // Both bounds are exclusive. A duration outside the long-press window is
                        // reported as TAP only when the detectors flagged no scroll and no scale
                        // since the down.
                        if (duration > tracker.longPressMinDuration && duration < tracker.longPressMaxDuration) {
                            tracker.reportGesture("LONG_PRESS", motionEvent)
                        } else if (!tracker.hasScrolled && !tracker.hasScaled) {
                            tracker.reportGesture("TAP", motionEvent)
                        }
                        // hasScaled is cleared only on a qualifying up; hasScrolled is cleared on
                        // the next down instead.
                        tracker.hasScaled = false
                    }
                }
            } else {
                tracker.downX = motionEvent.x
                tracker.downY = motionEvent.y
                tracker.downTime = System.currentTimeMillis()
                tracker.hasScrolled = false
            }
        }
    }

    @JvmStatic
    fun isAllowedHost(str: String): Boolean {
        // The builder-thread list is checked first, so a name that appears in both lists follows
        // the builder setting. Names in neither list are always allowed.
        return when {
            str in StackTraceUtils.builderThreadNames ->
                ThreadSettings.getInstance().builderThreadsEnabled
            str in StackTraceUtils.cpInitThreadNames ->
                ThreadSettings.getInstance().cpInitThreadsEnabled
            else -> true
        }
    }

    @JvmStatic
    fun wrapAll(input: List<String>): ArrayList<ListToArrayConverter> =
        input.mapTo(ArrayList(input.size)) {
            ListToArrayConverter(it, true)
        }

    @JvmStatic
    fun openAppRating(context: Context) {
        // The first attempt uses the market: scheme, which only a store app handles.
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "market://details?id=" +
                            DeviceInfoUtils.getAppPackageName(context),
                ),
            )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                ,
        )
        // NEW_TASK lets startActivity work from a non-Activity context such as the application
        // context.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK,
        )
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val intent2 =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=" +
                                    DeviceInfoUtils.getAppPackageName(
                                        context,
                                    ),
                        ),
                    )
                // The web fallback carries only NEW_TASK. Any failure here is logged under the
                // given tag rather than thrown.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent2)
            } catch (e: Exception) {
                SessionStore.logError(
                    "IBG-Surveys",
                    "Error: " + e.message + " while rating app",
                )
            }
        }
    }

    @JvmStatic
    fun clearEntry(value: CrashMetadata?, property: Int) {
        // reproData is cleared only when the config for this property is exactly 0. A missing
        // config map or a missing entry leaves the metadata unchanged.
        value?.reproConfigs?.let { configs ->
            if (configs[property] == 0) {
                value.reproData = null
            }
        }
    }

    // Lowercase hex MD5 of the UTF-8 bytes; null when hashing fails.
    @JvmStatic
    fun md5Hex(str: String?): String? {
        // Null and empty input give an empty string, not a hash.
        if (str == null || str.isEmpty()) {
            return ""
        }
        try {
            val eg = MessageDigest
                .getInstance("MD5").digest(
                    str.toByteArray(
                        charset("UTF-8"),
                    ),
                )
            val stringBuilder = java.lang.StringBuilder()
            for (i in eg) {
                // Masking with 255 turns a signed byte into 0..255 before hex conversion, so -1
                // becomes "ff". Single digits are zero-padded, so 0x0a becomes "0a", and the
                // result is always 32 characters.
                val hex = Integer.toHexString(
                    255 and i.toInt(),
                )
                if (hex.length == 1) {
                    stringBuilder.append('0').append(hex)
                } else {
                    stringBuilder.append(hex)
                }
            }
            return stringBuilder.toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun findReproScreenshot(
        value: CrashMetadata,
        reproScreenshotsDir: ReproScreenshotsController,
        property: Int,
    ): File? {
        // Returns null unless a config exists with a value above 1, a screenshots directory name
        // is set, and hasReproScreenshots is true.
        val configs = value.reproConfigs ?: return null
        val mode = configs[property]
        if (mode == null || mode <= 1) return null
        val screenshotName = value.reproScreenshotsDirName ?: return null
        if (!value.hasReproScreenshots) return null
        // Blocks the calling thread until the controller's executor lists the old directories.
        // Interruption or a failure inside the task surfaces as the declared exceptions.
        val oldDirs = reproScreenshotsDir.executor
            .submit("repro-screenshots-dir-op-exec") { reproScreenshotsDir.getOldDirs(true) }
            .get()
        // Returns the first directory whose name equals the stored name exactly, or null when none
        // matches.
        return oldDirs.find { it.name == screenshotName }
    }

    @JvmStatic
    fun List<*>.joinParenthesized(): String {
        // Builds a SQL placeholder group with one "?" per element, e.g. three elements give "(?,
        // ?, ?)" and an empty list gives "()".
        return joinToString(
            prefix = "(",
            postfix = ")",
        ) { "?" }
    }

    @JvmStatic
    fun buildRequest(
        source: DatabaseHelper,
        table: String,
        columns: Array<String>? = null,
        sortOrder: String? = null,
        limit: String? = null,
        selection: Pair<String, List<ListToArrayConverter>>? = null,
    ): CursorWrapper? =
        source.query(
            table, columns,
            selection?.first,
            selection?.second,
            null,
            null,
            sortOrder,
            limit,
        )

    @JvmStatic
    fun tryNextCandidate(
        iterator: Iterator<Any?>,
        invoker: CandidateHandler,
        cb: ResultListener<Any?>,
        previousError: Exception?,
    ) {
        // Holds the most recent error so that, when every candidate is used up, the caller gets
        // the last failure rather than a generic one.
        var exception = previousError
        while (iterator.hasNext()) {
            try {
                val next = iterator.next()
                // Returns as soon as one candidate is handed off. Success is forwarded to cb, and
                // an async failure resumes the same iterator with that error. A synchronous throw
                // from next() or then() is recorded, and the loop moves to the following
                // candidate.
                invoker.then(next)
                    .onSuccess(ResultForwarder(cb))
                    .onFailure { error -> tryNextCandidate(iterator, invoker, cb, error) }
                return
            } catch (t: Exception) {
                exception = t
            }
        }
        // Reached only when no candidate could be handed off. With no error recorded, such as an
        // empty iterator and no previous error, cb fails with "empty list".
        if (exception == null) {
            cb.fail(Exception("empty list"), null, null)
        } else {
            cb.fail(exception, null, null)
        }

    }

    @JvmStatic
    fun dispatchToPlugins(value: CrashMetadata?) {
        // Nothing is dispatched when the metadata or its screenshots directory name is null.
        value?.reproScreenshotsDirName?.let { imagePath ->
            val tracker = AnalyticsTracker(
                ServiceLocator.getPlugins().toCollection(ArrayList()),
            )
            // The target is set before start() so the tracker runs with this metadata and
            // directory.
            tracker.setTarget(
                value,
                ReproDirectoryRef(imagePath),
            )
            tracker.start()
        }
    }

    // Reads Cache-Control and Pragma headers into a cache policy; the raw header
    // value is kept only when it came from a single Cache-Control header.
    @JvmStatic
    fun parseCacheControl(headers: x_2): h {
        val size = headers.size
        var canUseHeaderValue = true
        var headerValue: String? = null
        var noCache = false
        var noStore = false
        var maxAgeSeconds = -1
        var sMaxAgeSeconds = -1
        var isPrivate = false
        var isPublic = false
        var mustRevalidate = false
        var maxStaleSeconds = -1
        var minFreshSeconds = -1
        var onlyIfCached = false
        var noTransform = false
        var immutable = false
        for (index in 0 until size) {
            val name = headers.name(index)
            val value = headers.value(index)
            if (name.equals("Cache-Control", ignoreCase = true)) {
                if (headerValue == null) {
                    headerValue = value
                } else {
                    canUseHeaderValue = false
                }
            } else if (name.equals("Pragma", ignoreCase = true)) {
                canUseHeaderValue = false
            } else {
                continue
            }
            var pos = 0
            // Scans one header value directive by directive. Example: "max-age=60, no-cache"
            // yields max-age with parameter "60" and stops at the comma. The comma then reads as
            // an empty directive that matches nothing, and the scan goes on to " no-cache", which
            // is trimmed and sets noCache.
            while (pos < value.length) {
                var tokenEnd = pos
                while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                    tokenEnd++
                }
                val directive = value.substring(pos, tokenEnd).trim()
                val parameter: String?
                if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                    var paramStart = tokenEnd + 1
                    while (paramStart < value.length) {
                        val charAt = value[paramStart]
                        if (charAt != ' ' && charAt != '\t') {
                            break
                        }
                        paramStart++
                    }
                    // A quoted parameter runs to the next double quote, or to the end if
                    // unterminated, and scanning resumes after it. An unquoted parameter runs to
                    // the next ',' or ';' and is trimmed.
                    if (paramStart < value.length && value[paramStart] == '"') {
                        val quoteStart = paramStart + 1
                        val quoteEnd = value.indexOf('"', quoteStart).let { if (it == -1) value.length else it }
                        parameter = value.substring(quoteStart, quoteEnd)
                        pos = quoteEnd + 1
                    } else {
                        pos = paramStart
                        while (pos < value.length && !",;".contains(value[pos])) {
                            pos++
                        }
                        parameter = value.substring(paramStart, pos).trim()
                    }
                } else {
                    // Skips the separator. Unknown directives fall through the when below and are
                    // ignored.
                    pos = tokenEnd + 1
                    parameter = null
                }
                when {
                    "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                    "no-store".equals(directive, ignoreCase = true) -> noStore = true
                    "max-age".equals(directive, ignoreCase = true) ->
                        maxAgeSeconds = parameter.toNonNegativeInt(-1)
                    "s-maxage".equals(directive, ignoreCase = true) ->
                        sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                    "private".equals(directive, ignoreCase = true) -> isPrivate = true
                    "public".equals(directive, ignoreCase = true) -> isPublic = true
                    "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                    "max-stale".equals(directive, ignoreCase = true) ->
                        maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
                    "min-fresh".equals(directive, ignoreCase = true) ->
                        minFreshSeconds = parameter.toNonNegativeInt(-1)
                    "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                    "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                    "immutable".equals(directive, ignoreCase = true) -> immutable = true
                }
            }
        }
        // The constructor is private in okhttp, so it is reached reflectively.
        return h::class.java.declaredConstructors.first { it.parameterCount == 13 }.apply { isAccessible = true }.newInstance(
            noCache,
            noStore,
            maxAgeSeconds,
            sMaxAgeSeconds,
            isPrivate,
            isPublic,
            mustRevalidate,
            maxStaleSeconds,
            minFreshSeconds,
            onlyIfCached,
            noTransform,
            immutable,
            if (canUseHeaderValue) headerValue else null,
        ) as h
    }

    @JvmStatic
    fun reportEvent(analyticsEvent: CoreEvent) {
        // Hands the event to the shared background executor and returns without waiting for it to
        // be handled.
        BackgroundExecutor.instance.post(
            analyticsEvent,
        )
    }

    // XORs every byte reachable through the cursor with the repeating key.
    @JvmStatic
    fun xorCursor(cursor: UnsafeCursor, key: ByteArray) {
        // The key position carries across buffer segments, so the key keeps repeating across the
        // whole buffer rather than restarting per segment. An empty key makes the modulo throw
        // ArithmeticException once any byte is processed.
        val length = key.size
        var keyIndex = 0
        var offset: Long
        do {
            val data = cursor.data
            var pos = cursor.start
            val end = cursor.end
            if (data != null) {
                while (pos < end) {
                    val index = keyIndex % length
                    data[pos] = (data[pos].toInt() xor key[index].toInt()).toByte()
                    pos++
                    keyIndex = index + 1
                }
            }
            // Before each seek this throws if the cursor already sits at the buffer's size.
            if (cursor.offset == cursor.buffer!!.size) {
                throw IllegalStateException("no more bytes")
            }
            // An offset of -1 becomes 0. Otherwise the argument is offset plus the number of bytes just
            // processed, e.g. 100 + (70 - 20) = 150. The loop ends when seek returns -1.
            offset = cursor.offset
        } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
    }

    // The SDK core's events, as the features manager posts them
    @JvmStatic
    fun post(event: Any) = CoreEventBus.post(event)

    @JvmStatic
    fun storeSettingsJson(value: CrashMetadata?) {
        value?.run {
            // Does nothing for null metadata. Otherwise the collector's current output is mapped
            // and its string form replaces settingsJson.
            settingsJson = ServiceLocator.reportMapper.value.map(
                CollectorProvider.analyticsCollector.value.collect(),
            ).toString()
        }
    }
}
