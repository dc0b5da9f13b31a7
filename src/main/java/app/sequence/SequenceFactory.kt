package app.sequence

import sequences.MessageBase
import sequences.MessageReader

/** Makes the builders that collect a span source's entries into a MessageBase. */
class SequenceFactory {
    /** Collects entries from its source until the source is done; build gives what it has. */
    class Builder {
        private var source: MessageReader? = null
        private val entries = ArrayList<MessageBase.Entry>()

        @JvmField
        var done = false

        fun attachSource(source: MessageReader) {
            this.source = source
        }

        fun add(entry: MessageBase.Entry) {
            entries.add(entry)
        }

        fun build(): MessageBase = MessageBase(ArrayList(entries))
    }

    fun newBuilder(): Builder = Builder()

    companion object {
        @JvmField
        val DEFAULT = SequenceFactory()
    }
}
