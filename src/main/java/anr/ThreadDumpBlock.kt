/*
 * Parses one thread's block of text from a thread dump. stackTraceWithDepth builds a stack string
 * from StackFrameFinder's frames and reports how many frames fell past the depth limit. The frame
 * count is shared with StackFilter through one counter, so the count must rise before the filter
 * reads it. toJson pulls header and group fields with regexes and leaves out any field whose match
 * fails. isMainThread reads the thread name from a lazily created matcher.
 */
package anr

import app.strings.NumberParser
import org.json.JSONObject
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class ThreadDumpBlock(val threadBlock: String) {

    /**
     * Created on first access and then reused by every later call.
     */
    val attrsMatcher by lazy {
        Pattern.compile(REGEX_THREAD_HEADER_ATTR_INFO).matcher(threadBlock)
    }

    fun stackTraceWithDepth(
        depth: Int = Int.MAX_VALUE,
        preamble: String? = null,
    ): Pair<String, Int> {
        // Counts every frame, including the ones beyond depth, so the dropped count can be
        // derived.
        val passed = Ref.IntRef()
        val stack = StringBuilder()
        preamble?.let {
            stack.append(it)
            stack.append('\n')
        }

        sequence<Pair<String, String?>> {
            StackFrameFinder(this@ThreadDumpBlock).run { findFrames() }
        }
            .onEach { passed.element++ }
            .filter(StackFilter(passed, depth))
            .forEach { stack.append(it.first) }

        // With 12 frames and depth 10, 2 are dropped; with 5 frames, 0 are dropped.
        val dropped = (passed.element - depth).let { if (it > 0) it else 0 }
        return stack.toString() to dropped
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        val matcher = Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        ).matcher(threadBlock)
        // If there is no match, the group calls throw and runCatching leaves all header fields
        // out.
        matcher.find()
        runCatching {
            matcher.group(1)?.let { jsonObject.put("threadName", it) }
            // Group 3 holds the tid value and group 2 the prio value; a number that does not parse
            // is skipped.
            matcher.group(3)?.let { NumberParser.toLongOrNull(it) }?.let { jsonObject.put("threadId", it) }
            matcher.group(2)?.let { NumberParser.toIntOrNull(it) }?.let { jsonObject.put("threadPriority", it) }
            matcher.group(4)?.let { jsonObject.put("threadState", it) }
        }

        val group = Pattern.compile("group=\"(.*)\"").matcher(threadBlock)
        group.find()
        runCatching {
            var threadGroup: JSONObject? = null
            group.group(1)?.let { threadGroup = JSONObject().put("name", it) }
            // A null threadGroup makes JSONObject.put remove the key, so the key appears only when
            // a name was captured.
            jsonObject.put("threadGroup", threadGroup)
        }
        return jsonObject
    }

    val isMainThread: Boolean
        get() {
            val matcher = attrsMatcher
            return try {
                matcher.group(1)?.equals("main", true) ?: false
            } catch (ignore: Throwable) {
                false
            }
        }
}
