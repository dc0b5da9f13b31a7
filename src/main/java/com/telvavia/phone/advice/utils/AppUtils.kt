/*
 * Static helpers for one app, all held in a single Kotlin object: date and time string
 * reformatting with SimpleDateFormat, view margin and height animations, a shared progress dialog,
 * entry-token URL builders, a date-throttled payment prefetch, a chat connection check, launcher
 * shortcuts and a language list read from assets. The object also holds mutable shared state that
 * callers read and write directly. Examples are dialog, which the show methods set and
 * dismissProgressDialog reads; mAnimator, which the collapse helpers reuse; and the chat keys that
 * loadPreferenceKeys caches. A dismiss call only has an effect after a show call has created the
 * dialog. The date helpers mostly return a fallback value when parsing fails rather than throwing,
 * though each one picks its fallback differently.
 */
package com.telvavia.phone.advice.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.dialoginterface.PlatformCompatHelper
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity

import app.ui.callbacks.AppCallbackTask
import app.ui.callbacks.ChatScreenListener
import app.ui.callbacks.ShortcutBuilderHelper
import app.preferences.AppPreferences
import language.Language2

import `in`.juspay.services.HyperServices

import java.io.IOException
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.math.ceil

import org.json.JSONException
import org.json.JSONObject
import sendbird.chat.ChatInitializer
import sendbird.chat.ConnectionState2
import app.ui.callbacks.ActionDispatcher

object AppUtils {

    /**
     * Eleven drawable resource ids in a fixed order; callers that pick one by position depend on
     * this order.
     */
    val iconResIds = intArrayOf(
        R.drawable.project_list_shape,
        R.drawable.a_o_f,
        R.drawable.deep_purple,
        R.drawable.online_chat_icon,
        R.drawable.call_out_png,
        R.drawable.non_vedic_horoscope,
        R.drawable.horoscope_matching,
        R.drawable.palmistry_icon,
        R.drawable.others,
        R.drawable.palmar,
        R.drawable.planetary
    )

    /**
     * Only one ProgressDialog is held; each show call replaces it, so dismissProgressDialog closes
     * only the most recently shown one. Because it is lateinit, it must be checked with
     * isInitialized before it is first read.
     */
    lateinit var dialog: ProgressDialog
    /**
     * Holds the most recent animator started by collapseLayout or collapseTextView; the expand
     * helpers use local animators instead.
     */
    lateinit var mAnimator: ValueAnimator
    /**
     * It is lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var labels: Array<String>
    @JvmField
    var countDownTimer: CountDownTimer? = null

    /**
     * Two calendars count as the same day when their era, year and day of year all match, whatever
     * their times of day. A null cal1 throws IllegalArgumentException with the given message.
     */
    fun isSameDay(cal1: Calendar?, cal2: Calendar): Boolean {
        requireNotNull(cal1) { "The dates must not be null" }
        // Calendar's get operator makes cal1[0], cal1[1] and cal1[6] the same as get(ERA),
        // get(YEAR) and get(DAY_OF_YEAR).
        return cal1[0] == cal2[0] && cal1[1] == cal2[1] &&
                cal1[6] == cal2[6]
    }

