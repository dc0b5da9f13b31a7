/*
 * Groups independent static helpers in a companion object. They cover attachment-directory and
 * split-APK file handling, zip copying, RxJava scheduler and error routing, a persisted percentage
 * sampler that toggles features, Play Services and coroutine adapters, null-tolerant unboxing, and
 * an API-level choice of SdkDelegate. The equality helpers form one chain: characterEquals and
 * numberEquals pass char-versus-number cases to numberEqualsCharacter, and all of them rank
 * operands through numericTypeCode to pick the type used for comparison. Only recordPercentage
 * touches shared state, through the ConfigProvider and Compressor singletons.
 */
package app.util

import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks
import io.reactivex.Scheduler
import com.google.android.gms.tasks.TaskCompletionSource
import app.push.PushService
import dex.DexInstaller as SdkDelegate
import app.files.AttachmentsUtility
import app.channel.sync.PreferencesStore
import app.database.ApmDatabase
import app.helpers.FacebookSdkInitializer
import app.helpers.MultiModeAction
import app.helpers.SdkHelper
import app.helpers.SessionProvider
import app.holder.Compressor
import app.holder.ConfigProvider
import app.session6.SessionStore
import com.google.android.gms.common.api.Status
import app.checks.Checks
import app.sampling.TraceSampling
import app.coroutines.CoroutineHolder

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import java.util.concurrent.Callable
import java.util.zip.ZipOutputStream

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

abstract class CommonUtils {
    companion object {
        @JvmStatic
        fun getViewHierarchyImagesDir(context: Context): File {
            val viewHierarchyImgTempDir =
                File(AttachmentsUtility.getAttachmentDirectory(context).absolutePath + "/view-hierarchy-images/")

            // mkdir creates only the last path segment. The log line is written only when it
            // reports success, and the File is returned either way.
            if (!viewHierarchyImgTempDir.exists()) {
                val dirCreated = viewHierarchyImgTempDir.mkdir()
                if (dirCreated) {
                    SessionStore.logVerbose(
                        "IBG-BR",
                        "Temp directory for view hierarchy images created successfully"
                    )
                }
            }

            return viewHierarchyImgTempDir
        }

        /**
         * require throws IllegalArgumentException for any name not ending in ".apk". replaceFirst
         * then strips an optional "_digits" suffix together with the extension. For example,
         * "base-hdpi_2.apk" becomes "base-hdpi", which becomes "config.hdpi".
         */
        @JvmStatic
        fun apkToPackageName(file: File): String =
            require(file.name.endsWith(".apk")) { "Non-apk found in splits directory." }
                .run { file.name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "") }
                .run {
                    // Branches are tried in order, so the exact base names win over the "base-"
                    // prefix. In the else branch, "feature-xxhdpi" becomes
                    // "feature.config.xxhdpi", while "feature-master" becomes
                    // "feature.config.master" and then "feature".
                    when {
                        this == "base-master" -> ""
                        this == "base-main" -> ""
                        startsWith("base-") -> this.replace("base-", "config.")
                        else -> replace("-", ".config.")
                            .replace(".config.master", "")
                            .replace(".config.main", "")
                    }
                }

        /**
         * A null result makes ObjectHelper.requireNonNull throw NullPointerException inside the
         * try. Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps
         * checked exceptions in RuntimeException.
         */
        @JvmStatic
        fun callScheduler(scheduler: Callable<Scheduler>): Scheduler {
            return try {
                val result = scheduler.call()
                ObjectChecks.requireNonNull(result, "Scheduler Callable result can't be null")
                result
            } catch (throwable: Throwable) {
                throw Exceptions.propagate(throwable)
            }
        }

