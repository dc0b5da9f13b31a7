/*
 * Implements several unrelated helper interfaces in one class, so each caller sees only the part
 * it calls through its own interface. Only getFlagValue reads mode; every other instance method
 * acts the same whatever mode the instance was built with. The companion holds shared instances
 * plus static helpers: one gates SDK-event recording, one collects clickable spans into a
 * sequence, and one ensures a Spannable.
 */
package app.diagnostics3

import app.codec.EncoderUtils
import app.di.ResultSupplier
import app.di.ServiceLayerBuilder
import app.tasks2.AttachmentsPresenter
import app.discretescroll.DiscreteScrollHelper
import app.discretescroll.LayoutManagerRef
import app.discretescroll.OffsetApplier
import app.defaults.DefaultsProvider
import app.diagnostics4.StackTraceUtils
import app.locator.DiagnosticsLocator
import app.logging.SdkLogger
import app.prefs2.SettingsStore
import app.tracing.TraceHandlerLocator
import app.obvazo.FeatureConfigParser
import app.obvazo.WebViewTraceSource
import app.services2.ServiceProviderLambda
import webview.model.WebViewCacheModel
import sdk.event.SdkEvent
import app.digest.DigestUpdater
import app.preference.CountPreference
import app.encoder.EncoderState
import app.datamatrix.EncoderContext
import app.datamatrix.EncodingHandler
import app.factory.HelperFactory
import sequences.MessageBase
import sequences.MessageReader
import app.messages.MessageSubscriber
import app.sequence.SequenceFactory
import app.sequence.SpanSequence
import app.spanned.SpannedWrapper
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.o3
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2
import com.telvavia.phone.advice.dependencyCode.discreteScollView.DiscreteScrollLayoutManager
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Point
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import java.security.MessageDigest
import java.util.ArrayList

/**
 * mode picks which flag getFlagValue reads: 4 to 19 each have their own branch and any other value
 * takes the else branch.
 */
