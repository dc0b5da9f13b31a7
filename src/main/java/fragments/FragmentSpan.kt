package fragments

/**
 * A fragment's span in an APM session.
 */
class FragmentSpan(@JvmField val id: Long, @JvmField val sessionId: Long, @JvmField val fragmentName: String?)
