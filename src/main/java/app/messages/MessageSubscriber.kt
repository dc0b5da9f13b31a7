package app.messages

import android.text.style.ClickableSpan
import app.sequence.SequenceFactory
import app.spanned.SpannedWrapper
import sequences.MessageBase
import sequences.MessageReader

/** Adds each span it is given to the builder, with the span's range in the wrapped text. */
class MessageSubscriber(private val builder: SequenceFactory.Builder, private val text: SpannedWrapper) : MessageReader.Subscriber {
    override fun onSpan(span: ClickableSpan) {
        builder.add(MessageBase.Entry(span, text.startOf(span), text.endOf(span)))
    }

    override fun onDone() {
        builder.done = true
    }
}