        /**
         * Copies raw bytes into whichever entry is currently open, so the caller must have called
         * putNextEntry first. The input stream is closed on both the normal path and the failure
         * path, and the failure is rethrown.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyFileToZip(file: File, zipOutputStream: ZipOutputStream) {
            val inputStream = FileInputStream(file)
            try {
                val buffer = ByteArray(2048)

                while (true) {
                    val read: Int = inputStream.read(buffer)
                    // read returns -1 at end of file, which ends the loop; a return of 0 just
                    // writes nothing and loops again.
                    if (read < 0) {
                        break
                    } else {
                        zipOutputStream.write(buffer, 0, read)
                    }
                }
            } catch (throwable: Throwable) {
                inputStream.close()
                throw throwable
            }
            inputStream.close()
        }

        /**
         * The feature is enabled when a stored random draw is below current. For example, with a
         * draw of 0.37, current 0.5 enables the feature and current 0.2 disables it. Because the
         * draw is persisted under "<featureKey>_percentage", later calls reuse it, and only
         * current changes the outcome. Nothing happens while ConfigProvider has no instance.
         */
        @JvmStatic
        fun recordPercentage(featureKey: String, current: Double) {
            if (ConfigProvider.getInstance() != null) {
                var traceSampling = TraceSampling()
                if (Compressor.getInstance() != null) {
                    val compressor = Compressor.getInstance()!!
                    traceSampling = TraceSampling()
                    val preferences = compressor.preferences as PreferencesStore?
                    var featuresPercentage: String? = ""
                    if (preferences != null) {
                        featuresPercentage = preferences.getString("${featureKey}_percentage", "")
                    }
                    featuresPercentage?.let {
                        traceSampling.parse(it)
                    }
                }
                // A new draw in [0,1) is taken only when either stored value is 0.0. It is rounded
                // to two places HALF_UP, so 0.996 becomes 1.0 and 0.124 becomes 0.12.
                if (traceSampling.percentage == 0.0 || traceSampling.randomValue == 0.0)
                    traceSampling.randomValue = BigDecimal.valueOf(Random().nextDouble())
                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                traceSampling.percentage = current
                val contains = traceSampling.randomValue < current

                // The state is written back only when the settings check and the editor are both
                // non-null. setFeatureEnabled still runs when the write is skipped.
                if (ConfigProvider.getInstance() != null) {
                    if (com.instabug.bug.SharedHelpers.coreSettings() != null) {
                        val preferences = Compressor.getInstance()!!.editor as SharedPreferences.Editor?
                        preferences?.let {
                            it.putString(
                                "${featureKey}_percentage",
                                traceSampling.serialize()
                            )
                            it.apply()
                        }
                    }

                    ConfigProvider.setFeatureEnabled(featureKey, contains)
                }
            }
        }

        /**
         * Routes an error that has no subscriber to receive it. A null argument is replaced with a
         * descriptive NullPointerException. The listed RxJava types and the common runtime
         * exceptions pass through as they are, and anything else is wrapped in
         * UndeliverableException before it is printed.
         */
        @JvmStatic
        fun reportUndeliverable(exceptionArg: Throwable?) {
            var exception = exceptionArg ?: NullPointerException(
                ("onError called with null. Null values are generally not allowed"
                        + " in 2.x operators and sources.")
            )

            when {
                exception is io.reactivex.exceptions.OnErrorNotImplementedException -> {}
                exception is io.reactivex.exceptions.MissingBackpressureException -> {}
                exception is IllegalStateException -> {}
                exception is NullPointerException -> {}
                exception is IllegalArgumentException -> {}
                exception is io.reactivex.exceptions.CompositeException -> {}
                else -> {
                    // The served exception composes this message itself: "The exception could
                    // not be delivered to the consumer ... | $exception".
                    exception = io.reactivex.exceptions.UndeliverableException(exception)
                }
            }
            exception.printStackTrace()

            // When a thread has no handler of its own, Java returns its ThreadGroup, which
            // forwards to the default handler. So the exception reaches the process-wide handling
            // without going through a throw.
            val currentThread = Thread.currentThread()
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler =
                currentThread.uncaughtExceptionHandler
            uncaughtExceptionHandler.uncaughtException(currentThread, exception)

        }

        /** Ensures that an object reference passed as a parameter to the calling
         * method is not null.
         *
         * @param o      The object we want to check for null.
         * @param errMsg The exception message to use if the check fails.
         * @throws NullPointerException If o is null.
         */
        @JvmStatic
        fun requireNonNull(o: Any?, errMsg: String) {
            if (o == null) {
                throw NullPointerException(errMsg)
            }
        }

        /**
         * When rightOperand is a Char, the left operand must be non-null or !! throws. When it is
         * a Number, the char's code is compared numerically: characterEquals('A', 65) reaches
         * numberEqualsCharacter(65, 'A') and compares 65 == 65 as Int, which is true.
         */
        @JvmStatic
        fun characterEquals(leftOperandCharacter: Char?, rightOperand: Any?): Boolean {
            // left value is always a character
            return if (rightOperand is Char) {
                leftOperandCharacter!! == rightOperand
            } else if (rightOperand is Number) {
                numberEqualsCharacter((rightOperand as Number?)!!, leftOperandCharacter)
            } else leftOperandCharacter?.equals(rightOperand) ?: (rightOperand == null)
        }