    /**
     * Turns a yyyy-MM-dd string into dd MMM yyyy, with the month abbreviation in the device
     * language. Input that does not parse comes back unchanged.
     */
    fun reformatDate(oldDate: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val newFormat: DateFormat =
            SimpleDateFormat("dd MMM yyyy", Locale.forLanguageTag(Locale.getDefault().language))
        var finalString = oldDate
        try {
            finalString = newFormat.format(oldFormat.parse(oldDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalString
    }

    /**
     * These start as empty strings and are filled from shared preferences by loadPreferenceKeys.
     */
    @JvmField
    var pusherKey: String? = ""
    @JvmField
    var clusterKey: String? = ""
    @JvmField
    var agoraChatId: String? = ""

    /**
     * Takes the year out of a yyyy-MM-dd'T'HH:mm:ss timestamp, so a timestamp in year 2024 gives
     * "2024". If the timestamp does not parse, the caller's newDate is returned instead.
     */
    @JvmStatic
    fun extractYear(oldDate: String?, newDate: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val newFormat: DateFormat =
            SimpleDateFormat("yyyy", Locale.forLanguageTag(Locale.getDefault().language))
        var finalDate = newDate
        try {
            finalDate = newFormat.format(oldFormat.parse(oldDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalDate
    }

    /**
     * Returns 1 when cal1 is the day after cal2, 2 when it is the day before, and -1 in every
     * other case, including the same day. For example, day of year 60 against 59 gives 1, and 58
     * against 59 gives 2.
     */
    fun getDayOffset(cal1: Calendar?, cal2: Calendar): Int {
        requireNotNull(cal1) { "The dates must not be null" }

        // Both calendars must be in the same era and year, so dates on either side of a new year
        // always give -1.
        if (cal1[0] == cal2[0] &&
            cal1[1] == cal2[1]
        ) {
            if (cal1[6] == cal2[6] + 1) {
                return 1
            } else if (cal1[6] == cal2[6] - 1) {
                return 2
            }
        }
        return -1
    }

    /**
     * Calls HyperServices.preFetch at most once per throttle window. The date of the last prefetch
     * is kept as an MM/dd/yyyy string under "juspayupdatedate" in shared preferences. On the first
     * run, the date is stored and the prefetch runs at once. Later calls prefetch again only when
     * the stored date is more than one day away from today.
     */
    fun preFetchHyperServices(context: Context, clientId: String?, service: String?, betaAssets: Boolean) {
        val juspayupdatedate = context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            .getString("juspayupdatedate", null)
        val sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        // No stored date means this is the first call, so today's date is written before the
        // prefetch is sent.
        if (juspayupdatedate == null) {
            val firstEditor = context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE).edit()
            firstEditor.putString("juspayupdatedate", sdf.format(Date()))
            firstEditor.apply()
            try {
                val preFetchPayload = JSONObject()
                val payload_object = JSONObject()
                payload_object.put("clientid", clientId)
                preFetchPayload.put("payload", payload_object)
                preFetchPayload.put("service", service)
                preFetchPayload.put("betaAssets", betaAssets)
                HyperServices.preFetch(context, preFetchPayload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            try {
                val date1 = sdf.parse(juspayupdatedate)
                // Formatting today and then parsing it back drops the time of day, so both values
                // fall at midnight and their difference is in whole days.
                val date2 = sdf.parse(sdf.format(Date()))
                val differenceInTime = Math.abs(date2.time - date1.time)
                val result = TimeUnit.DAYS.convert(differenceInTime, TimeUnit.MILLISECONDS)
                // TimeUnit.convert truncates to whole days. A stored date from yesterday gives 1,
                // so no prefetch is sent; a date from two days ago gives 2, so the prefetch runs
                // and today's date is stored.
                if (result > 1) {
                    try {
                        val preFetchPayload = JSONObject()
                        val payload_object = JSONObject()
                        payload_object.put("clientid", clientId)
                        preFetchPayload.put("payload", payload_object)
                        preFetchPayload.put("service", service)
                        preFetchPayload.put("betaAssets", betaAssets)
                        HyperServices.preFetch(context, preFetchPayload)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val today = sdf.format(Date())
                    val editor = context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE).edit()
                    editor.putString("juspayupdatedate", today)
                    editor.apply()
                }
            } catch (e: ParseException) {
                // If the stored date cannot be read, the prefetch still runs, but the stored date
                // is not rewritten.
                e.printStackTrace()
                try {
                    val preFetchPayload = JSONObject()
                    val payload_object = JSONObject()
                    payload_object.put("clientid", clientId)
                    preFetchPayload.put("payload", payload_object)
                    preFetchPayload.put("service", service)
                    preFetchPayload.put("betaAssets", betaAssets)
                    HyperServices.preFetch(context, preFetchPayload)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the chat keys from shared preferences into the fields above. A null context gives no
     * preferences, so every field keeps its current value.
     */
    @JvmStatic
    fun loadPreferenceKeys(context: Context?) {
        // The method returns early only when both pusherKey and clusterKey are already non-empty.
        // agoraChatId is not part of this check.
        if (pusherKey != null
            && pusherKey!!.isNotEmpty()
            && clusterKey != null
            && clusterKey!!.isNotEmpty()
        ) {
            return
        }
        try {
            val sharedPref =
                context?.getSharedPreferences(
                    "com.telvavia.phone.advice",
                    Context.MODE_PRIVATE
                )
            // Each field is overwritten only when its stored value is non-empty, so a missing key
            // keeps the earlier value.
            val pid = sharedPref?.getString("agora_Chat_Id", null)
            if (pid != null && pid.isNotEmpty()) {
                agoraChatId = pid
            }
            val cid = sharedPref?.getString("cluster_key", null)
            if (cid != null && cid.isNotEmpty()) {
                clusterKey = cid
            }
            val pkey = sharedPref?.getString("pusher_key", null)
            if (pkey != null && pkey.isNotEmpty()) {
                pusherKey = pkey
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Changes nothing when the view has no layout params yet. Assigning layoutParams back to the
     * view makes it lay out again with the new margins.
     */
    @JvmStatic
    fun setMargins(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        try {
            if (view.layoutParams != null) {
                val viewGroup: ViewGroup.MarginLayoutParams =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                viewGroup.setMargins(left, top, right, bottom)
                view.layoutParams = viewGroup
            }
        }catch (e : NullPointerException){

        }
    }

    /**
     * Sets the left margin to 20 raw pixels and keeps the current top, right and bottom margins.
     */
    fun resetLeftMargin(view: View) {
        setMargins(
            view,
            20,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?: 0,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin?: 0,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?: 0
        )
    }

    /**
     * Creates a new spinner dialog, stores it in dialog and shows it. If show fails, the error is
     * sent to Crashlytics and the setup below still runs.
     */
    fun showProgressDialog(context: Context) {
        dialog = ProgressDialog(context)
        try {
            dialog.show()
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)

        }
        // Style, background and content are applied after show; the transparent background lets
        // custom_dialoglayout appear without the default dialog frame.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        if (dialog.window != null
            && dialog.window != null
        ) {
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog.setContentView(R.layout.custom_dialoglayout)
        // The dialog cannot be cancelled by the user, so it stays open until dismissProgressDialog
        // or hideProgressDialog is called.
        dialog.setCancelable(false)
    }

    /**
     * Does the same as showProgressDialog, but a failure to show is passed to a different
     * exception recorder.
     */
    fun showProgressDialogWithLog(context: Context) {
        dialog = ProgressDialog(context)
        try {
            dialog.show()
        }catch (e : Exception){
            com.instabug.bug.SharedHelpers.recordException(e)
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        if (dialog.window != null
            && dialog.window != null
        ) {
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog.setContentView(R.layout.custom_dialoglayout)
        dialog.setCancelable(false)
    }

    /**
     * A null message shows no toast at all.
     */
    fun showToast(context: Context, msg: String?) {
        msg?.let {
            Toast.makeText(
                context, msg, Toast.LENGTH_SHORT
            ).show()
        }
    }

    // the free tab's names: a message to the user, and a web page opened as the signed-in user
    fun showMessage(context: Context, msg: String?) = showToast(context, msg)

    /**
     * Null arguments become empty strings before they are passed to buildEntryTokenUrl as the
     * channel and the token.
     */
    @JvmStatic
    fun buildUrlWithUser(url: String?, user: String?): String = buildEntryTokenUrl(url ?: "", user ?: "")

    /**
     * Reads versionCode from the app's own package info; if the package is not found, the result
     * is 0.
     */
    fun Context.getVersionCode(): Int {
        var versionCode = 0
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * The result is the channel text followed by "&entryToken=" and the token, both taken verbatim
     * with no escaping. The URL constructor is used only to check that the result parses. A
     * channel with no protocol therefore makes the method return "".
     */
    @JvmStatic
    fun buildEntryTokenUrl(
        channel: String,
        entryToken: String,
    ): String {
        val builder = Uri.Builder()
        return try {
            // encodedPath takes the text as already encoded, so Uri.Builder does not escape it.
            builder.encodedPath("$channel&entryToken=$entryToken")
            var url = URL(builder.toString()).toString()
            return url
        }catch (e : Exception){
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Builds an entry-token sign-in URL whose returnUrl is the recharge payment page. The
     * returnUrl carries the pack id, quantity, payable amount, loyalty, cashback flag and coupon
     * in its query. A null quantity is written into that query as "null".
     */
    fun buildRechargeReturnUrl(
        entryToken: String?,
        rechargePackId: String,
        quantity: Int?,
        payableAmt: Double,
        loyality: Int,
        isCashback: Boolean,
        dynamicCoupon: String
    ): String {
        // The values here are interpolated without escaping. appendQueryParameter then encodes
        // this whole path and query as one returnUrl value.
        val returnUrl =
            "/ivrweb/payment/cpackandroidv3.aspx?RechargePackId=$rechargePackId&Quantity=$quantity&PybleAmt=$payableAmt&Loyalty=$loyality&IsCashback=$isCashback&Dcoupon=$dynamicCoupon"
        val builder = Uri.Builder()
        return try {
            builder.encodedPath("https://www.portal.example/ivrweb/account/tryauthviaentrytoken.aspx")
            builder.appendQueryParameter("entryToken", entryToken)
            builder.appendQueryParameter("returnUrl", returnUrl)
            // The URL constructor only checks that the result parses; any exception gives "".
            val url = URL(builder.toString()).toString()
            url
        }catch (e : Exception){
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds the same sign-in URL as buildRechargeReturnUrl, but its returnUrl is simply "/"
     * followed by the channel.
     */
    @JvmStatic
    fun buildAuthUrl(
        entryToken: String,
        channel: String,
    ): String {
        val builder = Uri.Builder()
        // This local shadows the parameter, so the rest of the method sees the prefixed value.
        val channel = "/$channel"
        return try {
            builder.encodedPath("https://www.portal.example/ivrweb/account/tryauthviaentrytoken.aspx")
            builder.appendQueryParameter("entryToken", entryToken)
            builder.appendQueryParameter("returnUrl", channel)
            var url = URL(builder.toString()).toString()
            url
        }catch (e : Exception){
            e.printStackTrace()
            ""
        }
    }

    /**
     * Does nothing unless ChatInitializer has been initialized. When the connection is OPEN, the
     * listener gets false at once. When it is CLOSED, connect3 is called and the listener gets
     * true from its completion callback, whatever that callback receives. In any other state, the
     * listener is never called.
     */
    @JvmStatic
    fun connectGroupChatHandler(channelUrl: String, listener: ChatScreenListener) {

        if (ChatInitializer.isInitialized) {
            ChatInitializer.addConnectionHandler("CONNECTION_HANDLER_GROUP_CHAT", ActionDispatcher(listener, 1))
            if (ChatInitializer.getConnectionStatus() == ConnectionState2.OPEN) {
                listener.onBooleanResult(false)
            } else if (ChatInitializer.getConnectionStatus() == ConnectionState2.CLOSED) {
                ChatInitializer.connect3(channelUrl) { _, _ ->
                    listener.onBooleanResult(true)
                }
            }
        }
    }

    // The chat screen's user connection, told to the screen's callback
    @JvmStatic
    fun fetchChatUser(userId: String, callback: AppCallbackTask) {
        connectGroupChatHandler(userId, object : ChatScreenListener(null, 0) {
            override fun onBooleanResult(result: Boolean) = callback.onBooleanResult(result)
        })
    }

    /**
     * Converts a colon-separated time to a count of whole minutes. Three parts are read as h:m:s,
     * so "01:30:00" gives "90" and the seconds are dropped. Any other number of parts reads only
     * the first one as minutes, so "45" gives "45" and "2:30" gives "2". An empty string leaves no
     * parts, so parts[0] throws; a non-numeric part throws NumberFormatException.
     */
    fun timeToMinutes(time: String) :String{
        // Split like Java's String.split: trailing empty parts are dropped
        val parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var h = 0
        var m = 0

        if (parts.size == 3) {
            h = parts[0].toInt()
            m = parts[1].toInt()
        } else {
            m = parts[0].toInt()
        }

        val total = h * 60 + m
        return total.toString()
    }

    /**
     * Publishes three dynamic launcher shortcuts on API 25 and higher. Each shortcut launches a
     * two- or three-intent stack that starts with MainActivity. The third shortcut opens the mall
     * for country code "IN" and the astrologer list for any other country. Any exception thrown
     * while building or publishing is swallowed.
     */
    fun createShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
                val countryCode = AppPreferences.getCountryShortName(context)
                // A null country code counts as not "IN".
                val isIndian = countryCode?.equals("IN", ignoreCase = true) == true

                ShortcutBuilderHelper.noOp()

                val astrologer = ShortcutBuilders.horoscopeDisabledMessage(
                    ShortcutBuilders.horoscopeLongLabel(
                        ShortcutBuilders.horoscopeShortLabel(
                            ShortcutBuilders.horoscopeShortcutBuilder(context)
                                .setIntents(arrayOf(
                                    Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .setAction(Intent.ACTION_VIEW),
                                    Intent(context, KundaliSectionMainActivity::class.java).setAction(Intent.ACTION_VIEW),
                                    Intent(context, DailyHoroscopeActivity::class.java)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setAction("RANDOM")
                                        .putExtra("isFromShortCut", true)
                                ))
                                .setIcon(PlatformCompatHelper.createNotificationIcon(context))
                        )
                    )
                ).build()

                ShortcutBuilderHelper.noOp()

                val livestream = ShortcutBuilders.liveDisabledMessage(
                    ShortcutBuilders.liveLongLabel(
                        ShortcutBuilders.liveShortLabel(
                            ShortcutBuilders.liveShortcutBuilder(context)
                                .setIntents(arrayOf(
                                    Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .setAction(Intent.ACTION_VIEW),
                                    Intent(context, LiveStreamAstrologerListActivity::class.java)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setAction("RANDOM")
                                        .putExtra("isFromShortCut", true)
                                ))
                                .setIcon(PlatformCompatHelper.createHeadsetIcon(context))
                        )
                    )
                ).build()

                val lastShortcut = if (isIndian) {
                    ShortcutBuilderHelper.noOp()
                    ShortcutBuilders.mallDisabledMessage(
                        ShortcutBuilders.mallLongLabel(
                            ShortcutBuilders.mallShortLabel(
                                ShortcutBuilders.mallShortcutBuilder(context)
                                    .setIntents(arrayOf(
                                        Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .setAction(Intent.ACTION_VIEW),
                                        Intent(context, YogiMallActivity::class.java)
                                            .setAction(Intent.ACTION_VIEW)
                                            .setAction("RANDOM")
                                            .putExtra("isFromShortCut", true)
                                    ))
                                    .setIcon(PlatformCompatHelper.createSettingsIcon(context))
                            )
                        )
                    ).build()
                } else {
                    ShortcutBuilderHelper.noOp()
                    ShortcutBuilders.callDisabledMessage(
                        ShortcutBuilders.callLongLabel(
                            ShortcutBuilders.callShortLabel(
                                ShortcutBuilders.callShortcutBuilder(context)
                                    .setIntents(arrayOf(
                                        Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .setAction(Intent.ACTION_VIEW),
                                        Intent(context, AstroListMainViewAll::class.java)
                                            .setAction(Intent.ACTION_VIEW)
                                            .setAction("RANDOM")
                                            .putExtra("isFromShortCut", true)
                                    ))
                                    .setIcon(PlatformCompatHelper.createSecondaryIcon(context))
                            )
                        )
                    ).build()
                }

                // The list order here sets the order in which the shortcuts are handed to
                // publishShortcuts.
                ShortcutBuilders.publishShortcuts(shortcutManager, listOf(astrologer, livestream, lastShortcut))
            } catch (e: Exception) {
                // Shortcut creation failures are ignored
            }
        }
    }

    /**
     * Formats epoch milliseconds as a 24-hour HH:mm time in the device's default time zone.
     */
    @JvmStatic
    fun formatTimeMillis(timeMillis: Long): String {
        val formatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return formatter.format(timeMillis)
    }

    /**
     * An exception thrown by closeDrawers is recorded to Crashlytics instead of being passed to
     * the caller.
     */
    fun closeDrawerSafely(drawerLayout: DrawerLayout) {
        try {
            drawerLayout.closeDrawers()
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var lastValue: String? = null

    /**
     * It starts as an empty string rather than null.
     */
    var pendingTag: String? = ""
    @JvmField
    var pendingCount: Int = 0


    /**
     * Collapse LinearLayout
     */
    fun collapseLayout(layout: LinearLayout) {
        val initialHeight = layout.height
        mAnimator = ValueAnimator.ofInt(initialHeight, 0)
        // Setting the height alone has no visible effect; requestLayout is needed on each frame
        // for the change to show.
        mAnimator.addUpdateListener { animation ->
            layout.layoutParams.height = animation.animatedValue as Int
            layout.requestLayout()
        }

        mAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                layout.visibility = View.GONE
            }
        })
        mAnimator.start()
    }

    /**
     * Collapse TextView
     */
    fun collapseTextView(textView: TextView) {
        // Works the same way as collapseLayout, and also replaces mAnimator.
        val initialHeight = textView.height
        mAnimator = ValueAnimator.ofInt(initialHeight, 0)
        mAnimator.addUpdateListener { animation ->
            textView.layoutParams.height = animation.animatedValue as Int
            textView.requestLayout()
        }

        mAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                textView.visibility = View.GONE
            }
        })
        mAnimator.start()
    }

    /**
     * Dismiss progress dialog
     */
    fun dismissProgressDialog(context: Context) {
        // The isInitialized check avoids the lateinit exception when dismiss is called before any
        // show.
        if (::dialog.isInitialized) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Encrypts the text with AES/CBC/PKCS5Padding and then Base64-encodes it. The result is
     * URL-encoded so it can be used as a query value. The same key bytes serve as the key and the
     * IV.
     */
    fun encryptParameter(data: String): String {
        val strKey = "AES_KEY_16_BYTES"

        // The key bytes are also used as the IV
        val keySpec = SecretKeySpec(strKey.toByteArray(StandardCharsets.UTF_8), "AES")
        val ivSpec = IvParameterSpec(strKey.toByteArray(StandardCharsets.UTF_8))
        // PKCS5 padding rounds the data up to 16-byte blocks. Three input bytes become one 16-byte
        // block, which Base64 turns into 24 characters ending in "==".
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val encrypted = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline. URLEncoder then
        // turns each newline into %0A.
        val encryptedString = Base64.encodeToString(encrypted, Base64.DEFAULT)
        // URLEncoder does form encoding, so "+" becomes %2B, "/" becomes %2F and "=" becomes %3D.
        return URLEncoder.encode(encryptedString, StandardCharsets.UTF_8.toString())
    }

    /**
     * Makes the layout visible and measures its natural height with no width or height limit. It
     * then animates the height param from 0 up to that height. When the animation ends, the height
     * stays at that fixed pixel value rather than wrap_content.
     */
    fun expandLayout(layout: LinearLayout) {
        layout.visibility = View.VISIBLE
        // Measuring has to happen before the animation starts, because a view that was collapsed
        // to 0 reports no useful height until it is measured.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = layout.measuredHeight
        val animator = ValueAnimator.ofInt(0, targetHeight).apply {
            addUpdateListener { anim ->
                layout.layoutParams.height = anim.animatedValue as Int
                layout.requestLayout()
            }
        }
        animator.start()
    }

    /**
     * Expand TextView
     */
    fun expandTextView(textView: TextView) {
        textView.visibility = View.VISIBLE
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = textView.measuredHeight
        val animator = ValueAnimator.ofInt(0, targetHeight).apply {
            addUpdateListener { anim ->
                textView.layoutParams.height = anim.animatedValue as Int
                textView.requestLayout()
            }
        }
        animator.start()
    }

    /**
     * Returns the first number in the text, rounded up to an int. For example, "Rs 12.5 per min"
     * gives 13, ".5" gives 1 and "abc" gives 0. A minus sign is not matched, so "-3" gives 3. A
     * thousands separator stops the match, so "1,200" gives 1.
     */
    @JvmStatic
    fun parseFirstNumber(input: String?): Int {
        // null or blank -> 0
        if (input == null || input.isBlank()) return 0

        // Regex: integers, decimals (12.5), and ".5" style decimals
        val regex = Regex("""(\d+(\.\d+)?|\.\d+)""")
        val matchStr = regex.find(input)?.value ?: return 0

        val number = matchStr.toDoubleOrNull() ?: return 0

        return ceil(number).toInt()
    }

    /**
     * Converts yyyy-MM-dd'T'HH:mm:ss to dd/MM/yy. A null input gives null. A non-null input that
     * does not parse makes parse throw ParseException, which this method does not catch.
     */
    fun formatDateShort(rawDate: String?): String? {
        val inputFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat =
            SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        val date = rawDate?.let { inputFormat.parse(it) }
        return date?.let { outputFormat.format(it) }
    }

    /**
     * Text shorter than four characters gives "" rather than the text itself, so "abc" gives ""
     * and "abcdef" gives "abcd".
     */
    fun getFirstFourChars(string: String?): String {
        if (string == null || string.length < 4)
            return ""
        return string.substring(0, 4)
    }

    /**
     * Converts 24-hour time to 12-hour time, so "14:30:00" becomes "02:30 PM", with the AM/PM
     * marker in the device language. Input that does not parse comes back unchanged.
     */
    fun to12HourTime(input: String): String {
        val sdf24 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH) // input format
        val sdf12 =
            SimpleDateFormat("hh:mm a", Locale.forLanguageTag(Locale.getDefault().language))  // output format

        return try {
            val date = sdf24.parse(input)
            sdf12.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            input // if parsing fails, return original value
        }
    }

    /**
     * Drops the seconds from an HH:mm:ss time, so "14:30:05" becomes "14:30"; input that does not
     * parse comes back unchanged.
     */
    fun toShortTime(input: String): String {
        val sdf24 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH) // input format
        val sdf12 =
            SimpleDateFormat("HH:mm", Locale.forLanguageTag(Locale.getDefault().language))  // output format

        return try {
            val date = sdf24.parse(input)
            sdf12.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            input // if parsing fails, return original value
        }
    }

    /**
     * Converts yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy. Unlike reformatDate, input that does not parse
     * gives "".
     */
    fun formatDateSlash(oldDate: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val newFormat: DateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag(Locale.getDefault().language))
        return try {
            newFormat.format(oldFormat.parse(oldDate) as Date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Adds the hours, minutes and seconds to midnight of an MM-dd-yyyy date and formats the
     * resulting time. The tag "AM" selects the hh:mm a pattern; any other tag selects HH:mm. When
     * the result falls on a different calendar day, ", dd MMM" is added to show that day. For
     * example, hour 25 and minute 30 give "01:30" plus the next day's date, while hour 14 and
     * minute 5 with tag "AM" give "02:05 PM". A date that does not parse gives null.
     */
    fun formatOffsetTime(hour: Int, minutes: Int, date: String, tag: String, seconds: Int): String? {
        try {
            val originalFormat = SimpleDateFormat("MM-dd-yyyy HH:mm:ss")
            // These formats are built without a Locale argument, so they use the device's default
            // locale and time zone.
            val inputDate = originalFormat.parse(date + " " + "00:00:00")
            val calendarFrom = Calendar.getInstance()
            calendarFrom.time = inputDate
            val startYear: Int = calendarFrom.get(Calendar.YEAR)
            val startMonth: Int = calendarFrom.get(Calendar.MONTH)
            val startDay: Int = calendarFrom.get(Calendar.DAY_OF_MONTH)
            // Negative offsets are allowed too; they move back into the previous day, which also
            // adds the date.
            calendarFrom.add(Calendar.HOUR, hour)
            calendarFrom.add(Calendar.MINUTE, minutes)
            calendarFrom.add(Calendar.SECOND, seconds)
            val date1 = calendarFrom.time
            val endYear: Int = calendarFrom.get(Calendar.YEAR)
            val endMonth: Int = calendarFrom.get(Calendar.MONTH)
            val endDay: Int = calendarFrom.get(Calendar.DAY_OF_MONTH)
            var format = SimpleDateFormat("HH:mm")
            if (tag.equals("AM", ignoreCase = true))
                format = SimpleDateFormat("hh:mm a")
            if (startYear != endYear || startMonth != endMonth || startDay != endDay) {
                format = SimpleDateFormat("HH:mm" + ", dd MMM")
                if (tag.equals("AM", ignoreCase = true))
                    format = SimpleDateFormat("hh:mm a" + ", dd MMM")
            }
            val result: String = format.format(date1)
            return result
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Turns MM-dd-yyyy into dd MMM yyyy (EEE), with month and weekday names in the device
     * language. Input that does not parse comes back unchanged.
     */
    fun formatDateWithDay(oldDate: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val newFormat: DateFormat =
            SimpleDateFormat("dd MMM yyyy (EEE)", Locale.forLanguageTag(Locale.getDefault().language))
        var finalString = oldDate
        try {
            finalString = newFormat.format(oldFormat.parse(oldDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalString
    }

    /**
     * Reads language.json from the assets and parses it with Gson into a list. Each entry's
     * localeCode is set to the first character of its name. Entries are marked selected when they
     * match a stored language: the tag "P" matches the primary language and "S" matches the
     * secondary one. Any other tag marks no entry, and every entry whose id matches is marked.
     */
    fun loadLanguageList(context: Context, tag: String): ArrayList<Language2> {
        val langList: ArrayList<Language2> = ArrayList<Language2>()
        lateinit var jsonString: String
        try {
            jsonString = context.assets.open("language.json").bufferedReader().use {
                it.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val listType: Type = object : TypeToken<ArrayList<Language2>>() {}.getType()
        val gson = Gson()
        langList.addAll(gson.fromJson(jsonString, listType))
        val selectedPrimary: String? = AppPreferences.getPrimeLanguage(context)
        val selectedSecondary: String? = AppPreferences.getSecondaryLanguage(context)


        for (languageData in langList) {
            val localeCode: String = languageData.getName().substring(0, 1)
            languageData.localeCode = localeCode
            if (tag == "P") {
                if (selectedPrimary != null
                        && languageData.languageId == selectedPrimary
                ) {
                    languageData.selected = true
                }

            }
            if (tag == "S") {
                if (selectedSecondary != null
                        && languageData.languageId == selectedSecondary
                ) {
                    languageData.selected = true
                }

            }
        }
        return langList
    }

    /**
     * Turns a yyyy-MM-dd'T'HH:mm:ss timestamp into "MMM, yyyy". Input that does not parse gives
     * newDate instead.
     */
    @JvmStatic
    fun formatMonthYear(oldDate: String, newDate: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val newFormat: DateFormat =
            SimpleDateFormat("MMM, yyyy", Locale.forLanguageTag(Locale.getDefault().language))
        var finalDate = newDate
        try {
            finalDate = newFormat.format(oldFormat.parse(oldDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalDate
    }

    /**
     * Returns the next day as two strings: index 0 in MM-dd-yyyy and index 1 in dd MMM yyyy (EEE).
     * Input that does not parse leaves both strings empty.
     */
    fun getNextDay(sdate: String): Array<String> {
        var date: Date? = null
        val day = Array(2) { "" }
        val sdf1 = SimpleDateFormat("dd MMM yyyy (EEE)")
        val sdf2 = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())

        try {
            date = sdf2.parse(sdate)
            val cal = Calendar.getInstance()
            cal.time = date
            // Calendar.add carries over into the next month and year, so the last day of a month
            // moves to the first day of the next one.
            cal.add(Calendar.DAY_OF_MONTH, 1)
            day[0] = sdf2.format(cal.time)
            day[1] = sdf1.format(cal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return day
    }

    /**
     * Works the same as getNextDay, one day back. The first day of a month moves to the last day
     * of the previous month.
     */
    fun getPreviousDay(sdate: String): Array<String> {
        var date: Date? = null
        val day = Array(2) { "" }
        val sdf1 = SimpleDateFormat("dd MMM yyyy (EEE)")
        val sdf2 = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())

        try {
            date = sdf2.parse(sdate)
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DAY_OF_MONTH, -1)
            day[0] = sdf2.format(cal.time)
            day[1] = sdf1.format(cal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return day
    }

    // The e-pan screens' names for the progress dialog and the time and date texts.
    fun hideProgressDialog(context: Context) = dismissProgressDialog(context)

    /**
     * Like toShortTime and to12HourTime, these aliases return the input unchanged when it does not
     * parse.
     */
    fun formatTime24Hour(time: String): String = toShortTime(time)

    fun formatTime12Hour(time: String): String = to12HourTime(time)

    // The panchang passes "PM" in its 12-hour mode and "AM" in its 24-hour one; formatOffsetTime
    // takes "AM" for the 12-hour pattern.
    fun formatEndTime(hour: Int, minutes: Int, date: String, tag: String, seconds: Int): String? =
        formatOffsetTime(hour, minutes, date, if (tag.equals("PM", true)) "AM" else "PM", seconds)

    /**
     * Gives the same result as formatDateWithDay, including returning the input when it does not
     * parse.
     */
    fun getFormattedDate(date: String): String = formatDateWithDay(date)

    /** "2024-03-01T00:00:00" gives "March 2024"; an unreadable value gives dateStr. */
    fun getMonthFormat(value: String?, dateStr: String?): String = reformatPredictionDate(value, dateStr, "MMMM yyyy")

    /** "2024-03-01T00:00:00" gives "2024"; an unreadable value gives dateStr. */
    fun getYearFormat(value: String?, dateStr: String?): String = reformatPredictionDate(value, dateStr, "yyyy")

    /**
     * Any exception gives the fallback. A null value is parsed as the empty string, which fails,
     * so the result is dateStr, or "" when dateStr is also null.
     */
    private fun reformatPredictionDate(value: String?, dateStr: String?, pattern: String): String {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(value ?: "") as Date
            SimpleDateFormat(pattern, Locale.forLanguageTag(Locale.getDefault().language)).format(date)
        } catch (e: Exception) {
            dateStr ?: ""
        }
    }

    // A web page that needs the signed-in user: the user's email as the page's "email" parameter.
    @JvmStatic
    fun appendEmailToUrl(url: String, email: String?): String {
        // Existing query parameters are kept. appendQueryParameter encodes the email, so "@" is
        // written as %40.
        if (email.isNullOrEmpty()) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("email", email).build().toString()
    }
}
