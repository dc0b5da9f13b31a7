package app.sequence

import android.text.style.ClickableSpan
import sequences.MessageReader

/** Gives the spans of an array, in array order. */
class SpanSequence(private val spans: Array<ClickableSpan>) : MessageReader {
    override fun subscribe(subscriber: MessageReader.Subscriber) {
        for (span in spans) subscriber.onSpan(span)
        subscriber.onDone()
    }
}
