/*
 * Stores and reads app settings in Android SharedPreferences through static helpers, and also
 * holds general helpers: conversion between org.json values and plain Kotlin collections, parsing
 * a login response into a command object, serializer lookup, building an SQL selection, deleting
 * bug reports and their attachments, optional Parcel values and one database update. Most settings
 * live alone in a file whose name equals the key, while others share one common base preferences
 * file and are told apart only by key. A setter and its getter must name the same file and the
 * same key, or the getter sees the default. A null context makes setters write nothing and makes
 * getters return null, false or a fixed number.
 */
package app.preferences

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import androidx.fragment.app.FragmentActivity
import attachmentstore.CrashAttachments
import bugreport.BugReport
import util.cache.BoundedCache
import common.callbacks.ResultCallback2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.utils.Language2
import com.sendbird.android.exception.SendbirdException
import app.chat.command.LoginBaseCommand
import app.chat.command.LoginErrorCommand
import app.chat.command.LoginSessionCommand
import app.core.InstabugFacade
import app.support3.DatabaseManager
import handlers.Dispatcher
import entries.JsonEntry
import errors.ErrorLogger
import java.io.File
import java.util.Locale
import jsonutil.AppUtils
import kotlin.reflect.KType
import app.logging2.LogTag
import app.logging2.Logger2
import app.session6.SessionStore
import app.media.MediaUtils
import model.AinaChatError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.callbacks.CommonUtils
import reflection.KTypeUtils
import reporting.NonFatalReporter
import serialization.TypeSerializer
import serialization.SerializerCaches
import serializers.NullableSerializers
import modules.SerializerRegistry
import app.lambda.SessionContext
import sql.SqlUtils
import app.strings.AppUtils as Utils

/**
 * Holds no fields of its own. Every value lives in SharedPreferences, the database or files, so
 * any call sees what earlier calls stored, even across app restarts.
 */
object AppPreferences {

    /**
     * Reads the "loggedInUserName" key that setLoggedInUserName writes to the shared
     * "com.telvavia.phone.advice" file.
     */
    @JvmStatic
    fun getLoggedInUserName(context: Context?): String? {
        // A null context and an absent key both give null. getIsGuestUser, getGuestUser and the
        // user-name aliases near the end all build on this result.
        return context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            ?.getString("loggedInUserName", null)
    }

