package app.logging2

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Provides logging utilities with filtering by log level.
 *
 * Logs output to Android's logcat through the registered sinks.
 */
object Logger2 {

    /**
     * Holds the sinks that receive every printed log message.
     */

    private val loggerSinks: MutableList<LogSink> = ArrayList()

    // Registers the default sink.
    init {
        loggerSinks.add(LogSink())
    }

    val defaultTag: LogTag = LogTag.DEFAULT
    /**
     * Locale.US keeps the timestamp digits ASCII, for example "14:03:07.125".
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    /**
     * A message prints only when its level's order is at least minLevel's order.
     */
    var minLevel = LogLevel2.WARN

    // Class names skipped when looking for the caller of a log call.
    private val loggerClassNames = setOf(Logger2::class.java.name)

    fun logThrowableWithTag(tag: LogTag, throwable: Throwable?) {
        logDev(tag.tag(), getStackTraceText(throwable))
    }

    fun logThrowable(throwable: Throwable?) {
        logThrowableWithTag(defaultTag, throwable)
    }

    fun logWithTag(tag: LogTag, format: String, vararg args: Any?) {
        logDev(tag.tag(), format, *args)
    }

    //Logs a message at DEV level to logcat and all sinks.
    fun logDev(tag: String, format: String, vararg args: Any?) {
        val level: LogLevel2 = LogLevel2.DEV

        if (isLoggable(level)) {
            // Formatting happens only when args are given, so a '%' in an argument-free message
            // prints literally.
            val message = if (args.isEmpty()) format else String.format(format, *args)
            printLog(tag, level, message)
        }
    }

    fun logDebugException(throwable: Exception?) {
        logDebugWithTag(defaultTag, getStackTraceText(throwable))
    }


    @JvmStatic
    fun logDebug(str: String?) {
        logDebugWithTag(defaultTag, str)
    }

    /** logDebug under the name the chat code calls. */
    @JvmStatic
    fun debug(str: String?) = logDebug(str)

    /** A DEV-level line, printed as given, under the default tag or the given one. */
    @JvmStatic
    fun dev(str: String) = logDev(defaultTag.tag(), str)

    @JvmStatic
    fun dev(tag: LogTag, str: String) = logDev(tag.tag(), str)

    /** Short names the chat code calls: d = logDebug(WithTag), info = INFO, v = VERBOSE, warning = logWarn. */
    @JvmStatic
    fun d(str: String?) = logDebug(str)

    @JvmStatic
    fun d(tag: LogTag, str: String?) = logDebugWithTag(tag, str)

    @JvmStatic
    fun info(str: String?) = logInfoWithTag(defaultTag, str)

    @JvmStatic
    fun v(str: String) = logVerbose(str)

    @JvmStatic
    fun warning(str: String?) = logWarn(str)

    /** A DEBUG line under the given tag (the DB helpers' name); with a level, printLog itself. */
    @JvmStatic
    fun log(tag: LogTag, str: String?) = logDebugWithTag(tag, str)

    @JvmStatic
    fun log(tag: String, level: LogLevel2, message: String?) = printLog(tag, level, message)

    fun stackTraceString(throwable: Throwable?): String = getStackTraceText(throwable)

    @JvmStatic
    fun logDebug(tag: LogTag, str: String?) = logDebugWithTag(tag, str)

    /** logLowestLevelPair under the name the channel sync calls. */
    fun logWithLevels(tag: LogTag, vararg messages: Pair<LogLevel2, String>) = logLowestLevelPair(tag, *messages)

    /** A DEV-level line under the default tag, printed as given. */
    fun logMessage(str: String) = dev(str)

    /** The throwable's stack trace as a DEV-level line (logThrowable). */
    fun logException(throwable: Throwable?) = logThrowable(throwable)

    fun logDebugWithTag(tag: LogTag, str: String?) {
        printLog(tag.tag(),LogLevel2.DEBUG, str)
    }

    fun logError(str: String?) {
        printLog(defaultTag.tag(), LogLevel2.ERROR, str)
    }

