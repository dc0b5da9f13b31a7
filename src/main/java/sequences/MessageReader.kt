package sequences

import android.text.style.ClickableSpan

/** A source of clickable spans: each subscriber is given every span, then told the source is done. */
interface MessageReader {
    fun subscribe(subscriber: Subscriber)

    interface Subscriber {
        fun onSpan(span: ClickableSpan)

        fun onDone()
    }
}
