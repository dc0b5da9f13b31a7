/*
 * Static helpers, exposed to Java through @JvmStatic, each doing one small step for a caller:
 * appending to a StringBuilder and logging it through SessionStore, setting up back-stack task
 * builders and intents, and filling bundles, maps and shared preferences. Others run SQL
 * statements or show toasts and progress dialogs. The object holds no fields. Several helpers
 * change the builder, intent or list they are given and return a new object for the caller's next
 * step, so the order of calls matters: a builder's parent stack is added before its next intent.
 * The functions after the block comment only delegate to earlier ones or to AppUtils.
 */
package app.callbacks

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import net.ellazo.Header2
import net.ellazo.RequestBuilder
import classes.ClassHolder
import com.instabug.library.networkv2.RequestResponse
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.newSplashScreen
import com.telvavia.phone.advice.services.MyFirebaseMessagingService
import app.holder.ConfigProvider
import app.holder.SdkSettings
import list.ListItem2
import app.session6.SessionStore
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

object CommonUtils {


    @JvmStatic
    fun logError(tag: String,sb: StringBuilder, e: Throwable){
        // This changes the caller's builder: the message is appended after whatever prefix it
        // holds, and a null message is appended as the text "null". The combined text is then
        // logged as an error.
        sb.append(e.message)
        SessionStore.logError(tag, sb.toString())
    }

    @JvmStatic
     fun isEditTextEmpty(editText: EditText): Boolean{
        // Only text of length zero counts as empty, so a field holding just spaces returns false.
        return editText.text.toString().isEmpty()
    }

    @JvmStatic
    fun getSharedInstance(): SdkSettings {
        // The !! throws NullPointerException when ConfigProvider.getInstance() returns null, so
        // SdkSettings is read only after that call yields an instance. The instance itself is not
        // used.
        ConfigProvider.getInstance()!!
        return SdkSettings.getInstance()
    }


    @JvmStatic
    fun addToList(listitem: ArrayList<ListItem2>, li:ListItem2): ListItem2 {
        // Adds li to the list and returns a new, empty ListItem2 that the caller can fill and pass
        // in on the next call.
        listitem.add(li)
        return ListItem2()
    }

    @JvmStatic
    fun createTaskStack(
        target: newSplashScreen,
        clazz: Class<*>,
        newIntent: Intent,
        flags1: Int,
        flags2: Int,
    ): TaskStackBuilder {
        // The builder gets clazz's declared parent activities, but newIntent is not added to it
        // here, so intents still have to be added to the returned builder afterwards.
        val builder = TaskStackBuilder.create(target)
        builder.addParentStack(clazz)
        // addFlags ORs into the intent's existing flags, so the two calls combine flags1 and
        // flags2 instead of one replacing the other.
        newIntent.addFlags(flags1)
        newIntent.addFlags(flags2)
        return builder
    }

    @JvmStatic
     fun createNextIntent(
        builder: TaskStackBuilder,
        nextIntent: Intent,
        target: newSplashScreen,
        clazz: Class<*>,
    ): Intent {
        // nextIntent goes on top of whatever parent stack the builder already holds. A new
        // explicit intent for clazz, started from target, is returned for the caller's next step.
        builder.addNextIntent(nextIntent)
        return Intent(target, clazz)
    }

    @JvmStatic
     fun createNextServiceIntent(
        builder: androidx.core.app.TaskStackBuilder,
        nextIntent: Intent,
        target: MyFirebaseMessagingService,
        cls: Class<*>,
    ): Intent {
       // Same steps as createNextIntent, for the androidx TaskStackBuilder with a
       // messaging-service context.
       builder.addNextIntent(nextIntent)
        return Intent(target, cls)
    }

    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun createTaskStackWithExtra(
        randomInt: Int,
        id: Int,
        newIntent: Intent,
        keyId: String,
        target: MyFirebaseMessagingService,
    ): androidx.core.app.TaskStackBuilder {
        // The extra stored under keyId is the Int sum, e.g. randomInt 5 and id 7 store 12; a sum
        // past Int.MAX_VALUE wraps to a negative value. The returned builder is new, and newIntent
        // is not added to it.
        newIntent.putExtra(keyId, randomInt + id)
        return androidx.core.app.TaskStackBuilder.create(target)
    }

