package callbacks

/** Told when a tracer finished a trace; kind names which tracer's callback this is. */
class TraceCallback(@JvmField val kind: Int)
