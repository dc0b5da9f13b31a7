package console

import threads.ThreadValue

/** The console's output stream, held per thread (child threads inherit it); standard output by default. */
class OutputStreams private constructor() {
    @JvmField
    val variable = Variable(ThreadValue(System.out))

    class Variable(@JvmField val value: Any)

    companion object {
        @JvmField
        val current = OutputStreams()
    }
}