    /**
     * Passes the same string to CommonUtils.savePreference as both file name and key, so the
     * number is stored alone in its own file. A null context skips the write.
     */
    @JvmStatic
    fun setMobileNumber(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_MOBILENUMBER",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_MOBILENUMBER",
                Connection,
            )
        }
    }

    /**
     * Reads the file and key that setLongLocation writes. getLonLocation, getLongitude and
     * getSelectedLongitude all return this same value.
     */
    @JvmStatic
    fun getLongLocation(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_LongLocation", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_LongLocation", null)
    }

    /**
     * Uses its own file and key, separate from setMobileNumber, so the code and the number are
     * saved and cleared independently.
     */
    @JvmStatic
    fun setMobileNumberCode(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_MOBILENUMBER_CODE",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_MOBILENUMBER_CODE",
                Connection,
            )
        }
    }

    /**
     * Reads the file and key that setNotification writes, and gives null when nothing is stored.
     */
    @JvmStatic
    fun getNotification(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_Notification", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_Notification", null)
    }

    /**
     * Stored in its own file under the same string as the key. A null context skips the write.
     */
    @JvmStatic
    fun setMobileNumberDeactivate(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_MOBILENUMBER_DEACTIVATE",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_MOBILENUMBER_DEACTIVATE",
                Connection,
            )
        }
    }

    /**
     * Stays false until setPostNotificationPermission has run, and is false for a null context.
     * Nothing in this object writes false back.
     */
    @JvmStatic
    fun isPostNotificationPermission(context: Context?): Boolean {
        return context?.getSharedPreferences(
            "SET_POST_NOTIFICATION_PERMISSION",
            Context.MODE_PRIVATE
        )
            ?.getBoolean(
                "SET_POST_NOTIFICATION_PERMISSION",
                false
            ) ?: false
    }

    /**
     * Unlike most setters, this one takes a non-null context, so it always writes to the file
     * named "oneRupeeLongTime".
     */
    @JvmStatic
    fun setOneRupeeLongTime(context: Context, Connection: String?) {
        CommonUtils.savePreference(
            context,
            "oneRupeeLongTime",
            Context.MODE_PRIVATE,
            "oneRupeeLongTime",
            Connection,
        )

    }


    /**
     * Gives the id half of the pair that setPrimeLanguage writes. The name half sits in the same
     * file under a second key and is read by getPrimeLanguageName.
     */
    @JvmStatic
    fun getPrimeLanguage(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_PrimeLanguage", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_PrimeLanguage", null)
    }

    /**
     * Boolean flag saved through SharedHelpers.saveBooleanPreference, with a file name that equals
     * its key.
     */
    @JvmStatic
    fun setOnlyOneTimePromotion(context: Context?, Connection: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "com.telvavia.phone.advice_OnlyOneTimePermotion",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_OnlyOneTimePermotion",
                Connection,
            )
        }
    }

    /**
     * Opens the same file as getPrimeLanguage but reads the "…PrimeLanguageName" key, so a stored
     * id can come without a name if only the id was ever written.
     */
    @JvmStatic
    fun getPrimeLanguageName(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_PrimeLanguage", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_PrimeLanguageName", null)
    }

    /**
     * Writes the value that getNotification reads back.
     */
    @JvmStatic
    fun setNotification(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_Notification",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_Notification",
                Connection,
            )
        }
    }

    /**
     * getREAL_TOKEN and getAuthToken forward to this method, so all three always agree.
     */
    @JvmStatic
    fun getRealToken(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_REAL_TOKEN", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_REAL_TOKEN", null)
    }

    /**
     * Takes the count before the context, unlike most setters here. The int is stored in a file
     * named "SET_PN_COUNT". A null context skips the write.
     */
    @JvmStatic
    fun setPnCount(pnCount: Int, context: Context?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor =
                context.getSharedPreferences("SET_PN_COUNT", Context.MODE_PRIVATE).edit()
            editor.putInt("SET_PN_COUNT", pnCount)
            editor.apply()
        }
    }

    /**
     * Id half of the secondary-language pair. It shares its file with getSecondaryLanguageName.
     */
    @JvmStatic
    fun getSecondaryLanguage(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_SecondaryLanguage", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_SecondaryLanguage", null)
    }

    /**
     * Always stores true. This flag can only be switched on through this object.
     */
    @JvmStatic
    fun setPostNotificationPermission(context: Context?) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "SET_POST_NOTIFICATION_PERMISSION",
                Context.MODE_PRIVATE,
                "SET_POST_NOTIFICATION_PERMISSION",
                true,
            )
        }
    }

    /**
     * Reads the name key that setSecondaryLanguage writes next to the id.
     */
    @JvmStatic
    fun getSecondaryLanguageName(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_SecondaryLanguage", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_SecondaryLanguageName", null)
    }

    /**
     * Writes the id and the name through one editor, so a single apply commits both together. A
     * null argument removes that key, because putString with null acts as a removal.
     */
    @JvmStatic
    fun setPrimeLanguage(context: Context?, languageId: String?, languageName: String?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor = context.getSharedPreferences("com.telvavia.phone.advice_PrimeLanguage", Context.MODE_PRIVATE).edit()
            editor.putString("com.telvavia.phone.advice_PrimeLanguage", languageId)
            editor.putString("com.telvavia.phone.advice_PrimeLanguageName", languageName)
            editor.apply()
        }
    }

    /**
     * Needs a non-null context. Gives "EN" when nothing is stored. The trailing elvis only covers
     * the platform type of getString. getLanguageCode wraps this for nullable contexts.
     */
    @JvmStatic
    fun getSelectedLanguageId(context: Context): String {
        return context.getSharedPreferences(
            "Selected_Choice_Language",
            Context.MODE_PRIVATE
        )
            .getString(
                "Selected_Language_Id",
                "EN"
            ) ?: "EN"
    }

    /**
     * Shares the "com.telvavia.phone.advice" file with other settings. Only the key tells them
     * apart, so keys in this file must stay unique.
     */
    @JvmStatic
    fun setPusherKey(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "pusher_key",
                Connection,
            )
        }
    }

    /**
     * Reads the "start" file, which setZodiacSign, setLocationFetchRequired and setBirthLocationId
     * also write, each under its own key.
     */
    @JvmStatic
    fun getSignupGender(context: Context): String? {
        return context.getSharedPreferences("start", Context.MODE_PRIVATE)
            .getString("SIGNUPGENDER", null)
    }

    /**
     * Writes the value that getRealToken and its aliases read.
     */
    @JvmStatic
    fun setRealToken(context: Context?, realToken: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_REAL_TOKEN",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_REAL_TOKEN",
                realToken,
            )
        }
    }

    /**
     * Reads "State_Name" from the common base file, written by setStateName. getState is an alias.
     */
    @JvmStatic
    fun getStateName(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            ?.getString("State_Name", null)
    }

    /**
     * Mirrors setPrimeLanguage with the secondary keys, committing the id and the name in one
     * apply.
     */
    @JvmStatic
    fun setSecondaryLanguage(context: Context?, languageId: String?, languageName: String?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor = context.getSharedPreferences("com.telvavia.phone.advice_SecondaryLanguage", Context.MODE_PRIVATE).edit()
            editor.putString("com.telvavia.phone.advice_SecondaryLanguage", languageId)
            editor.putString("com.telvavia.phone.advice_SecondaryLanguageName", languageName)
            editor.apply()
        }
    }

    /**
     * Gives 0 both when the key is missing and when the context is null, so 0 cannot tell "unset"
     * apart from "no context".
     */
    @JvmStatic
    fun getTarotCardCallId(context: Context?): Int {
        return context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            ?.getInt("tarotCardCallId", 0) ?: 0
    }

    /**
     * Stores this id in the common base file under its own key.
     */
    @JvmStatic
    fun setSendbirdAppId(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "sendbird_app_id",
                Connection,
            )
        }
    }

    /**
     * Gives 1 when the key is missing but 0 when the context is null, so callers get two different
     * "no value" results.
     */
    @JvmStatic
    fun getVedicCategoryId(context: Context?): Int {
        return context?.getSharedPreferences("VedicCategoryId", Context.MODE_PRIVATE)
            ?.getInt("VedicCategoryId", 1) ?: 0
    }

    /**
     * Writes "State_Name" in the common base file, which getStateName reads.
     */
    @JvmStatic
    fun setStateName(context: Context?, stateName: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "State_Name",
                stateName,
            )
        }
    }

    /**
     * Reads key "zodiacsign" from the "start" file, which setZodiacSign writes. Needs a non-null
     * context.
     */
    @JvmStatic
    fun getZodiacSign(context: Context): String? {
        return context.getSharedPreferences("start", Context.MODE_PRIVATE)
            .getString("zodiacsign", null)
    }

    /**
     * Writes "tarotCardCallId" into the common base file, which getTarotCardCallId reads. The id
     * comes before the context in the parameter list.
     */
    @JvmStatic
    fun setTarotCardCallId(tarotCardCallId: Int, context: Context?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor = context.getSharedPreferences(
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE
            ).edit()
            editor.putInt("tarotCardCallId", tarotCardCallId)
            editor.apply()
        }
    }

    /**
     * Reads "zodiacsignname" from the "start" file and needs a non-null context.
     */
    @JvmStatic
    fun getZodiacSignName(context: Context): String? {
        return context.getSharedPreferences("start", Context.MODE_PRIVATE)
            .getString("zodiacsignname", null)
    }

    /**
     * Puts the int in a file named "UserLoyaltyPoints" under the same key. A null context skips
     * the write.
     */
    @JvmStatic
    fun setUserLoyaltyPoints(userLoyaltyPoints: Int, context: Context?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor =
                context.getSharedPreferences("UserLoyaltyPoints", Context.MODE_PRIVATE).edit()
            editor.putInt("UserLoyaltyPoints", userLoyaltyPoints)
            editor.apply()
        }
    }

    /**
     * getuserLoginId and getUserId are aliases of this method. The value comes from
     * setUserLoginId.
     */
    @JvmStatic
    fun getUserLoginId(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_userLoginId", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_userLoginId", null)
    }

    /**
     * Saves a Boolean in its own file. getUserName further down reads the logged-in user's name
     * from the common base file instead, so the two do not share storage.
     */
    @JvmStatic
    fun setUserName(context: Context?, userName: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "com.telvavia.phone.advice_UserName",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_UserName",
                userName,
            )
        }
    }

    /**
     * getCampaignId forwards here, and the value is null when unset.
     */
    @JvmStatic
    fun getUtmCampaignId(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_Utmcampaignid", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_Utmcampaignid", null)
    }

    /**
     * Stored in a file named "user_zodiac_sign_id", separate from the "start" file that holds
     * "zodiacsign".
     */
    @JvmStatic
    fun setUserZodiacSignId(context: Context?, userZodiacSign: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "user_zodiac_sign_id",
                Context.MODE_PRIVATE,
                "user_zodiac_sign_id",
                userZodiacSign,
            )
        }
    }

    /**
     * Stays false until setPermissionContacts stores true. A null context also gives false.
     */
    @JvmStatic
    fun isPermissionContacts(context: Context?): Boolean {
        return context?.getSharedPreferences("permission_contacts", Context.MODE_PRIVATE)
            ?.getBoolean("permission_contacts", false) ?: false
    }

    /**
     * Boolean flag in a file named "yogi_live_Swipe" under the same key.
     */
    @JvmStatic
    fun setLiveSwipe(context: Context?, liveSwipe: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "yogi_live_Swipe",
                Context.MODE_PRIVATE,
                "yogi_live_Swipe",
                liveSwipe ,
            )
        }
    }

    /**
     * Deep-copies a JSONArray into an ArrayList, recursing into nested objects and arrays. For
     * example, [1, {"a": null}, [2]] becomes [1, {a=null}, [2]]. A null array gives null.
     */
    @JvmStatic
    fun toList(array: JSONArray?): ArrayList<Any?>? {
        if (array == null) {
            return null
        }
        // Sizes the list to the element count so adding each element never grows it.
        val result = ArrayList<Any?>(array.length())
        for (i in 0 until array.length()) {
            var value = array.opt(i)
            if (value is JSONObject) {
                value = toMap(value)
            } else if (value is JSONArray) {
                value = toList(value)
            } else if (JSONObject.NULL == value) {
                value = null
            }
            result.add(value)
        }
        return result
    }

    /**
     * Needs a non-null context. Writes "zodiacsign" into the "start" file that getZodiacSign
     * reads.
     */
    @JvmStatic
    fun setZodiacSign(context: Context, zodiacSign: String?) {
        CommonUtils.savePreference(
            context,
            "start",
            Context.MODE_PRIVATE,
            "zodiacsign",
            zodiacSign,
        )
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun toJsonArray(iterable: Iterable<*>?): JSONArray? {
        if (iterable == null) {
            return null
        }
        val array = JSONArray()
        for (entry in iterable) {
            var value = entry
            // Map has to be tested separately from Iterable because a Map is not an Iterable, and
            // without this check a nested map would be put as a raw object.
            if (value is Map<*, *>) {
                value = toJsonObject(value)
            } else if (value is Iterable<*>) {
                value = toJsonArray(value)
            } else if (value == null) {
                // Writes an explicit JSON null, so the element keeps its position in the array.
                value = JSONObject.NULL
            }
            array.put(value)
        }
        return array
    }

    /**
     * Needs a non-null context. Stores the flag under "LocationfetchRequired" in the "start" file.
     */
    @JvmStatic
    fun setLocationFetchRequired(context: Context, locationFetchRequired: Boolean) {
        SharedHelpers.saveBooleanPreference(
            context,
            "start",
            Context.MODE_PRIVATE,
            "LocationfetchRequired",
            locationFetchRequired
        )
    }

    /**
     * Deep-copies a JSONObject into a HashMap, using the same element rules as toList. The result
     * is a HashMap, so the key order of the JSON is not kept. A null object gives null.
     */
    @JvmStatic
    fun toMap(json: JSONObject?): HashMap<String, Any?>? {
        if (json == null) {
            return null
        }
        val map = HashMap<String, Any?>()
        val iter: MutableIterator<String> = json.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            var value = json.opt(key)
            if (value is JSONObject) {
                value = toMap(value)
            } else if (value is JSONArray) {
                value = toList(value)
            } else if (JSONObject.NULL == value) {
                value = null
            }
            map[key] = value
        }
        return map
    }

    /**
     * Writes the file and key that getEmail reads back through readString with "userEmailId".
     */
    @JvmStatic
    fun setUserEmailId(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_userEmailId",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_userEmailId",
                Connection,
            )
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun toJsonObject(map: Map<*, *>?): JSONObject? {
        if (map == null) {
            return null
        }
        val obj = JSONObject()
        val iter = map.entries.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            // A key that is not a String, or is null, makes this cast throw, so only string-keyed
            // maps can be converted.
            val key = entry.key as String
            var value = entry.value
            if (value is Map<*, *>) {
                value = toJsonObject(value)
            } else if (value is Iterable<*>) {
                value = toJsonArray(value)
            } else if (value is Editable) {
                value = value.toString()
            } else if (value == null) {
                value = JSONObject.NULL
            }
            // JSONObject.put throws JSONException for a non-finite number such as NaN, which is
            // why this method declares that exception.
            obj.put(key, value)
        }
        return obj
    }

    /**
     * Writes the value that getUserLoginId, getuserLoginId and getUserId read.
     */
    @JvmStatic
    fun setUserLoginId(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_userLoginId",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_userLoginId",
                Connection,
            )
        }
    }


    /**
     * Turns a raw login response into one command, choosing among three outcomes. If the response
     * says "error" it gives a LoginErrorCommand with its message and code. If "user_id" is missing
     * it gives a LoginErrorCommand with code 0. Otherwise it gives a LoginSessionCommand. The raw
     * json string is passed on unchanged in every case.
     */
    @JvmStatic
    fun loginBaseCommand_parseCommand(sc: SessionContext, json: String?): LoginBaseCommand {
        val parsedJson: JsonObject =
            try {
                // Any failure here, whether text that won't parse or JSON that isn't an object,
                // leaves an empty JsonObject. That object has no "error" flag and no "user_id", so
                // the response ends as the "No user_id" error.
                JsonParser.parseString(json).asJsonObject
            } catch (e: Exception) {
                // ERROR: parse failed
                JsonObject();
            }

        Logger2.logWithTag(LogTag.CONNECTION, "LOGI RECEIVED: " );

        // The error flag is checked before "user_id", so {"error": true, "user_id": "u1"} still
        // gives an error command.
        if (AppUtils.optBoolean(parsedJson,"error",false)) {

            // AppUtils.optString takes the key and the default before the object, unlike
            // optBoolean and optInt, which take the object first. A missing message gives "" and a
            // missing code gives 0.
            val errorDescription: String = AppUtils.optString("message","",parsedJson)
            val errorCode: Int = AppUtils.optInt(parsedJson,"code",0)
            return LoginErrorCommand(sc, SendbirdException(errorDescription, errorCode), json)
        }

        if (!parsedJson.has("user_id")) {
            // ERROR: No user_id in the LOGI response
            Logger2.logWithTag(LogTag.CONNECTION, "No user_id in the LOGI response");
            return LoginErrorCommand(sc,SendbirdException("No user_id in the LOGI response", 0),json)
        }
        // If building the session command throws, the exception is wrapped in a SendbirdException
        // with code 0, so the caller always gets a command and never an exception.
        return try {
            LoginSessionCommand(sc, json)
        } catch (e: Exception) {
            LoginErrorCommand(sc,SendbirdException(e, 0), json)
        }

    }

    /**
     * Stores the profile id in its own file under the same string as the key.
     */
    @JvmStatic
    fun setUserProfileId(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_userProfileId",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_userProfileId",
                Connection,
            )
        }
    }


    /**
     * Always stores true, so this flag can only be switched on through this object.
     */
    @JvmStatic
    fun setCleverProfileSaved(context: Context?) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "com.telvavia.phone.advice_CleverProfileSaved",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_CleverProfileSaved",
                true,
            )
        }

    }


    /**
     * Returns a serializer for a KType from one of four caches. The cache is chosen by two things:
     * whether the type has type arguments and whether it is nullable. On a cache miss, a
     * parametrized type gets a serializer built from its arguments' serializers. A type without
     * arguments then gives null, and so does a type whose argument serializers could not be found.
     */
    @JvmStatic
    fun serializerForType(
        module: SerializerRegistry,
        type: KType,
        failOnMissing: Boolean
    ): TypeSerializer<Any?>? {
        val rootClass = KTypeUtils.kclass(type)
        val isNullable = type.isMarkedNullable
        // A star projection has no type, so requireNotNull throws IllegalArgumentException. For
        // example, List<*> is rejected, while List<String> gives [String].
        val typeArguments = type.arguments.map { projection ->
            requireNotNull(projection.type) {
                "Star projections in type arguments are not allowed, but had ${projection.type}"
            }
        }

        // look in the caches first
        val cachedSerializer: TypeSerializer<Any?>? = if (typeArguments.isEmpty()) {
            // For example, String? is looked up in nullableCache by its class alone, while
            // Map<String, Int> is looked up in parametrizedCache by its class plus [String, Int].
            if (!isNullable) {
                SerializerCaches.cache.get(rootClass)
            } else {
                SerializerCaches.nullableCache.get(rootClass)
            }
        } else {
            if (!isNullable) {
                SerializerCaches.parametrizedCache.get(rootClass, typeArguments).getOrNull()
            } else {
                SerializerCaches.nullableParametrizedCache.get(rootClass, typeArguments).getOrNull()
            }
        }
        // A cache hit is returned as it is. For a nullable type the cache is assumed to hold the
        // nullable form, so it is not wrapped again.
        if (cachedSerializer != null) {
            return cachedSerializer
        }

        // A type without arguments that missed the cache gets no serializer from this method.
        val serializer: TypeSerializer<Any?>? = if (typeArguments.isEmpty()) {
            null
        } else {
            // If the argument serializers cannot be found, the elvis returns null from
            // serializerForType itself. failOnMissing is passed on to that lookup.
            val argumentSerializers = Utils.typeArgumentSerializers(module, typeArguments, failOnMissing)
                ?: return null
            // The lambda gives the classifier of the first type argument to the parametrized
            // lookup. The unchecked cast widens the result to TypeSerializer<Any?>.
            @Suppress("UNCHECKED_CAST")
            (Utils.parametrizedSerializerOrNull(rootClass, argumentSerializers) { typeArguments[0].classifier } as TypeSerializer<Any?>?)
        }
        // A newly built serializer is wrapped as nullable when the type is marked nullable.
        // Nothing here puts it into a cache, so later calls build it again.
        return if (serializer != null) {
            if (isNullable) NullableSerializers.nullable(serializer) else serializer
        } else {
            null
        }
    }

    /**
     * Builds an "IN" selection and its arguments for SQLite queries over session serials. Both
     * come from the same list, so the number of placeholders matches the number of arguments.
     */
    @JvmStatic
    fun buildSessionSerialSelection(sessionSerials: ArrayList<Long>): Pair<String, ArrayList<String>> {
        val selection = "session_serial IN " + SqlUtils.placeholders(sessionSerials)
        // Each serial becomes its decimal text, so serials 5 and 9 become "5" and "9".
        val selectionArgs = SqlUtils.selectionArgs(sessionSerials.map { it.toString() })
        return Pair(selection, selectionArgs)
    }

    /**
     * getSplashToken reads this value back, and getGuestUser returns it only while no user name is
     * stored.
     */
    @JvmStatic
    fun setSplashToken(context: Context?, splashToken: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_Splash_TOKEN",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_Splash_TOKEN",
                splashToken,
            )
        }
    }

    /**
     * Kept in the common base file under "agora_App_Id", so it must not clash with any other key
     * in that file.
     */
    @JvmStatic
    fun setAgoraAppId(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "agora_App_Id",
                Connection,
            )
        }

    }

    /**
     * Removes one attachment in two steps: first its file on disk, then its record. The record is
     * matched by id, or by name and bug id when the id is -1.
     */
    @JvmStatic
    fun deleteAttachment(attachment: AinaChatError, bugId: String?) {
        val path = attachment.path
        if (path != null) {
            // The verbose log is written only when File.delete reports success. A missing or
            // undeletable file is passed over without a log.
            if (File(path).delete()) {
                SessionStore.logVerbose(
                    "IBG-BR",
                    "uploadingBugAttachmentRequest succeeded, attachment file deleted successfully"
                )
            }
        }
        // When the id is -1 and either the name or the bug id is null, no record is removed.
        if (attachment.id != -1L) {
            CrashAttachments.deleteById(attachment.id)
        } else {
            val name = attachment.name
            if (name != null && bugId != null) {
                CrashAttachments.deleteByNameAndBugId(name, bugId)
            }
        }
    }

    /**
     * Key "agora_Chat_Id" in the common base file.
     */
    @JvmStatic
    fun setAgoraChatId(context: Context?, Connection: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "agora_Chat_Id",
                Connection,
            )
        }

    }

    /**
     * getCallChatLogId reads this value. The cashback call/chat log id near the end is a separate
     * key in a separate file.
     */
    @JvmStatic
    fun setCallChatLogId(context: Context?, callChatLogId: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_getCallChatLogId",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_getCallChatLogId",
                callChatLogId,
            )
        }

    }

    /**
     * Deletes the attachments first, then the state file and the bug's files. An exception thrown
     * by either step on this thread stops the remaining work and is reported as a non-fatal with
     * the bug id.
     */
    @JvmStatic
    fun deleteBugReport(bugReport: BugReport, context: Context) {
        try {
            deleteAttachments(bugReport)
            deleteStateFileAndBug(bugReport, context)
        } catch (e: java.lang.Exception) {
            NonFatalReporter.reportNonFatalInternal(
                0,
                "couldn't delete Bug " + bugReport.id,
                e
            )
        }


    }

    /**
     * Adds an entry only when its json has content. Before adding, it rewrites the entry's name in
     * place. For example, name "user_info" becomes "USER INFO".
     */
    @JvmStatic
    fun addNormalizedEntry(entry: JsonEntry, entries: java.util.ArrayList<JsonEntry>) {
        val json = entry.json
        // Null, "", "{}" and "[]" are all treated as empty, so such entries are dropped without
        // touching the list.
        if (json == null || json.isEmpty() || "{}" == json || "[]" == json) return
        // The uppercasing uses the device's default locale, so its result for some letters depends
        // on that locale.
        entry.name = entry.name.uppercase(Locale.getDefault()).replace('_', ' ')
        entries.add(entry)
    }

    /**
     * Needs a non-null FragmentActivity. Stores "Appuserbirthlocationid" in the "start" file.
     */
    @JvmStatic
    fun setBirthLocationId(context: FragmentActivity, BirthLocationId: String?){
        val editor: SharedPreferences.Editor = context.getSharedPreferences("start", Context.MODE_PRIVATE)
            .edit()
        editor.putString("Appuserbirthlocationid",BirthLocationId)
        editor.apply()
    }

    /**
     * Reads one int flag and then, only when that flag is nonzero, the object itself. The layout
     * is the one writeOptional produces, so reads and writes must happen in the same order.
     */
    @JvmStatic
    fun <T : Any?> data_readOptional(stream: Parcel, creator: Parcelable.Creator<T>): T? {
        return if (stream.readInt() != 0) {
            creator.createFromParcel(stream)
        } else {
            null
        }
    }

    /**
     * Writes 1 and then the object, or 0 alone for null. data_readOptional reads the flag back to
     * decide whether an object follows.
     */
    @JvmStatic
    fun writeOptional(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }


    /**
     * Takes the id before the context. Stores "call_session_id" in the common base file, which
     * getCallSessionId reads.
     */
    @JvmStatic
    fun setCallSessionId(callSessionId: Int, context: Context?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor =
                context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE).edit()
            editor.putInt("call_session_id", callSessionId)
            editor.apply()
        }
    }

    @Synchronized
    @JvmStatic
    fun updateAnnouncementAsset(
        announceItemId: Long,
        assetId: Long,
        assetPath: String?
    ) {
        val databaseConnection = DatabaseManager.getInstance().database
        // The asset id is bound as a "?" argument instead of being joined into the SQL text.
        val whereClause = "asset_id=? "
        val whereArgs = arrayOf(
            java.lang.Long.toString(assetId)
        )
        // The update runs inside a transaction, and setTransactionSuccessful marks it to be
        // committed when endTransaction is called.
        databaseConnection.beginTransaction()
        val values = ContentValues()
        values.put("asset_id", assetId)
        values.put("announcement_item_id", announceItemId)
        values.put("asset_path", assetPath)
        databaseConnection.update(
            "announcement_assets_table",
            values,
            whereClause, whereArgs
        )
        databaseConnection.setTransactionSuccessful()
        databaseConnection.endTransaction()
        // Closes the database through DatabaseManager's wrapper after every call, so each call
        // gets its connection anew through getInstance().
        databaseConnection.closeDatabase()
    }

    /**
     * getCityName and getCity read "City_Name" back from the common base file.
     */
    @JvmStatic
    fun setCityName(context: Context?, cityName: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "City_Name",
                cityName,
            )
        }
    }


    /**
     * Does nothing when the bug has no id. Otherwise it deletes the bug's directory path and drops
     * the bug from the media cache.
     */
    @JvmStatic
    fun deleteBugFiles(bugReport: BugReport) {
        val bugId = bugReport.id
        if (bugId != null) {
            // The context comes from InstabugFacade, not from a parameter. A null path skips the
            // file deletion but still clears the cache entry.
            val bugFilePath = Utils.bugReportDirectory(InstabugFacade.getContext(), bugReport.id)
            if (bugFilePath != null) {
                // File.delete removes only a file or an empty directory, and its result is not
                // checked here.
                File(bugFilePath).delete()
            }
            MediaUtils.getCache().remove(bugId)
        }
    }

    /**
     * Key "cluster_key" in the common base file.
     */
    @JvmStatic
    fun setClusterKey(context: Context?, clusterKey: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "cluster_key",
                clusterKey,
            )
        }
    }


    /**
     * Deletes the state file of a bug in the background; a bug without a state file
     * has its files deleted right away.
     *
     * @param bugReport the bug to delete
     */
    @JvmStatic
    fun deleteStateFileAndBug(bugReport: BugReport, context: Context) {
        val stateFileUri = bugReport.metadata?.stateUri
        if (stateFileUri != null) {
            SessionStore.logVerbose(
                "IBG-BR",
                "attempting to delete state file for bug with id: ${bugReport.id}"
            )
            Dispatcher(stateFileUri, 1)
                .runInBackground(
                    // Once the state file is deleted the bug's own files go too; a failure is logged.
                    object : ResultCallback2 {
                        override fun onSuccess(comparable: Comparable<*>?) = deleteBugFiles(bugReport)
                        override fun onError(th: Throwable?) = SessionStore.logError("IBG-BR", "couldn't delete state file for bug with id: ${bugReport.id}", th)
                    }
                )
        } else {
            SessionStore.logInfo("IBG-BR", "No state file found. deleting the bug")
            deleteBugFiles(bugReport)
        }
    }

    /**
     * getCountryShortName, getCountryCode and getCountry all read this value, and getCurrency
     * derives a currency from it.
     */
    @JvmStatic
    fun setCountryShortName(context: Context?, CountryShortName: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_CountryShortName",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_CountryShortName",
                CountryShortName,
            )
        }

    }

    /**
     * Collects the attachments that have a file path before deleting any of them. Attachments
     * without a path are skipped, so their records are not removed here.
     */
    @JvmStatic
    fun deleteAttachments(bugReport: BugReport) {
        val attachments = bugReport.attachments
        if (attachments != null) {
            val normalAttachments = ArrayList<AinaChatError>()
            for (attachment in attachments) {
                if (attachment.path != null) {
                    normalAttachments.add(attachment)
                }
            }
            for (attachment in normalAttachments) {
                deleteAttachment(attachment, bugReport.id)
            }
        }
    }


    /**
     * getFcmToken reads this value back. isFcmTokenIsTrue tracks a separate flag in another file.
     */
    @JvmStatic
    fun setFcmToken(context: Context?, FcmToken: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_FcmToken",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_FcmToken",
                FcmToken,
            )
        }

    }

    /**
     * Turns a JSON object string into a nested HashMap through toMap. Null input gives null. So
     * does any text the JSONObject constructor rejects, such as "[1]" or "abc", and that failure
     * is logged.
     */
    @JvmStatic
    fun parseJsonToMap(json: String?): HashMap<String, Any?>? {
        var map: HashMap<String, Any?>? = null

        // convert JSON string to Map
        if (json != null) {
            try {
                map = toMap(JSONObject(json))
            } catch (e: JSONException) {
                ErrorLogger.logException("Error converting $json from JSON", e)
            }
        }

        return map
    }

    /**
     * isFcmTokenIsTrue reads this flag, and isTokenRefreshNeeded is its negation.
     */
    @JvmStatic
    fun setFcmTokenIsTrue(context: Context?, FcmTokenIsTrue: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "com.telvavia.phone.advice_FcmTokenIsTrue",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_FcmTokenIsTrue",
                FcmTokenIsTrue,
            )
        }

    }

    /**
     * The splash token is kept apart from the real token, and getGuestUser uses it to identify a
     * guest.
     */
    @JvmStatic
    fun getSplashToken(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_Splash_TOKEN", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_Splash_TOKEN", null)
    }

    /**
     * isOtpFirebase and isFirebaseOtpEnabled read this flag, which is false when unset.
     */
    @JvmStatic
    fun setOtpFirebase(context: Context?, otpFirebase: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "SET_OTP_firebase",
                Context.MODE_PRIVATE,
                "SET_OTP_firebase",
                otpFirebase,
            )
        }

    }

    /**
     * Reads the file and key that setCallChatLogId writes.
     */
    @JvmStatic
    fun getCallChatLogId(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_getCallChatLogId", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_getCallChatLogId", null)
    }

    /**
     * A null flag with a non-null context throws NullPointerException at the !!. The flag is
     * stored in its own file.
     */
    @JvmStatic
    fun setDontShowFreeFiveSheet(context: Context?, dontShowFreeFiveSheet: Boolean?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor = context.getSharedPreferences("dont_show_bottom_free_five_sheet",
                Context.MODE_PRIVATE
            ).edit()
            editor.putBoolean("dont_show_bottom_free_five_sheet", dontShowFreeFiveSheet!!)
            editor.apply()
        }
    }

    /**
     * Gives 0 when the key is missing or the context is null.
     */
    @JvmStatic
    fun getCallSessionId(context: Context?): Int {
        return context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            ?.getInt("call_session_id", 0) ?: 0
    }

    /**
     * getFuId reads this value back from the same file and key.
     */
    @JvmStatic
    fun setFuId(context: Context?, FuId: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_FuId",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_FuId",
                FuId,
            )
        }

    }

    /**
     * Reads "City_Name" from the common base file, which setCityName writes.
     */
    @JvmStatic
    fun getCityName(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice",
            Context.MODE_PRIVATE
        )
            ?.getString("City_Name",  null)
    }

    /**
     * Stores the value under the key "goolgeapikey" in the common base file. getGoogleApiKey reads
     * the same spelling, so the two must stay identical.
     */
    @JvmStatic
    fun setGoogleApiKey(context: Context?, GoogleApiKey: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "goolgeapikey",
                GoogleApiKey,
            )
        }

    }

    /**
     * Gives null when no country is stored. getCurrency treats that case as India.
     */
    @JvmStatic
    fun getCountryShortName(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_CountryShortName", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_CountryShortName", null)
    }

    /**
     * Boolean flag in its own file, saved through SharedHelpers.saveBooleanPreference.
     */
    @JvmStatic
    fun setGoogleAppPromotion(context: Context?, Connection: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "com.telvavia.phone.advice_GoogleAppPermotion",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_GoogleAppPermotion",
                Connection,
            )
        }

    }

    /**
     * Reads a String from a file named "dailog_timed_show" under the same key.
     */
    @JvmStatic
    fun getDailogTimedShow(context: Context?): String? {
        return context?.getSharedPreferences("dailog_timed_show", Context.MODE_PRIVATE)
            ?.getString("dailog_timed_show", null)
    }

    /**
     * Key "insta_bug_app_id" in the common base file.
     */
    @JvmStatic
    fun setInstaBugAppId(context: Context?, insta_bug_app_id: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "insta_bug_app_id",
                insta_bug_app_id,
            )
        }

    }

    /**
     * Reads the token that setFcmToken writes.
     */
    @JvmStatic
    fun getFcmToken(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_FcmToken", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_FcmToken", null)
    }

    /**
     * Always stores true. isPermissionContacts reads it.
     */
    @JvmStatic
    fun setPermissionContacts(context: Context?) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "permission_contacts",
                Context.MODE_PRIVATE,
                "permission_contacts",
                true,
            )
        }

    }

    /**
     * Stays false until setFcmTokenIsTrue stores true, and is also false for a null context.
     */
    @JvmStatic
    fun isFcmTokenIsTrue(context: Context?): Boolean {
        return context?.getSharedPreferences("com.telvavia.phone.advice_FcmTokenIsTrue", Context.MODE_PRIVATE)
            ?.getBoolean("com.telvavia.phone.advice_FcmTokenIsTrue", false) ?: false
    }

    /**
     * A null flag with a non-null context throws NullPointerException. The key lives in the shared
     * "com.telvavia.phone.advice" file.
     */
    @JvmStatic
    fun setOtpRegistered(context: Context?, OtpregisterValue: Boolean?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor = context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE).edit()
            editor.putBoolean("com.telvavia.phone.IsOtpRegistered", OtpregisterValue!!)
            editor.apply()
        }
    }

    /**
     * Stays false until setOtpFirebase stores true.
     */
    @JvmStatic
    fun isOtpFirebase(context: Context?): Boolean {
        return context?.getSharedPreferences("SET_OTP_firebase", Context.MODE_PRIVATE)
            ?.getBoolean("SET_OTP_firebase", false) ?: false
    }

    /**
     * A null flag with a non-null context throws NullPointerException at the !!. The flag lives in
     * a file named "is_second_time_clicked".
     */
    @JvmStatic
    fun setSecondTimeClicked(context: Context?, SecondTimeClicked: Boolean?) {
        val editor: SharedPreferences.Editor?
        if (context != null) {
            editor = context.getSharedPreferences(
                "is_second_time_clicked",
                Context.MODE_PRIVATE
            ).edit()
            editor.putBoolean("is_second_time_clicked", SecondTimeClicked!!)
            editor.apply()
        }
    }

    /**
     * Reads the value that setFuId writes.
     */
    @JvmStatic
    fun getFuId(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_FuId", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_FuId", null)
    }

    /**
     * getLatLocation, getLatitude and getSelectedLatitude read this value.
     */
    @JvmStatic
    fun setLatLocation(context: Context?, LatLocation: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_LatLocation",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_LatLocation",
                LatLocation,
            )
        }

    }

    /**
     * Reads "goolgeapikey" from the common base file, the same spelling setGoogleApiKey writes.
     */
    @JvmStatic
    fun getGoogleApiKey(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            ?.getString("goolgeapikey",  null)
    }

    /**
     * Key "locationiqkey" in the common base file, read by getLocationIqKey.
     */
    @JvmStatic
    fun setLocationIqKey(context: Context?, LocationIQKey: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "locationiqkey",
                LocationIQKey,
            )
        }

    }

    /**
     * Needs a non-null context. The flag lives in its own file and is separate from the
     * "NewDialogChecked" flag below.
     */
    @JvmStatic
    fun isJoinMultipleQueueDoNotShow(context: Context): Boolean {
        return context.getSharedPreferences(
            "joinMultipleQueueDoNotShow",
            Context.MODE_PRIVATE
        )
            .getBoolean("joinMultipleQueueDoNotShow", false)
    }

    /**
     * Key "loggedInUserName" in the common base file. Once a name is stored, getIsGuestUser turns
     * false and getGuestUser stops returning the splash token.
     */
    @JvmStatic
    fun setLoggedInUserName(context: Context?, userName: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "loggedInUserName",
                userName,
            )
        }

    }

    /**
     * Reads a file and key that no setter in this object writes. When nothing is stored it gives
     * English's cmsCategoryId. A null activity gives null.
     */
    @JvmStatic
    fun getSelectedLanguage(context: FragmentActivity?): String? {
        if (context != null) {
            return context.getSharedPreferences("com.pro.astrologer_SelectedLanguage",
                Context.MODE_PRIVATE
            )
                .getString("com.pro.astrologer_SelectedLanguage", Language2.English.cmsCategoryId)
        }
        return null
    }

    /**
     * Writes the file and key that getLongLocation and its aliases read.
     */
    @JvmStatic
    fun setLongLocation(context: Context?, LongLocation: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice_LongLocation",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_LongLocation",
                LongLocation,
            )
        }

    }

    /**
     * Reads the value setLatLocation writes. getLatitude and getSelectedLatitude forward here.
     */
    @JvmStatic
    fun getLatLocation(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice_LatLocation", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_LatLocation", null)
    }

    /**
     * Stores "lowbaldate" as text in the common base file.
     */
    @JvmStatic
    fun setLowBalDate(context: Context?, LowBalDate: String?) {
        context?.let {
            CommonUtils.savePreference(
                context,
                "com.telvavia.phone.advice",
                Context.MODE_PRIVATE,
                "lowbaldate",
                LowBalDate,
            )
        }

    }

    /**
     * Reads "locationiqkey" from the common base file.
     */
    @JvmStatic
    fun getLocationIqKey(context: Context?): String? {
        return context?.getSharedPreferences("com.telvavia.phone.advice",
            Context.MODE_PRIVATE
        )
            ?.getString("locationiqkey",  null)
    }

    /**
     * Boolean flag in its own file under the same string as the key.
     */
    @JvmStatic
    fun setMqToolTip(context: Context?, MqToolTip: Boolean) {
        context?.let {
            SharedHelpers.saveBooleanPreference(
                context,
                "com.telvavia.phone.advice_MQ_TOOL_TIP",
                Context.MODE_PRIVATE,
                "com.telvavia.phone.advice_MQ_TOOL_TIP",
                MqToolTip,
            )
        }

    }

    /*
     * Below: names the callers use. The aliases read the same stored values as the members above;
     * the rest keep their own key, each in its own file like the members above.
     */

    private fun readString(context: Context?, key: String): String? =
        context?.getSharedPreferences("com.telvavia.phone.advice_$key", Context.MODE_PRIVATE)
            ?.getString("com.telvavia.phone.advice_$key", null)

    /**
     * readString and saveString build both the file name and the key from one prefix plus the
     * given suffix. For example, "AccessToken" gives a file and a key both ending in
     * "_AccessToken". A null value removes the key, and a null context does nothing.
     */
    private fun saveString(context: Context?, key: String, value: String?) {
        context?.getSharedPreferences("com.telvavia.phone.advice_$key", Context.MODE_PRIVATE)
            ?.edit()?.putString("com.telvavia.phone.advice_$key", value)?.apply()
    }

    /**
     * Gives false when the key is missing or the context is null.
     */
    private fun readBoolean(context: Context?, key: String): Boolean =
        context?.getSharedPreferences("com.telvavia.phone.advice_$key", Context.MODE_PRIVATE)
            ?.getBoolean("com.telvavia.phone.advice_$key", false) ?: false

    /**
     * Uses the same file-equals-key naming as saveString, so readBoolean with the same suffix sees
     * the value.
     */
    private fun saveBoolean(context: Context?, key: String, value: Boolean) {
        context?.getSharedPreferences("com.telvavia.phone.advice_$key", Context.MODE_PRIVATE)
            ?.edit()?.putBoolean("com.telvavia.phone.advice_$key", value)?.apply()
    }

    /**
     * Alias of getUserLoginId, reading the same file and key.
     */
    @JvmStatic
    fun getuserLoginId(context: Context?): String? = getUserLoginId(context)

    /**
     * Another alias of getUserLoginId.
     */
    @JvmStatic
    fun getUserId(context: Context?): String? = getUserLoginId(context)

    /**
     * Alias of getRealToken.
     */
    @JvmStatic
    fun getREAL_TOKEN(context: Context?): String? = getRealToken(context)

    /** The signed-in user's token (the real token). */
    @JvmStatic
    fun getAuthToken(context: Context?): String? = getRealToken(context)

    /**
     * Alias of getLongLocation.
     */
    @JvmStatic
    fun getLonLocation(context: Context?): String? = getLongLocation(context)

    /**
     * Alias of getLongLocation.
     */
    @JvmStatic
    fun getLongitude(context: Context?): String? = getLongLocation(context)

    /**
     * Alias of getLatLocation.
     */
    @JvmStatic
    fun getLatitude(context: Context?): String? = getLatLocation(context)

    /** The place the user picked is the stored location. */
    @JvmStatic
    fun getSelectedLatitude(context: Context?): String? = getLatLocation(context)

    /**
     * Alias of getLongLocation, paired with getSelectedLatitude.
     */
    @JvmStatic
    fun getSelectedLongitude(context: Context?): String? = getLongLocation(context)

    /**
     * Alias of getCityName.
     */
    @JvmStatic
    fun getCity(context: Context?): String? = getCityName(context)

    /**
     * Alias of getStateName.
     */
    @JvmStatic
    fun getState(context: Context?): String? = getStateName(context)

    /** The ISO code of the user's country, e.g. "IN". */
    @JvmStatic
    fun getCountryCode(context: Context?): String? = getCountryShortName(context)

    /**
     * Alias of getCountryShortName.
     */
    @JvmStatic
    fun getCountry(context: Context?): String? = getCountryShortName(context)

    /** INR for India (and when no country is stored), USD elsewhere. */
    @JvmStatic
    fun getCurrency(context: Context?): String {
        // The country check ignores case. For example, "in" gives INR, "US" gives USD, and "" or
        // null gives INR.
        val country = getCountryShortName(context)
        return if (country.isNullOrEmpty() || country.equals("IN", ignoreCase = true)) "INR" else "USD"
    }

    /**
     * Gives null for a null context. Otherwise it returns the selected language id, which is "EN"
     * when unset.
     */
    @JvmStatic
    fun getLanguageCode(context: Context?): String? = if (context == null) null else getSelectedLanguageId(context)

    /**
     * Forwards to setPrimeLanguage, which commits the id and the name together.
     */
    @JvmStatic
    fun savePrimaryLanguage(context: Context?, languageId: String?, languageName: String?) =
        setPrimeLanguage(context, languageId, languageName)

    /**
     * Forwards to setSecondaryLanguage.
     */
    @JvmStatic
    fun saveSecondaryLanguage(context: Context?, languageId: String?, languageName: String?) =
        setSecondaryLanguage(context, languageId, languageName)

    /**
     * The suffix "userEmailId" gives the same file and key that setUserEmailId passes to
     * CommonUtils.savePreference.
     */
    @JvmStatic
    fun getEmail(context: Context?): String? = readString(context, "userEmailId")

    /**
     * Forwards to setUserEmailId, so the write goes through CommonUtils.savePreference rather than
     * saveString.
     */
    @JvmStatic
    fun setEmail(context: Context?, email: String?) = setUserEmailId(context, email)

    /**
     * Alias of getUtmCampaignId.
     */
    @JvmStatic
    fun getCampaignId(context: Context?): String? = getUtmCampaignId(context)

    /**
     * Alias of isOtpFirebase.
     */
    @JvmStatic
    fun isFirebaseOtpEnabled(context: Context?): Boolean = isOtpFirebase(context)

    /** The name of the signed-in user, null when nobody is signed in. */
    @JvmStatic
    fun getLoggedInUser(context: Context?): String? = getLoggedInUserName(context)

    /**
     * Alias of getLoggedInUserName.
     */
    @JvmStatic
    fun getLoginUser(context: Context?): String? = getLoggedInUserName(context)

    /**
     * Reads the logged-in name, not the Boolean that setUserName stores.
     */
    @JvmStatic
    fun getUserName(context: Context?): String? = getLoggedInUserName(context)

    /** A guest holds the splash token but has not signed in. */
    @JvmStatic
    fun getIsGuestUser(context: Context?): Boolean = getLoggedInUserName(context) == null

    /** The splash (guest) token while nobody is signed in, else null. */
    @JvmStatic
    fun getGuestUser(context: Context?): String? = if (getLoggedInUserName(context) == null) getSplashToken(context) else null

    /** A new FCM token is wanted until one has been sent (setFcmTokenIsTrue). */
    @JvmStatic
    fun isTokenRefreshNeeded(context: Context?): Boolean = !isFcmTokenIsTrue(context)

    /**
     * Read from the file and key that saveAccessToken writes.
     */
    @JvmStatic
    fun getAccessToken(context: Context?): String? = readString(context, "AccessToken")

    /**
     * Stored through saveString, so a null token removes the stored one.
     */
    @JvmStatic
    fun saveAccessToken(context: Context?, accessToken: String?) = saveString(context, "AccessToken", accessToken)

    /**
     * Read from the file and key that saveRefreshToken writes.
     */
    @JvmStatic
    fun getRefreshToken(context: Context?): String? = readString(context, "RefreshToken")

    /**
     * Stored through saveString, so a null token removes the stored one.
     */
    @JvmStatic
    fun saveRefreshToken(context: Context?, refreshToken: String?) = saveString(context, "RefreshToken", refreshToken)

    /**
     * Read from the file and key that setCampaignSource writes.
     */
    @JvmStatic
    fun getCampaignSource(context: Context?): String? = readString(context, "CampaignSource")

    /**
     * Stored through saveString under the suffix "CampaignSource".
     */
    @JvmStatic
    fun setCampaignSource(context: Context?, source: String?) = saveString(context, "CampaignSource", source)

    /**
     * Read from the file and key that setUserIdentifier writes.
     */
    @JvmStatic
    fun getUserIdentifier(context: Context?): String? = readString(context, "UserIdentifier")

    /**
     * Stored through saveString under the suffix "UserIdentifier".
     */
    @JvmStatic
    fun setUserIdentifier(context: Context?, identifier: String?) = saveString(context, "UserIdentifier", identifier)

    /**
     * Read from the file and key that setUserReference writes.
     */
    @JvmStatic
    fun getUserReference(context: Context?): String? = readString(context, "UserReference")

    /**
     * Stored through saveString under the suffix "UserReference".
     */
    @JvmStatic
    fun setUserReference(context: Context?, reference: String?) = saveString(context, "UserReference", reference)

    /** The call/chat log whose cashback alert was shown last, so it is shown once. */
    @JvmStatic
    fun getCashbackCallChatLogId(context: Context?): String? = readString(context, "CashbackCallChatLogId")

    /**
     * Stored apart from setCallChatLogId's value, so saving one never overwrites the other.
     */
    @JvmStatic
    fun setCashbackCallChatLogId(context: Context?, callChatLogId: String?) =
        saveString(context, "CashbackCallChatLogId", callChatLogId)

    /**
     * Stored through saveBoolean. isAppOpened stays false until this stores true.
     */
    @JvmStatic
    fun setAppOpened(context: Context?, opened: Boolean) = saveBoolean(context, "AppOpened", opened)

    /**
     * Gives false when the flag is unset or the context is null.
     */
    @JvmStatic
    fun isAppOpened(context: Context?): Boolean = readBoolean(context, "AppOpened")

    /** Set when the user rated five stars, so the store review is asked for once. */
    @JvmStatic
    fun setFiveStarRated(context: Context?, fiveStar: Boolean) = saveBoolean(context, "FiveStarRated", fiveStar)

    /**
     * Gives false when the flag is unset or the context is null.
     */
    @JvmStatic
    fun isFiveStarRated(context: Context?): Boolean = readBoolean(context, "FiveStarRated")

    /** "Don't show again" of the multi-queue notice. */
    @JvmStatic
    fun isNewDialogChecked(context: Context?): Boolean = readBoolean(context, "NewDialogChecked")

    /**
     * Stored through saveBoolean, apart from the flag that isJoinMultipleQueueDoNotShow reads.
     */
    @JvmStatic
    fun setNewDialogChecked(context: Context?, checked: Boolean) = saveBoolean(context, "NewDialogChecked", checked)
}