    fun logFormatted(format: String, vararg args: Any?) {
        logWithTag(defaultTag, format, *args)
    }


    /**
     * Returns the stack trace of the throwable as text.
     *
     * @param throwable The throwable to process, might be null.
     * @return Stack trace string from the throwable, or an empty string if the throwable is null.
     */
    fun getStackTraceText(throwable: Throwable?): String {
        return if (throwable == null) "" else Log.getStackTraceString(throwable)
    }

    fun logInfoFormatted(format: String?, vararg args: Any?) {
        val level = LogLevel2.INFO
        if (isLoggable(level)) {
            // A null format yields a null message, which printLog prints as empty text.
            val message = if (args.isEmpty()) format else format?.let { String.format(it, *args) }
            printLog(defaultTag.tag(), level, message)
        }
    }

    // Short names the chat SDK's commands, connection states and requests log through
    @JvmStatic
    fun logDebugMessage(str: String?) = logDebug(str)

    @JvmStatic
    fun i(str: String?) = logInfoFormatted(str)

    @JvmStatic
    fun logInfo(str: String?) = logInfoFormatted(str)

    @JvmStatic
    fun td(tag: LogTag, str: String?) = logDebugWithTag(tag, str)

    @JvmStatic
    fun logDevWithTag(tag: LogTag, format: String, vararg args: Any?) = logDev(tag.tag(), format, *args)

    /** Messages whose text may hold secrets; they go out at DEV level only. */
    @JvmStatic
    fun logInternal(str: String) = dev(str)

    /** The lowest level that is printed. */
    val logLevel: LogLevel2
        get() = minLevel

    fun logInfoWithTag(tag: LogTag, str: String?) {
        printLog(tag.tag(), LogLevel2.INFO, str)
    }

    fun logVerbose(format: String, vararg args: Any?) {
        val level = LogLevel2.VERBOSE
        if (isLoggable(level)) {
            val message = if (args.isEmpty()) format else String.format(format, *args)
            printLog(defaultTag.tag(), level, message)
        }
    }

    fun isLoggable(level: LogLevel2): Boolean {
        return level.order >= minLevel.order
    }

    fun logWarnException(throwable: Exception?) {
        printLog(defaultTag.tag(), LogLevel2.WARN, getStackTraceText(throwable))
    }

    fun logWarn(str: String?) {
        printLog(defaultTag.tag(), LogLevel2.WARN, str)
    }

    // Warnings under a given tag
    fun warnTag(tag: LogTag, str: String?) {
        printLog(tag.tag(), LogLevel2.WARN, str)
    }

    // Debug and info lines under a given tag, and a formatted debug line
    fun debugTag(tag: LogTag, str: String?) = logDebugWithTag(tag, str)

    fun infoTag(tag: LogTag, str: String?) = logInfoWithTag(tag, str)

    fun debug(format: String, vararg args: Any?) = printLog(defaultTag.tag(), LogLevel2.DEBUG, String.format(format, *args))

    /**
     * Logs a warning about switching to useLocalCache=false mode,
     * with the given exception details filled into the message.
     */
    fun calloutLog(vararg args: Any?) {
        if (isLoggable(LogLevel2.WARN)) {
            // Only the first argument fills %s and any others are ignored. Calling with no
            // arguments throws MissingFormatArgumentException.
            printLog(
                defaultTag.tag(),
                LogLevel2.WARN,
                String.format("++ Changing to useLocalCache=false mode from exception:\n%s", *args)
            )
        }
    }

    /**
     * Prints the given pair of information to the log output stream with the lowest level.
     * This function takes in a variable number of Pair<LogLevel, String> instances, filters out the loggable pairs
     * based on the current log level, and then logs the one with the lowest log level.
     * Note: This function will not log any information if there is no loggable Pair.
     *
     * @param tag The tag to be used when logging the message
     * @param messages A vararg of Pair<LogLevel, String> instances representing the log levels and corresponding messages
     */
    fun logLowestLevelPair(tag: LogTag, vararg messages: Pair<LogLevel2, String>) {
        val loggablePairs = messages.filter { isLoggable(it.first) }
        // Among loggable pairs, the lowest order wins, and on a tie the earliest pair is used.
        val lowestLevel = loggablePairs.minByOrNull { it.first.order }
        if (lowestLevel != null) {
            val (level, message) = lowestLevel
            printLog(tag.tag(), level, message)
        }
    }