        @JvmStatic
        fun numberEqualsCharacter(leftOperandNumber: Number?, rightOperandCharacter: Char?): Boolean {
            // A null char equals only a null number. Otherwise the char code is widened to the
            // number's rank: 65.0 against 'A' has code 6 and compares 65.0 == 65.0. Other Number
            // types fall back to equals against the Char itself.
            return if (rightOperandCharacter == null) {
                leftOperandNumber == null
            } else {
                val b = rightOperandCharacter.code
                when (numericTypeCode(leftOperandNumber)) {
                    3 -> leftOperandNumber!!.toInt() == b
                    4 -> leftOperandNumber!!.toLong() == b.toLong()
                    5 -> leftOperandNumber!!.toFloat() == b.toFloat()
                    6 -> leftOperandNumber!!.toDouble() == b.toDouble()
                    else -> leftOperandNumber!!.equals(rightOperandCharacter)
                }
            }
        }

        @JvmStatic
        fun numberEquals(leftOperand: Number?, rightOperand: Any?): Boolean {
            // rightCode starts as the left operand's rank and is raised to the right operand's
            // rank when that is higher, so both sides are compared in the wider type. For example,
            // 1 against 1L compares as Long and 1 against 1.0 compares as Double, both true. A
            // null left operand ranks 7 and so reaches the null-safe equals branch.
            return if (rightOperand is Number) {
                var rightCode = numericTypeCode(leftOperand)
                val _rightCode = numericTypeCode(rightOperand)

                if (_rightCode > rightCode) {
                    rightCode = _rightCode
                }

                when (rightCode) {
                    3 -> leftOperand!!.toInt() == rightOperand.toInt()
                    4 -> leftOperand!!.toLong() == rightOperand.toLong()
                    5 -> leftOperand!!.toFloat() == rightOperand.toFloat()
                    6 -> leftOperand!!.toDouble() == rightOperand.toDouble()
                    else -> leftOperand?.equals(rightOperand) ?: (rightOperand == null)
                }
            } else if (rightOperand is Char) {
                numberEqualsCharacter(leftOperand, rightOperand)
            } else leftOperand?.equals(rightOperand) ?: (rightOperand == null)
        }

        /**
         * Ranks run from Char 0 through Int, Byte and Short at 3, Long 4, Float 5 and Double 6 up
         * to 7 for null and any other type. A higher rank means a wider comparison type, and rank
         * 7 means comparing by equals.
         */
        @JvmStatic
        fun numericTypeCode(it: Any?): Int {
            return when (it) {
                is Int -> 3
                is Double -> 6
                is Long -> 4
                is Char -> 0
                is Float -> 5
                is Byte -> 3
                is Short -> 3
                else -> 7
            }
        }

        /**
         * Creates a holder whose continuation runs [block] with the holder
         * as both receiver and completion.
         */
        @JvmStatic
        fun launchBlock(block: Function2<*, *, *>): CoroutineHolder {
            // createCoroutineUnintercepted only builds the continuation. Nothing in block runs
            // until the holder's continuation is resumed, and without an interceptor it then runs
            // on the resuming thread.
            val it = CoroutineHolder()
            @Suppress("UNCHECKED_CAST")
            it.continuation = (block as suspend CoroutineHolder.() -> Unit).createCoroutineUnintercepted(it, it)
            return it
        }

        /**
         * A TaskCompletionSource completes once, so calling this again on the same source throws
         * IllegalStateException.
         */
        @JvmStatic
        fun handleResult(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
            if (status.isSuccess) {
                source.setResult(result)
            } else {
                source.setException(Checks.toException(status))
            }
        }

        @JvmStatic
        fun unboxBoolean(result: Any?): Boolean {
            // A null result becomes false, and a non-Boolean value throws ClassCastException;
            // unboxInt does the same with 0.
            return if (result == null) false else result as Boolean
        }

        @JvmStatic
        fun unboxInt(result: Any?): Int {
            return if (result == null) 0 else result as Int
        }

        @JvmStatic
        fun selectSdkHelper(): SdkDelegate {
            val sdkInt = Build.VERSION.SDK_INT
            // The API-level thresholds are checked in ascending order, so the first matching level
            // wins. Level 26 gives SdkHelper(11). Level 27 gives ApmDatabase(11) only on a final
            // release, where PREVIEW_SDK_INT is 0. A level 27 preview and level 28 or higher fall
            // through to SessionProvider(12).
            return when {
                sdkInt < 22 -> SessionProvider(12)
                sdkInt < 23 -> FacebookSdkInitializer(10)
                sdkInt < 24 -> PushService(10)
                sdkInt < 25 -> SessionProvider(11)
                sdkInt < 26 -> MultiModeAction(11)
                sdkInt < 27 -> SdkHelper(11)
                sdkInt == 27 && Build.VERSION.PREVIEW_SDK_INT == 0 -> ApmDatabase(11)
                else -> SessionProvider(12)
            }
        }
    }

    abstract fun log(message: String)
}