    @JvmStatic
    fun appendIntToString(
        j: Int,
        string2: String
    ): String = StringBuilder(string2).append(j).toString()

    /**
     * A null sb is appended as the text "null", e.g. "a" and null give "anull".
     */
    @JvmStatic
    fun concatWithBuilder(str1: String, sb: StringBuilder?): String =
        StringBuilder(str1).append(sb as Any?).toString()

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, j: Int, c: Char): String {
        // Changes sb and returns its whole text, e.g. a builder holding "x" with 4 and ',' returns
        // "x4,".
        sb.append(j)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendLongAndString(sb: StringBuilder, j2: Long, string: String?): String {
        sb.append(j2)
        sb.append(string)
        return sb.toString()
    }

    @JvmStatic
    fun appendReflectedName(referenceFactory: ReflectionFactory, cls: Class<*>, sb: StringBuilder): String {
        // The string form of cls's KClass stays appended to sb, and the builder's whole text is
        // returned.
        sb.append(referenceFactory.getOrCreateKotlinClass(cls))
        return sb.toString()
    }

    @JvmStatic
    fun appendResponseCodeAndLog(
        requestResponse: RequestResponse,
        sb: StringBuilder,
        logTag: String,
        sb2: String,
    ): StringBuilder {
        // Logs the caller's text with the response code appended and leaves sb changed. It then
        // returns a new builder seeded with sb2 for the next message.
        sb.append(requestResponse.responseCode)
        SessionStore.logDebug(logTag, sb.toString())
        return StringBuilder(sb2)
    }

    /**
     * Null arguments appear as the text "null", e.g. "id", 3, "x", null and "y" give "id3xnully".
     */
    @JvmStatic
    fun concatToBuilder(
        prefix: String,
        number: Int?,
        part1: String?,
        part2: String?,
        part3: String?,
    ): StringBuilder =
        StringBuilder(prefix).append(number as Any?).append(part1).append(part2).append(part3)

    @JvmStatic
    fun createSingletonMap(
        clazz: Class<*>?,
        configHolder: ClassHolder?
    ): HashMap<Class<*>?, ClassHolder?>? {
        // A mutable HashMap with one entry; HashMap accepts a null class as key and a null holder
        // as value.
        val map = HashMap<Class<*>?, ClassHolder?>()
        map[clazz] = configHolder
        return map
    }

    /**
     * The map is copied first, so later writes to the argument don't show through, and any write
     * to the result throws UnsupportedOperationException.
     */
    @JvmStatic
    fun copyToUnmodifiableMap(map: HashMap<*, *>): Map<*, *> =
        Collections.unmodifiableMap(HashMap<Any?, Any?>(map))

    @JvmStatic
    fun createMutableProperty(
        receiverTypeSignature: Class<*>,
        propertyName: String?,
        propertySignature: String?,
        referenceFactory: ReflectionFactory
    ): KMutableProperty1<*, *> =
        referenceFactory.mutableProperty1(
            MutablePropertyReference1Impl(receiverTypeSignature, propertyName, propertySignature, 0)
        )


    @JvmStatic
    fun fail(){
        // Throws on every call, so reaching it always ends the caller's flow with a
        // NullPointerException.
        throw NullPointerException()
    }


    @JvmStatic
    fun addParentAndFlags(taskStackBuilder: TaskStackBuilder, cls: Class<*>, intent: Intent, flag1: Int,flag2: Int){
        // Same steps as createTaskStack, on a builder the caller already created, and nothing is
        // returned.
        taskStackBuilder.addParentStack(cls)
        intent.addFlags(flag1)
        intent.addFlags(flag2)
    }

    @JvmStatic
    fun savePreference(
        context: Context,
        sharedPreferenceKey: String?,
        mode: Int,
        objectCacheKey: String?,
        jsonString: String?
    ) {


        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting a failed write.
        val editor: SharedPreferences.Editor = context.getSharedPreferences(sharedPreferenceKey, mode).edit()
        editor.putString(objectCacheKey, jsonString)
        editor.apply()
    }


    @JvmStatic
    fun executeStatements(
        database: SQLiteDatabase,
        databaseCreationTs: String?,
        eventTs: String?,
        userTs: String?,
        eventsTs: String?,
    ) {


        // Statements run in argument order, one execSQL call each; if one throws SQLException, the
        // ones after it don't run.
        database.execSQL(databaseCreationTs)
        database.execSQL(eventTs)
        database.execSQL(userTs)
        database.execSQL(eventsTs)
    }

    @JvmStatic
    fun addParentAndFlagsCompat(taskStackBuilder: androidx.core.app.TaskStackBuilder, cls: Class<*>, intent: Intent, flag1: Int,flag2: Int){
        // Same steps as addParentAndFlags, for the androidx builder.
        taskStackBuilder.addParentStack(cls)
        intent.addFlags(flag1)
        intent.addFlags(flag2)
    }


    @JvmStatic
    fun showToast(context: AstroProfile, messageStringId: Int, toastContext: AstroProfile, duration: Int) {
        // The text is resolved from context's resources, while the toast is created on
        // toastContext.
        val toast: Toast = Toast.makeText(toastContext, context.resources.getString(messageStringId), duration)
        toast.show()
    }


    @JvmStatic
    fun logException(e: java.lang.Exception, sb: StringBuilder, logTag: String?) {
        // Like logError, this appends to the caller's builder and logs the combined text as an
        // error.
        sb.append(e.message)
        SessionStore.logError(logTag, sb.toString())
    }

    @JvmStatic
    fun assertNull(channelPreviewToAdd: Any?) {
        // Any non-null argument throws ClassCastException; only null returns normally.
        if(channelPreviewToAdd != null){
            throw  ClassCastException()
        }
    }

    @JvmStatic
    fun dispatchEvent(key: String,value: String ,requestBuilder: RequestBuilder){
        // Adds one Header2 built from key and value as a parameter on the builder.
        requestBuilder.addParam(Header2(key, value))
    }

    /*
     * Below: names the callers use for members above, and two helpers they need.
     */

    @JvmStatic
    fun addNextIntentAndCreate(builder: TaskStackBuilder, nextIntent: Intent, target: newSplashScreen, clazz: Class<*>): Intent =
        createNextIntent(builder, nextIntent, target, clazz)

    /**
     * Each alias passes its arguments unchanged to the function it wraps.
     */
    @JvmStatic
    fun addParentStackWithFlags(taskStackBuilder: TaskStackBuilder, cls: Class<*>, intent: Intent, flag1: Int, flag2: Int) =
        addParentAndFlags(taskStackBuilder, cls, intent, flag1, flag2)

    @JvmStatic
    fun getInstance(): SdkSettings = getSharedInstance()

    @JvmStatic
    fun isTextEmpty(editText: EditText): Boolean = isEditTextEmpty(editText)

    /** The bitmap of an image file, or null when it can't be decoded. */
    @JvmStatic
    fun decodeBitmap(file: File, options: BitmapFactory.Options?): Bitmap? = BitmapFactory.decodeFile(file.path, options)

    /** The prefix followed by the number, e.g. 12 and "card" give "card12". */
    @JvmStatic
    fun numberedName(number: Int, prefix: String): String = prefix + number

    // The e-pass recharge history screen's toast, progress dialog and saved-time text.
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    fun showProgress(context: Context) = com.telvavia.phone.advice.utils.AppUtils.showProgressDialog(context)

    fun hideProgress(context: Context) = com.telvavia.phone.advice.utils.AppUtils.dismissProgressDialog(context)

    fun formatSavedTime(time: String): String = com.telvavia.phone.advice.utils.AppUtils.timeToMinutes(time)
}