    /**
     * Prints the provided message with the specified tag and log level
     *
     * @param tag     The tag for the log message
     * @param level   The LogLevel of the log message
     * @param message The content of the log message
     */
    fun printLog(tag: String, level: LogLevel2, message: String?) {
        // The level is checked again here, so callers that skip isLoggable, like logDebugWithTag,
        // are still filtered.
        if (!isLoggable(level)) return

        // Runs once per registered sink. With only the default sink from init, each chunk is
        // written to logcat once.
        this.loggerSinks.forEach { sink ->
            // Prefix the message with the caller's location and split big messages
            val messageBuilder = StringBuilder()
            val message = message ?: ""

            // When no caller frame is found, the message still starts with a single space.
            messageBuilder.append(callerInfo() ?: "").append(' ')
            val fullMessage = messageBuilder.append(message).toString()
            val totalSize = fullMessage.length
            var position = 0
            var chunkCount = 0
            // fullMessage always holds at least the separating space, so this loop runs at least
            // once, even for a null message.
            while (position < totalSize) {
                // Split messages so each chunk is at most 2000 characters long
                val maxLen = minOf(totalSize - position, 2000)
                val paddedMessage = StringBuilder()
                if (chunkCount > 0) {
                    paddedMessage.append(String.format(Locale.US, "Cont(%d) ", chunkCount))
                }
                paddedMessage.append(fullMessage.substring(position, position + maxLen))
                // Log level to Android
                when (level) {
                    LogLevel2.VERBOSE -> Log.v(tag, paddedMessage.toString())
                    LogLevel2.DEBUG, LogLevel2.DEV, LogLevel2.INTERNAL -> Log.d(tag, paddedMessage.toString())
                    LogLevel2.INFO -> Log.i(tag, paddedMessage.toString())
                    LogLevel2.WARN -> Log.w(tag, paddedMessage.toString())
                    LogLevel2.ERROR -> Log.e(tag, paddedMessage.toString())
                    else -> throw IllegalArgumentException(
                        String.format("unexpected level %s in print.", level)
                    )
                }

                position += maxLen
                chunkCount++
            }
        }
    }

    /**
     * Builds the caller prefix '[time ShortClassName:method():line]' for the first
     * stack frame after the logger, or returns null when there is none.
     */
    private fun callerInfo(): String? {
        val stackTraceElements: Array<StackTraceElement> = Thread.currentThread().stackTrace
        var invocation: StackTraceElement? = null
        val className = Logger2::class.java.name
        var foundLoggerClass = false
        // Frames before the first Logger2 frame, such as getStackTrace itself, are skipped. After
        // that, the first frame whose class name does not start with Logger2's name is taken, so
        // Logger2's own nested classes are passed over too.
        for (element in stackTraceElements) {
            val invocationClassName = element.className
            if (invocationClassName.equals(className, ignoreCase = true)) {
                foundLoggerClass = true
            }
            if (foundLoggerClass &&
                !invocationClassName.startsWith(className, false) && !this.loggerClassNames.contains(
                    invocationClassName
                )
            ) {
                invocation = element
                break
            }
        }
        if (invocation == null) {
            return null
        }
        // Keeps only the part after the last dot. For example, "app.ui.MainActivity" becomes
        // "MainActivity".
        val classNameParts = invocation.className.split(".").toTypedArray()
        val messageBuilder = StringBuilder("[")
        messageBuilder.append(synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) }).append(' ')
            .append(classNameParts[classNameParts.size - 1])
            .append(
                ':'
            ).append(invocation.methodName).append("():").append(invocation.lineNumber)
            .append(
                ']'
            )
        return messageBuilder.toString()
    }
}