class DiagnosticsHelper(@JvmField val mode: Int) :
    ResultSupplier,
    AttachmentsPresenter,
    DigestUpdater,
    CountPreference,
    HelperFactory,
    EncodingHandler,
    DiscreteScrollHelper,
    DefaultsProvider {

    // The trace source is not kept; this instance always runs in mode 2.
    constructor(source: WebViewTraceSource) : this(2)

    companion object {
        // Starts null; nothing in this class assigns it.
        @JvmField
        var cachedInstance: DiagnosticsHelper? = null

        @JvmField
        var secondaryCachedInstance: DiagnosticsHelper? = null

        // Built with mode 22, which has no branch of its own, so its getFlagValue takes the else
        // path.
        @JvmField
        val sharedInstance: DiagnosticsHelper = DiagnosticsHelper(22)

        // The touch handler's helper, made by its first caller
        @JvmField
        var sharedInstanceB: DiagnosticsHelper? = null

        // Runs action only after three checks pass in order: the stack-trace check, the SDK_EVENTS
        // setting and the allow list. Each failed check logs and returns without running action.
        @JvmStatic
        fun recordSdkEvent(
            elements: Array<StackTraceElement>,
            apiName: String,
            event: SdkEvent,
            action: Function0<*>
        ) {
            if (!StackTraceUtils.hasInstabugFrameAfterDiagnostics(elements)) {
                SdkLogger.warn("IBG-Core", "Please refrain from using IBGDiagnostics.$apiName() as it is a private API")
            } else {
                // A null settings store counts the same as SDK_EVENTS being false, so recording
                // stays off.
                val settings = SettingsStore.getInstance()
                if (settings == null || !settings.getBoolean("SDK_EVENTS", false)) {
                    SdkLogger.debug("IBG-Core", "SDKEvent recording is DISABLED")
                } else {
                    // The cast throws ClassCastException if the config's preferences object is not
                    // SharedPreferences. A null value gives a null allow list, and then every key
                    // is refused.
                    val preferences = DiagnosticsLocator.getConfig().preferences as SharedPreferences?
                    val allowList = preferences?.getStringSet("allow_list", null)
                    val key = event.key
                    // The key must be listed exactly; a missing or empty allow list rejects every
                    // event.
                    if (allowList != null && allowList.contains(key)) {
                        SdkLogger.verbose("IBG-Core", "saving sdkEvent: $event")
                        action.invoke()
                    } else {
                        SdkLogger.warn("IBG-Core", "recording event with key: $key is not allowed")
                    }
                }
            }
        }

        @JvmStatic
        fun collectClickableSpans(spanned: Spanned): MessageBase {
            var text: Spanned = spanned
            if (text !is Spanned) {
                text = Spannable.Factory.getInstance().newSpannable(text)
            }
            // Collects every ClickableSpan across the whole text, from 0 to length, so overlapping
            // spans are all included.
            val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
            val source: MessageReader = SpanSequence(spans)
            val wrapper = SpannedWrapper(text)
            val builder = SequenceFactory.DEFAULT.newBuilder()
            // The builder is attached to the source before the subscriber is registered, so
            // build() returns whatever the subscriber fed into the builder.
            builder.attachSource(source)
            source.subscribe(MessageSubscriber(builder, wrapper))
            return builder.build() as MessageBase
        }

        @JvmStatic
        fun toSpannable(sequence: CharSequence): Spannable {
            // An existing Spannable is returned as the same instance, so later span edits reach
            // the caller's object; any other sequence is copied into a new Spannable.
            return if (sequence is Spannable) sequence
            else Spannable.Factory.getInstance().newSpannable(sequence)
        }
    }

    // As a supplier it gives the measurement flag selected by mode.
    override fun get(): Any? = getFlagValue()

    // Reads the measurement flag selected by mode.
    override fun getFlagValue(): Any? {
        // Each branch runs a cast chain whose result is thrown away, so a type mismatch fails with
        // ClassCastException before the value is read. The branch then reads a value and casts it
        // to Boolean, Long or String?. Modes 7, 9, 12 and the else branch narrow their Long to
        // Int, so values above Int range wrap.
        return when (mode) {
            4 -> {
                s4_2.b.get() as r4_2 as u4_2
                u4_2.h.a() as Boolean
            }
            5 -> {
                s4_2.b.get() as r4_2 as u4_2
                u4_2.g.a() as Boolean
            }
            6 -> {
                C3_2.b.get() as B3_2 as E3_2
                E3_2.c.a() as Boolean
            }
            7 -> {
                l3_2.b.get() as o3 as n3_2
                (n3_2.U.a() as Long).toInt()
            }
            8 -> {
                r3_2.b.get() as u3_2 as t3_2
                t3_2.a.a() as Boolean
            }
            9 -> {
                l3_2.b.get() as o3 as n3_2
                (n3_2.Y.a() as Long).toInt()
            }
            10 -> {
                l3_2.b.get() as o3 as n3_2
                n3_2.B.a() as Long
            }
            11 -> {
                l3_2.b.get() as o3 as n3_2
                n3_2.C.a() as Long
            }
            12 -> {
                l3_2.b.get() as o3 as n3_2
                (n3_2.r.a() as Long).toInt()
            }
            13 -> {
                r3_2.b.get() as u3_2 as t3_2
                t3_2.d.a() as Boolean
            }
            14 -> {
                l3_2.b.get() as o3 as n3_2
                n3_2.L.a() as Long
            }
            15 -> {
                l3_2.b.get() as o3 as n3_2
                n3_2.K.a() as String?
            }
            16 -> {
                l3_2.b.get() as o3 as n3_2
                n3_2.J.a() as String?
            }
            17 -> {
                l3_2.b.get() as o3 as n3_2
                n3_2.c.a() as Boolean
            }
            18 -> {
                F4_2.b.get() as I4_2 as H4_2
                H4_2.a.a() as Boolean
            }
            19 -> {
                t4_2.b.get() as w4_2 as v4_2
                v4_2.a.a() as Boolean
            }
            else -> {
                l3_2.b.get() as o3 as n3_2
                (n3_2.Z.a() as Long).toInt()
            }
        }
    }

    override fun updateDigest(input: ByteArray?, output: Any?, md: MessageDigest?) {
    }

    override fun getTerminationName(): String {
        return "termination"
    }

    /**
     * Returns a new EncoderState on each call, so callers never share encoder state.
     */
    override fun createHelper(): Any {
        return EncoderState()
    }

    /**
     * Gives a new lambda on each call.
     */
    override fun getDefaultCallback(): Function0<*> {
        return ServiceProviderLambda()
    }

    /**
     * Always returns a two-element array: index 0 comes from the web-view trace source, parsed
     * with 0, and index 1 from the trace handler, parsed with 1. An element is null when its
     * locator returns null.
     */
    override fun getCountCarousel(): Any {
        val module1 = ServiceLayerBuilder.getWebViewTraceSource()

        val module1Entries = module1?.let { FeatureConfigParser(it, 0) }

        val module2 = TraceHandlerLocator.getTraceHandler()

        val module2Entries = module2?.let { FeatureConfigParser(it, 1) }

        return arrayOf(module1Entries, module2Entries)
    }

    /**
     * A null cursor gives null; a cursor with no rows gives an empty list. Rows are read from the
     * cursor's current position onward and the cursor is not closed, so the caller still owns it.
     */
    override fun readTraces(cursor: Cursor?): ArrayList<WebViewCacheModel>? {
        return cursor?.let {
            val list = ArrayList<WebViewCacheModel>()
            while (it.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // and that aborts the whole read.
                val url: String = it.getString(it.getColumnIndexOrThrow("url"))
                val startTs = it.getLong(it.getColumnIndexOrThrow("start_timestamp_micro"))
                val durMicro = it.getLong(it.getColumnIndexOrThrow("duration_micro"))
                // Only a stored 1 counts as full screen; 0, 2 or any other value gives false.
                val isFS = it.getInt(it.getColumnIndexOrThrow("is_full_screen")) == 1
                val vitals = it.getString(it.getColumnIndexOrThrow("vitals_json"))
                list.add(WebViewCacheModel(url, startTs, durMicro, isFS, vitals))
            }
            list
        }
    }

    /**
     * Needs at least one attached child, or the !! throws. The result is true when the first
     * child's top lies inside the extended area and earlier items exist, or the last child's
     * bottom lies inside it and later items exist. Example: extraLayoutSpace 100, height 1000,
     * first child top at -50 at position 3: -50 > -100, so it returns true.
     */
    override fun shouldAttach(manager: DiscreteScrollLayoutManager): Boolean {
        val firstVisibleView = manager.layoutManagerRef.layoutManager.getChildAt(0)!!
        val layoutManagerRef = manager.layoutManagerRef
        val lastVisibleView =
            layoutManagerRef.layoutManager.getChildAt(layoutManagerRef.layoutManager.childCount - 1)!!
        val minOffset = -manager.extraLayoutSpace
        val maxOffset = manager.height + manager.extraLayoutSpace
        val firstViewTopBeyondBoundary =
            manager.getDecoratedTop(firstVisibleView) > minOffset && manager.getPosition(
                firstVisibleView
            ) > 0
        val lastViewBottomBeyondBoundary =
            manager.getDecoratedBottom(lastVisibleView) < maxOffset && manager.getPosition(
                lastVisibleView
            ) < manager.itemCount - 1
        return firstViewTopBeyondBoundary || lastViewBottomBeyondBoundary
    }

    override fun encodeDataChar(context: EncoderContext) {
        // n counts the run of digits starting at pos, but only whether it reaches 2 matters. For
        // "123" one call takes "12" and leaves "3" for the next call.
        val msg = context.msg
        var n = 0
        while (context.pos + n < msg.length &&
            EncoderUtils.isDigit(msg[context.pos + n])
        ) {
            n++
        }
        if (n >= 2) {
            // Two consecutive digits are packed into a single codeword.
            val ch1: Int = msg[context.pos].code
            val ch2: Int = msg[context.pos + 1].code
            if (!EncoderUtils.isDigit(ch1.toChar()) || !EncoderUtils.isDigit(ch2.toChar())) {
                throw IllegalArgumentException(
                    "not digits: " + msg[context.pos] + msg[context.pos + 1]
                )
            }
            // Example: "42" gives (52-48)*10 + (50-48) + 130 = 172, a single codeword covering two
            // characters.
            val c: Int = (ch1 - 48) * 10 + (ch2 - 48) + 130
            context.appendChar(c.toChar())
            context.pos = context.pos + 2
        } else {
            var curCTable = context.getCurrentChar().code
            val set = EncoderUtils.lookAheadTest(msg, context.pos, 0)
            // A nonzero look-ahead result writes that set's latch codeword and stores the set in
            // newMode without advancing pos, so the character is left for the next mode's encoder.
            if (set != 0) {
                when (set) {
                    1 -> {
                        context.appendChar(230.toChar())
                        context.newMode = set
                    }

                    2 -> {
                        context.appendChar(239.toChar())
                        context.newMode = set
                    }

                    3 -> {
                        context.appendChar(238.toChar())
                        context.newMode = set
                    }

                    4 -> {
                        context.appendChar(240.toChar())
                        context.newMode = set
                    }

                    5 -> {
                        context.appendChar(231.toChar())
                        context.newMode = set
                    }

                    else -> {
                        throw IllegalStateException("Illegal mode: $set")
                    }
                }
            } else {
                // An extended character becomes two codewords, 235 and then the code minus 127
                // (200 gives 235, 73). Any other character is written as its code plus 1 ('A', 65,
                // gives 66). Both paths advance pos by one.
                if (EncoderUtils.isExtendedAscii(curCTable.toChar())) {
                    context.appendChar(235.toChar())
                    curCTable -= 127
                    context.appendChar(curCTable.toChar())
                    context.pos = context.pos + 1
                } else {
                    context.appendChar((curCTable + 1).toChar())
                    context.pos = context.pos + 1
                }
            }
        }
    }

    override fun isInFinalState(): Boolean {
        return true
    }

    /**
     * Moves children only vertically, the same way computeDx returns 0 and computeDy passes the
     * raw delta through.
     */
    override fun bindLayoutManager(amount: Int, layoutManagerRef: LayoutManagerRef) {
        layoutManagerRef.layoutManager.offsetChildrenVertical(amount)
    }

    override fun computeDy(rawDelta: Int): Int {
        return rawDelta
    }

    override fun isPreLayout(): Boolean {
        return false
    }

    override fun computeTarget(viewHeight: Int, direction: Int): Int {
        return direction
    }

    override fun layoutChild(
        host: OffsetApplier,
        childHeight: Int,
        result: Point
    ) {
        // Shifts only y, by whatever the host returns for childHeight; x is left unchanged.
        result.offset(0, host.applyTo(childHeight))
    }

    /**
     * Ignores rawDelta and returns the full travel height.
     */
    override fun computeOffset(rawDelta: Int, travelHeight: Int): Int {
        return travelHeight
    }

    override fun computeFraction(
        target: Point,
        dxFraction: Float,
        dyFraction: Float
    ): Float {
        // Uses only the y axis; dxFraction is ignored.
        return dyFraction - target.y
    }

    override fun applyOffset(
        original: Point,
        travelHeight: Int,
        result: Point
    ) {
        // Keeps x and moves y up by travelHeight: (10, 500) with travel 200 gives (10, 300).
        result.set(original.x, original.y - travelHeight)
    }

    override fun computeIndex(viewHeight: Int, direction: Int): Int {
        return direction
    }

    override fun isViewInBounds(
        child: Point,
        itemHeight: Int,
        itemCenterOffset: Int,
        itemTravelHeight: Int,
        layoutHeight: Int
    ): Boolean {
        // Checks the item's span, y ± itemCenterOffset, against the layout extended by one layout
        // height above and by itemTravelHeight below. Example: y 500, offset 100, layout 1000,
        // travel 0: 400 < 1000 and 600 > -1000, so the item counts as in bounds.
        return (child.y - itemCenterOffset) < (layoutHeight + itemTravelHeight) && (child.y + itemCenterOffset) > -layoutHeight
    }

    override fun computeDx(rawDelta: Int): Int {
        return 0
    }
}
