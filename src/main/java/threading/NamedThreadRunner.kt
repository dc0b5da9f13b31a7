package threading

/** Starts work on new threads named [threadName] (the name goes into its error reports). */
open class NamedThreadRunner(val threadName: String)
