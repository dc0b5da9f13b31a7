package anr

/**
 * Thread header of a dump, e.g. "main" prio=5 tid=1 Blocked: group 1 the name, 2 the priority,
 * 3 the tid, 4 the state.
 */
const val REGEX_THREAD_HEADER_ATTR_INFO =
    "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"

@JvmField
val IS_NOT_BLANK: (String) -> Boolean = { it.isNotBlank() }

/** Wraps one thread's text as a block with its header matcher already advanced. */
@JvmField
val STRING_WRAPPER: (String) -> ThreadDumpBlock = { text ->
    ThreadDumpBlock(text).also { it.attrsMatcher.find() }
}

/** The frames of a block, as StackFrameFinder yields them. */
fun ThreadFrames(block: ThreadDumpBlock): suspend SequenceScope<Pair<String, String?>>.() -> Unit = {
    StackFrameFinder(block).run { findFrames() }
}
